package dcz.gui.presentation.taskgui.taskbuttons;

import dcz.gui.commands.tasks.Task;
import dcz.gui.presentation.taskgui.SelectedTask;

import javax.swing.JButton;

/**
 * Button which represents a task. Clicking the button selects the task.
 *
 * @see dcz.gui.presentation.taskgui.taskbuttons
 */
@SuppressWarnings("serial")
public class TaskButton extends JButton {

    public Task task;

    public TaskButton(SelectedTask selectedTask, Task task) {
       super();
       setText(task.getName());
       this.task = task;
       // The listener reads the task field at click time, so reassigning it changes what a click
       // selects but not the label.
       this.addActionListener(e -> {
           selectedTask.setSelectedTask(this.task);
       });
    }
}
