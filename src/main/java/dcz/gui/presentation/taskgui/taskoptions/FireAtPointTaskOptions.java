/*
 * Builds a vertical form for a fire-at-point task: a marker picker, a weapon-type list and two
 * numeric fields. The marker picker observes the data model and is filled only when marker
 * notifications arrive. setTaskOptions copies the selected marker, converts the weapon name back
 * to a WeaponFlag, parses the numbers, and derives the shot-count enable flag from the parsed
 * value.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.FireAtPointTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.commands.tasks.WeaponFlag;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FireAtPointTaskOptions extends TaskOptions {

    /**
     * Starts empty, because MarkerComboBox adds no items in its constructor; it fills on the first
     * Marker notification from the data model.
     */
    private MarkerComboBox pointComboBox;

    private JComboBox weaponTypesComboBox;

    private JTextField radiusTextField;
    private JTextField expendQtyTextField;

    public FireAtPointTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        pointComboBox = new MarkerComboBox(dataModel);
        dataModel.addObserver(pointComboBox);
        this.add(new JLabel("Fire at Marker"));
        this.add(pointComboBox);

        JPanel weaponTypePanel = new JPanel();
        weaponTypesComboBox = new JComboBox();
        for (WeaponFlag value : WeaponFlag.values()) {
            weaponTypesComboBox.addItem(value.name());
        }
        // Preselects ANY_BOMB, so valueOf in setTaskOptions always has a valid name unless the
        // user changes it.
        weaponTypesComboBox.setSelectedItem(WeaponFlag.ANY_BOMB.name());
        weaponTypePanel.add(new JLabel("Weapon type: "));
        weaponTypePanel.add(weaponTypesComboBox);
        this.add(weaponTypePanel);

        JPanel expendQtyPanel = new JPanel();
        expendQtyTextField = new JTextField("-1", 6);
        expendQtyTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        expendQtyPanel.add(new JLabel("Number shots: "));
        expendQtyTextField.setToolTipText(
                "Specifies number of shots to be fired. -1 to not use this optional parameter.");
        expendQtyPanel.add(expendQtyTextField);
        this.add(expendQtyPanel);

        JPanel radiusPanel = new JPanel();
        radiusTextField = new JTextField("-1", 6);
        radiusTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        radiusPanel.add(new JLabel("The radius (meters): "));
        radiusTextField.setToolTipText(
                "Optional radius in meters that defines the area AI will attempt to be hitting."
                        + " -1 to not use this optional parameter.");
        radiusPanel.add(radiusTextField);
        this.add(radiusPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        if (task instanceof FireAtPointTask) {
            FireAtPointTask fireAtPointTask = (FireAtPointTask) task;
            // Null if no marker notification has populated the list yet.
            fireAtPointTask.point = (Marker) pointComboBox.getSelectedItem();
            fireAtPointTask.weaponType = WeaponFlag.valueOf((String) weaponTypesComboBox.getSelectedItem());
            // The radius gets no enable flag here; the -1 default is stored unchanged.
            fireAtPointTask.radius = Double.parseDouble(radiusTextField.getText());
            fireAtPointTask.expendQty = Double.parseDouble(expendQtyTextField.getText());
            // Uses >= 0, so 0 shots enables the option and only negative values such as -1 disable
            // it.
            fireAtPointTask.expendQtyEnabled = (fireAtPointTask.expendQty >= 0);
        }
    }
}
