/*
 * Builds a vertical form for a carpet-bombing task and, in setTaskOptions, copies the entered
 * values into a CarpetBombingTask. It repeats the bombing form's marker, weapon, quantity, group
 * and altitude inputs, but replaces the attack direction with the length in meters the bomb
 * pattern should cover. The marker list observes the data model, the weapon lists hold enum
 * display names that are mapped back when read, and numeric text is parsed only when the task is
 * filled.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.CarpetBombingTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.commands.tasks.WeaponExpend;
import dcz.gui.commands.tasks.WeaponFlag;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Holds no state beyond its input widgets; values reach the task only when setTaskOptions runs.
 */
@SuppressWarnings("serial")
public class CarpetBombingTaskOptions extends TaskOptions {

    /**
     * Its selection is cast to Marker and becomes the task's point.
     */
    private  MarkerComboBox pointComboBox;
    private  JComboBox weaponTypeComboBox;
    private  JComboBox weaponExpendComboBox;
    private  JTextField attackQtyTextField;
    private  JCheckBox groupAttackCheckBox;
    private JTextField altitudeTextField;
    private JTextField carpetLengthTextField;

    public CarpetBombingTaskOptions(DataModel dataModel){

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // point of attack
        pointComboBox = new MarkerComboBox(dataModel);
        dataModel.addObserver(pointComboBox);
        add(new JLabel("Attack Marker"));
        add(pointComboBox);

        // weapon options
        JPanel weaponTypePanel = new JPanel();
        weaponTypeComboBox = new JComboBox();
        // Display names are converted back through WeaponFlag.getValueOf, so they must stay
        // distinct for the round trip to pick the right constant.
        for (WeaponFlag value: WeaponFlag.values()) {
            weaponTypeComboBox.addItem(value.name);
        }
        weaponTypeComboBox.setSelectedItem(WeaponFlag.ANY_BOMB.name);
        weaponTypePanel.add(new JLabel("Weapon type: " ));
        weaponTypePanel.add(weaponTypeComboBox);
        add(weaponTypePanel);

        // weapon quantity
        JPanel weaponExpendPanel = new JPanel();
        weaponExpendComboBox = new JComboBox();
        // Uses the same display-name round trip, via WeaponExpend.getValueOf.
        for (WeaponExpend value: WeaponExpend.values()) {
            weaponExpendComboBox.addItem(value.name);
        }
        weaponExpendComboBox.setSelectedItem(WeaponExpend.ONE.name);
        weaponExpendPanel.add(new JLabel("Weapon amount: "));
        weaponExpendPanel.add(weaponExpendComboBox);
        add(weaponExpendPanel);

        // attack quantity
        JPanel attackQtyPanel = new JPanel();
        attackQtyTextField = new JTextField("1",6);
        attackQtyTextField.setHorizontalAlignment(JTextField.RIGHT);
        attackQtyPanel.add(new JLabel("Number of attacks: "));
        attackQtyPanel.add(attackQtyTextField);
        add(attackQtyPanel);

        // group attack
        JPanel groupAttackPanel = new JPanel();
        groupAttackCheckBox = new JCheckBox();
        JLabel groupAttackLabel = new JLabel("Group attack?");
        groupAttackCheckBox.setToolTipText("Orders every Unit of the Group to attack.");
        groupAttackPanel.add(groupAttackLabel);
        groupAttackPanel.add(groupAttackCheckBox);
        add(groupAttackPanel);

        // altitude
        JPanel altitudePanel = new JPanel();
        // -1 here turns altitude off, because setTaskOptions derives altitudeEnabled from it.
        altitudeTextField = new JTextField("-1",6);
        altitudeTextField.setHorizontalAlignment(JTextField.RIGHT);
        altitudePanel.add(new JLabel("Altitude of attacks (meters): "));
        altitudeTextField.setToolTipText("-1 to disable.");
        altitudePanel.add(altitudeTextField);
        add(altitudePanel);

        // carpet length
        JPanel carpetLengthPanel = new JPanel();
        // Defaults to 1 meter; the value is copied to carpetLength as a double with no range
        // check.
        carpetLengthTextField = new JTextField("1",6);
        carpetLengthTextField.setHorizontalAlignment(JTextField.RIGHT);
        carpetLengthPanel.add(new JLabel("Distance in meters the pattern should cover: "));
        carpetLengthTextField.setToolTipText("Distance in meters the pattern should cover. Depending on the number of bombs available this value will scale the time between each bomb is dropped.");
        carpetLengthPanel.add(carpetLengthTextField);
        add(carpetLengthPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        // Calls with any other task type change nothing.
        if (task instanceof CarpetBombingTask) {
            CarpetBombingTask carpetBombingTask = (CarpetBombingTask) task;
            carpetBombingTask.point = (Marker) pointComboBox.getSelectedItem();
            carpetBombingTask.weaponType = WeaponFlag.getValueOf((String) weaponTypeComboBox.getSelectedItem());
            carpetBombingTask.expend = WeaponExpend.getValueOf((String) weaponExpendComboBox.getSelectedItem());
            // Each numeric parse can throw NumberFormatException on non-numeric text, and the
            // fields set before it stay assigned; e.g. a bad carpet length still leaves point,
            // weapon, attack count, group flag and altitude written.
            carpetBombingTask.attackQty = Double.valueOf(attackQtyTextField.getText());
            carpetBombingTask.groupAttack = groupAttackCheckBox.isSelected();
            carpetBombingTask.altitude = Double.valueOf(altitudeTextField.getText());
            // Only an altitude of exactly -1.0 disables it; "3000" gives 3000.0 and enables
            // altitude.
            carpetBombingTask.altitudeEnabled = carpetBombingTask.altitude != -1.0;
            carpetBombingTask.carpetLength = Double.valueOf(carpetLengthTextField.getText());
        }
    }
}
