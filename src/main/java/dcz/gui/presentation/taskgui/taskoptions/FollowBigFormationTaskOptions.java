/*
 * Builds a vertical form for following a large formation and copies its values into a
 * FollowBigFormationTask when setTaskOptions is called. The form has three formation offsets, a
 * group picker filled from the data model's group keys and kept current as a model observer, and a
 * last-waypoint field. It has the same rows as the escort form, minus target type and engagement
 * distance. All numbers are parsed as doubles only when setTaskOptions runs.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.FollowBigFormationTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.commands.tasks.WeaponFlag;
import dcz.gui.data.DataModel;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FollowBigFormationTaskOptions extends TaskOptions {

    /**
     * Same defaults as the escort form: -500 distance, 0 elevation and 200 interval, each parsed
     * as a double later.
     */
    private JTextField distanceEscortTextField;
    private JTextField elevationEscortTextField;
    private JTextField intervalEscortTextField;

    private GroupComboBox groupsComboBox;

    private JTextField lastWptIndexTextField;

    public FollowBigFormationTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel distanceEscortPanel = new JPanel();
        distanceEscortTextField = new JTextField("-500", 6);
        distanceEscortTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        distanceEscortPanel.add(new JLabel("Distance: "));
        distanceEscortTextField.setToolTipText(
                "Formation forward and back location of group to group being followed.");
        distanceEscortPanel.add(distanceEscortTextField);
        this.add(distanceEscortPanel);

        JPanel elevationEscortPanel = new JPanel();
        elevationEscortTextField = new JTextField("0", 6);
        elevationEscortTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        elevationEscortPanel.add(new JLabel("Elevation: "));
        elevationEscortTextField.setToolTipText(
                "Formation altitude difference of group to group being followed.");
        elevationEscortPanel.add(elevationEscortTextField);
        this.add(elevationEscortPanel);

        JPanel intervalEscortPanel = new JPanel();
        intervalEscortTextField = new JTextField("200", 6);
        intervalEscortTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        intervalEscortPanel.add(new JLabel("Interval: "));
        intervalEscortTextField.setToolTipText(
                "Formation side-to-side location of group to group being followed.");
        intervalEscortPanel.add(intervalEscortTextField);
        this.add(intervalEscortPanel);

        JPanel groupsPanel = new JPanel();
        groupsComboBox = new GroupComboBox(dataModel);
        // Seeds the list with the current group keys so it is usable before any model notification
        // arrives.
        for (String m : dataModel.getGroups().keySet()) {
            groupsComboBox.addItem(m);
        }
        groupsComboBox.setSelectedItem(WeaponFlag.ANY_BOMB.name);
        // Registering as an observer makes the list rebuild on add and remove notifications from
        // the data model.
        dataModel.addObserver(groupsComboBox);
        groupsPanel.add(new JLabel("Group to follow: "));
        groupsPanel.add(groupsComboBox);
        this.add(groupsPanel);

        JPanel lastWptIndexPanel = new JPanel();
        lastWptIndexTextField = new JTextField("-1", 6);
        lastWptIndexTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        lastWptIndexPanel.add(new JLabel("Last waypoint to follow: "));
        lastWptIndexTextField.setToolTipText(
                " Identifies the waypoint at which the following group will stop its task."
                        + " -1 to disable.");
        lastWptIndexPanel.add(lastWptIndexTextField);
        this.add(lastWptIndexPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        // A task of another type is silently left as it was.
        if (task instanceof FollowBigFormationTask) {
            FollowBigFormationTask followBigFormationTask = (FollowBigFormationTask) task;
            // A NumberFormatException from any of these parses stops the method, leaving the
            // fields already assigned in their new state.
            followBigFormationTask.distance = Double
                    .parseDouble(distanceEscortTextField.getText());
            followBigFormationTask.elevation = Double
                    .parseDouble(elevationEscortTextField.getText());
            followBigFormationTask.interval = Double
                    .parseDouble(intervalEscortTextField.getText());
            // Null if the group list is empty.
            followBigFormationTask.groupID = (String) groupsComboBox
                    .getSelectedItem();
            followBigFormationTask.lastWptIndex = Double
                    .parseDouble(lastWptIndexTextField.getText());
            // Only exactly -1 clears the flag; 0 or -2, for example, set it to true.
            followBigFormationTask.lastWptIndexFlag =
                    (followBigFormationTask.lastWptIndex != -1);
        }
    }
}
