/*
 * Builds a form for a landing task: a marker picker that follows the data model's markers and a
 * duration field. setTaskOptions copies both into a LandTask and derives durationFlag from the
 * parsed duration.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.LandTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LandTaskOptions extends TaskOptions {

    private JTextField durationTextField;

    /**
     * Empty until the data model sends a Marker notification, so the landing point can be null
     * before then.
     */
    private MarkerComboBox pointComboBox;

    public LandTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        pointComboBox = new MarkerComboBox(dataModel);
        dataModel.addObserver(pointComboBox);
        this.add(new JLabel("Landing Marker"));
        this.add(pointComboBox);

        JPanel durationPanel = new JPanel();
        durationTextField = new JTextField("-1", 6);
        durationTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel durationLabel = new JLabel("Duration of landing (seconds): ");
        durationTextField.setToolTipText("-1 for unlimited landing.");
        durationPanel.add(durationLabel);
        durationPanel.add(durationTextField);
        this.add(durationPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        if (task instanceof LandTask) {
            LandTask landTask = (LandTask) task;
            landTask.point = (Marker) pointComboBox.getSelectedItem();
            // Integer.valueOf rejects decimal text such as 1.5 with NumberFormatException, unlike
            // the double fields in the other forms.
            landTask.time = Integer.valueOf(durationTextField.getText());
            // Only exactly -1 means unlimited; any other number sets durationFlag to true.
            landTask.durationFlag = (landTask.time != -1);
        }
    }
}
