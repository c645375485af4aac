/*
 * Builds a vertical form of inputs for a bombing task and, when setTaskOptions is called, copies
 * their current values into a BombingTask. The marker list is registered as an observer of the
 * data model so its choices follow model changes. The two enum lists show display names that are
 * converted back to enum constants when read. Text fields are parsed as numbers only at read time,
 * and -1 is the shown default meaning "disabled" for altitude and direction.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.BombingTask;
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
 * Configuration Panel for the {@link dcz.gui.commands.tasks.BombingTask}
 *
 * @see dcz.gui.presentation.taskgui.taskoptions
 */
@SuppressWarnings("serial")
public class BombingTaskOptions extends TaskOptions {

    /**
     * Lists markers from the data model; its selected item becomes the attack point.
     */
    private MarkerComboBox pointComboBox;
    private JComboBox weaponTypeComboBox;
    private JComboBox weaponExpendComboBox;
    private JTextField attackQtyTextField;
    private JCheckBox groupAttackCheckBox;
    private JTextField altitudeTextField;
    private JTextField directionTextField;

    public BombingTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // point of attack
        pointComboBox = new MarkerComboBox(dataModel);
        dataModel.addObserver(pointComboBox);
        add(new JLabel("Attack Marker"));
        add(pointComboBox);

        // weapon options
        JPanel weaponTypePanel = new JPanel();
        weaponTypeComboBox = new JComboBox();
        for (WeaponFlag value: WeaponFlag.values()) {
            // The items are the enum display names, not the constants, so setTaskOptions maps them
            // back with WeaponFlag.getValueOf.
            weaponTypeComboBox.addItem(value.name);
        }
        weaponTypeComboBox.setSelectedItem(WeaponFlag.ANY_BOMB.name);
        weaponTypePanel.add(new JLabel("Weapon type: " ));
        weaponTypePanel.add(weaponTypeComboBox);
        add(weaponTypePanel);

        // weapon quantity
        JPanel weaponExpendPanel = new JPanel();
        weaponExpendComboBox = new JComboBox();
        for (WeaponExpend value: WeaponExpend.values()) {
            weaponExpendComboBox.addItem(value.name);
        }
        weaponExpendComboBox.setSelectedItem(WeaponExpend.ONE.name);
        weaponExpendPanel.add(new JLabel("Weapon amount: "));
        weaponExpendPanel.add(weaponExpendComboBox);
        add(weaponExpendPanel);

        // attack quantity
        JPanel attackQtyPanel = new JPanel();
        // Starts at 1 attack; the field must hold text that Double.valueOf accepts when the task
        // is read.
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
        // -1 is the "off" value that setTaskOptions checks to set altitudeEnabled.
        altitudeTextField = new JTextField("-1",6);
        altitudeTextField.setHorizontalAlignment(JTextField.RIGHT);
        altitudePanel.add(new JLabel("Altitude of attacks (meters): "));
        altitudeTextField.setToolTipText("-1 to disable.");
        altitudePanel.add(altitudeTextField);
        add(altitudePanel);

        // direction
        JPanel directionPanel = new JPanel();
        // -1 is passed through to the task unchanged; no enabled flag is derived for direction
        // here.
        directionTextField = new JTextField("-1",6);
        directionTextField.setHorizontalAlignment(JTextField.RIGHT);
        directionPanel.add(new JLabel("Direction of attacks (0-360): "));
        directionTextField.setToolTipText("-1 to disable.");
        directionPanel.add(directionTextField);
        add(directionPanel);

    }

    @Override
    void setTaskOptions(Task task) {
        // Any other task type is left untouched, so a mismatched call is silently ignored.
        if (task instanceof BombingTask) {
            BombingTask bombingTask = (BombingTask) task;
            bombingTask.point = (Marker) pointComboBox.getSelectedItem();
            bombingTask.weaponType = WeaponFlag.getValueOf((String) weaponTypeComboBox.getSelectedItem());
            bombingTask.expend = WeaponExpend.getValueOf((String) weaponExpendComboBox.getSelectedItem());
            // Double.valueOf throws NumberFormatException on text such as "abc" or an empty field;
            // fields assigned before the failure stay written, so the task can be left partly
            // updated.
            bombingTask.attackQty = Double.valueOf(attackQtyTextField.getText());
            bombingTask.groupAttack = (groupAttackCheckBox.isSelected());
            bombingTask.altitude = Double.valueOf(altitudeTextField.getText());
            // The comparison with -1.0 is exact: "-1" disables altitude, "500" yields 500.0 with
            // altitudeEnabled true, and "-1.5" still counts as enabled.
            bombingTask.altitudeEnabled = bombingTask.altitude != -1.0;
            bombingTask.direction = Double.valueOf(directionTextField.getText());
        }
    }
}
