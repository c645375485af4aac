package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.Task;

import javax.swing.JLabel;

/**
 * An empty panel for tasks without options.
 *
 * @see dcz.gui.presentation.taskgui.taskoptions
 */
@SuppressWarnings("serial")
public class EmptyTaskOptions extends TaskOptions {

    public EmptyTaskOptions() {
        add(new JLabel("No Options."));
    }

    @Override
    void setTaskOptions(Task task) {

    }
}
