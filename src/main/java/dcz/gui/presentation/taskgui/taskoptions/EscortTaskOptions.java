/*
 * Builds a vertical form for escort settings and copies its values into an EscortTask on demand.
 * The constructor stacks one labelled row per setting. It fills the target-type list from the
 * TargetType constants and the group list from the data model's group keys, then registers the
 * group list as a model observer. setTaskOptions reads every widget at call time: text fields are
 * parsed as doubles and selected names are mapped back to values, so the task gets whatever is on
 * screen at that moment.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.EscortTask;
import dcz.gui.commands.tasks.TargetType;
import dcz.gui.commands.tasks.Task;
import dcz.gui.commands.tasks.WeaponFlag;
import dcz.gui.data.DataModel;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class EscortTaskOptions extends TaskOptions {

    /**
     * Holds TargetType constant names as strings rather than the constants, which is why
     * setTaskOptions converts the selection back with valueOf.
     */
    private JComboBox targetTypesComboBox;

    private JTextField distanceEscortTextField;
    private JTextField elevationEscortTextField;
    private JTextField intervalEscortTextField;

    private GroupComboBox groupsComboBox;

    private JTextField lastWptIndexTextField;
    private JTextField engagementDistanceTextField;

    public EscortTaskOptions(DataModel dataModel) {

        // A Y-axis BoxLayout stacks each row panel under the previous one, in the order the rows
        // are added below.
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

        JPanel targetTypePanel = new JPanel();
        targetTypesComboBox = new JComboBox();
        for (TargetType value : TargetType.values()) {
            targetTypesComboBox.addItem(value.name());
        }
        // Preselects ALL, so a task built without touching this list still gets a valid constant
        // name to convert.
        targetTypesComboBox.setSelectedItem(TargetType.ALL.name());
        targetTypePanel.add(new JLabel("Target type: "));
        targetTypePanel.add(targetTypesComboBox);
        this.add(targetTypePanel);

        JPanel groupsPanel = new JPanel();
        groupsComboBox = new GroupComboBox(dataModel);
        // Seeds the list with the groups present now; later changes arrive through the observer
        // registered below, which refreshes only on add and remove notifications.
        for (String m : dataModel.getGroups().keySet()) {
            groupsComboBox.addItem(m);
        }
        groupsComboBox.setSelectedItem(WeaponFlag.ANY_BOMB.name);
        dataModel.addObserver(groupsComboBox);
        groupsPanel.add(new JLabel("Group to escort: "));
        groupsPanel.add(groupsComboBox);
        this.add(groupsPanel);

        JPanel lastWptIndexPanel = new JPanel();
        // -1 is the value that setTaskOptions turns into lastWptIndexFlag false.
        lastWptIndexTextField = new JTextField("-1", 6);
        lastWptIndexTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        lastWptIndexPanel.add(new JLabel("Last waypoint to follow: "));
        lastWptIndexTextField.setToolTipText(
                " Identifies the waypoint at which the following group will stop its task."
                        + " -1 to disable.");
        lastWptIndexPanel.add(lastWptIndexTextField);
        this.add(lastWptIndexPanel);

        JPanel maxDistanceTargetPanel = new JPanel();
        engagementDistanceTextField = new JTextField("60000", 6);
        engagementDistanceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        maxDistanceTargetPanel.add(
                new JLabel("Maximum distance to targets to engage: "));
        engagementDistanceTextField.setToolTipText(
                "Maximum distance of targets from the followed aircraft that"
                        + " the AI will actively engage. "
                        + "If the AI is currently engaging a threat and the followed aircraft"
                        + " gets more than 1.5* the max engagement distance, then the escort"
                        + " aircraft will disengage and re-form on the aircraft they are"
                        + " escorting.");
        maxDistanceTargetPanel.add(engagementDistanceTextField);
        this.add(maxDistanceTargetPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        // A task of any other type is left untouched, so a mismatched call does nothing and
        // reports nothing.
        if (task instanceof EscortTask) {
            EscortTask escortTask = (EscortTask) task;
            // Each parseDouble throws NumberFormatException on empty or non-numeric text, and the
            // fields assigned before the failing one stay changed, so a bad entry can leave the
            // task partly updated.
            escortTask.distance = Double.parseDouble(distanceEscortTextField.getText());
            escortTask.elevation = Double.parseDouble(elevationEscortTextField.getText());
            escortTask.interval = Double.parseDouble(intervalEscortTextField.getText());
            // Null when the group list is empty, because nothing can be selected.
            escortTask.groupID = (String) groupsComboBox.getSelectedItem();
            escortTask.engagementDistMax = Double.parseDouble(engagementDistanceTextField.getText());
            escortTask.lastWptIndex = Double.parseDouble(lastWptIndexTextField.getText());
            // Enum.valueOf maps the stored name back to its constant and throws if the selection
            // is null.
            escortTask.targetTypes = TargetType.valueOf((String) targetTypesComboBox.getSelectedItem());
            // Only exactly -1 disables the limit; for example -2 or 0 both set the flag to true.
            escortTask.lastWptIndexFlag = (escortTask.lastWptIndex != -1);
        }
    }

}
