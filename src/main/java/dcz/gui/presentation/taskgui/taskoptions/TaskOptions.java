package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.Task;

import javax.swing.JPanel;

// Each task option has a JPanel with all the options to change the parameters of a task
// abstract means cannot be used without a subclass
abstract public class TaskOptions extends JPanel{

	// Applies the values of this panel's options to the given task
	abstract void setTaskOptions(Task task_);
}
