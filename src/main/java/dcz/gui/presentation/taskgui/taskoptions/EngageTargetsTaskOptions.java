/*
 * Builds a vertical form for engaging targets along a route and, in setTaskOptions, copies the
 * target type, priority and maximum route deviation into an EngageTargetsTask. Unlike the zone
 * variant it has no marker input. Target types are listed by enum constant name, so
 * TargetType.valueOf maps the selection straight back.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.EngageTargetsTask;
import dcz.gui.commands.tasks.TargetType;
import dcz.gui.commands.tasks.Task;
import dcz.gui.data.DataModel;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class EngageTargetsTaskOptions extends TaskOptions {

    private  JComboBox targetTypesComboBox;
    private  JTextField priorityTextField;
    private  JTextField maxDistanceTextField;

    public EngageTargetsTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // target type
        JPanel targetTypePanel = new JPanel();
        targetTypesComboBox = new JComboBox();
        for (TargetType value: TargetType.values()) {
            // Constant names keep the round trip with TargetType.valueOf exact; e.g. the
            // preselected ALL reads back as TargetType.ALL.
            targetTypesComboBox.addItem(value.name());
        }
        targetTypesComboBox.setSelectedItem(TargetType.ALL.name());
        targetTypePanel.add(new JLabel("Target type: " ));
        targetTypePanel.add(targetTypesComboBox);
        add(targetTypePanel);

        // distance
        JPanel maxDistancePanel = new JPanel();
        // -1 is the shown default for no limit on deviation; it reaches maxDist as -1.0.
        maxDistanceTextField = new JTextField("-1", 6);
        maxDistanceTextField.setHorizontalAlignment(JTextField.RIGHT);
        maxDistancePanel.add(new JLabel("Maximum deviation from Route (meters): "));
        maxDistanceTextField.setToolTipText("Defines the maximum distant in meters the group will deviate from their route to engage a target. -1 to disable.");
        maxDistancePanel.add(maxDistanceTextField);
        add(maxDistancePanel);

        // priority
        JPanel priorityPanel = new JPanel();
        // Uses the same -1 convention for leaving priority unset.
        priorityTextField = new JTextField("-1", 6);
        priorityTextField.setHorizontalAlignment((JTextField.RIGHT));
        priorityPanel.add(new JLabel("The priority of the tasking: "));
        priorityTextField.setToolTipText("The priority of the tasking, the lower the number the more important the objective is. Helps define the order in which AI will execute tasking. By default the value is 0. -1 to not use this optional parameter.");
        priorityPanel.add(priorityTextField);
        add(priorityPanel);

    }

    @Override
    void setTaskOptions(Task task) {
        // Any other task type is left unchanged.
        if (task instanceof EngageTargetsTask) {
            EngageTargetsTask engageTargetsTask = (EngageTargetsTask) task;
            engageTargetsTask.targetTypes = TargetType.valueOf((String) targetTypesComboBox.getSelectedItem());
            // The fields are parsed in this order, so non-numeric text in the distance field
            // throws NumberFormatException after target type and priority are already written.
            engageTargetsTask.priority = Double.parseDouble(priorityTextField.getText());
            engageTargetsTask.maxDist = Double.parseDouble(maxDistanceTextField.getText());
        }
    }

}
