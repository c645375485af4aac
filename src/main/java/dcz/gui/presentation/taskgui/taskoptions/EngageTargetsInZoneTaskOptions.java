/*
 * Builds a vertical form for engaging targets inside a zone around a marker and, in
 * setTaskOptions, copies the selected marker, target type, priority and zone radius into an
 * EngageTargetsInZoneTask. The marker list observes the data model. The target-type list holds
 * enum constant names, so reading it back with TargetType.valueOf is an exact round trip. Both
 * numeric fields start at -1 and are parsed only when the task is filled.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.EngageTargetsInZoneTask;
import dcz.gui.commands.tasks.TargetType;
import dcz.gui.commands.tasks.Task;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class EngageTargetsInZoneTaskOptions extends TaskOptions {

    private  MarkerComboBox pointComboBox;
    private  JComboBox targetTypesComboBox;
    private  JTextField priorityTextField;
    private  JTextField zoneRadiusTextField;

    public EngageTargetsInZoneTaskOptions(DataModel dataModel){

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // point of attack
        pointComboBox = new MarkerComboBox(dataModel);
        dataModel.addObserver(pointComboBox);
        add(new JLabel("Attack Marker"));
        add(pointComboBox);

        // target type
        JPanel targetTypePanel = new JPanel();
        targetTypesComboBox = new JComboBox();
        // Uses name() rather than a display name, to match the valueOf call used when reading.
        for (TargetType value: TargetType.values()) {
            targetTypesComboBox.addItem(value.name());
        }
        targetTypesComboBox.setSelectedItem(TargetType.ALL.name());
        targetTypePanel.add(new JLabel("Weapon type: " ));
        targetTypePanel.add(targetTypesComboBox);
        add(targetTypePanel);

        // zone radius
        JPanel zoneRadiusPanel = new JPanel();
        // Defaults to -1; the value is copied to zoneRadius unchanged with no range check.
        zoneRadiusTextField = new JTextField("-1",6);
        zoneRadiusTextField.setHorizontalAlignment(JTextField.RIGHT);
        zoneRadiusPanel.add(new JLabel("Zone-Radius of attacks (meters): "));
        zoneRadiusTextField.setToolTipText("Radius in meters defining the size of the area the group will engage targets within.");
        zoneRadiusPanel.add(zoneRadiusTextField);
        add(zoneRadiusPanel);

        // priority
        JPanel priorityPanel = new JPanel();
        // -1 is the shown value for leaving priority unused; it is stored as -1.0 like any other
        // number.
        priorityTextField = new JTextField("-1", 6);
        priorityTextField.setHorizontalAlignment((JTextField.RIGHT));
        priorityPanel.add(new JLabel("The priority of the tasking: "));
        priorityTextField.setToolTipText("The priority of the tasking, the lower the number the more important the objective is. Helps define the order in which AI will execute tasking. By default the value is 0. -1 to not use this optional parameter.");
        priorityPanel.add(priorityTextField);
        add(priorityPanel);

    }

    @Override
    void setTaskOptions(Task task) {
        // Other task types are ignored.
        if (task instanceof EngageTargetsInZoneTask) {
            EngageTargetsInZoneTask engageTargetsInZoneTask = (EngageTargetsInZoneTask) task;
            engageTargetsInZoneTask.point = (Marker) pointComboBox.getSelectedItem();
            engageTargetsInZoneTask.targetTypes = TargetType.valueOf((String) targetTypesComboBox.getSelectedItem());
            // parseDouble throws NumberFormatException on non-numeric text; priority is parsed
            // before zoneRadius, so a bad radius still leaves point, target type and priority
            // written.
            engageTargetsInZoneTask.priority = Double.parseDouble(priorityTextField.getText());
            engageTargetsInZoneTask.zoneRadius = Double.parseDouble(zoneRadiusTextField.getText());
        }
    }
}
