/*
 * Builds a vertical form for FAC tasking and copies its values into a FACTask when setTaskOptions
 * is called. The callname and modulation lists are filled from FACTask's nested enums and hold
 * their constant names. Frequency, callsign number and priority are free text parsed as doubles at
 * call time. Nothing here observes the data model, so the form never changes after construction.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.FACTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.data.DataModel;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FACTaskOptions extends TaskOptions {

    private JTextField frequencyFACTextField;
    /**
     * Lists JTACCallSign names with ANVIL preselected; a name is converted back to the constant
     * only inside setTaskOptions.
     */
    private JComboBox callnameFACComboBox;
    private JTextField callsignNumFACTextField;
    /**
     * Lists RadioModulation names with AM preselected, so a valid name is always selected.
     */
    private JComboBox modulationComboBox;
    private JTextField priorityFACTextField;

    public FACTaskOptions(DataModel dataModel) {

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel frequencyFACPanel = new JPanel();
        frequencyFACTextField = new JTextField("0", 6);
        frequencyFACTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        frequencyFACPanel.add(new JLabel("Frequency: "));
        frequencyFACPanel.add(frequencyFACTextField);
        this.add(frequencyFACPanel);

        JPanel callnameFACPanel = new JPanel();
        callnameFACComboBox = new JComboBox();
        for (FACTask.JTACCallSign value : FACTask.JTACCallSign.values()) {
            callnameFACComboBox.addItem(value.name());
        }
        callnameFACComboBox.setSelectedItem(FACTask.JTACCallSign.ANVIL.name());
        callnameFACPanel.add(new JLabel("Callname: "));
        callnameFACPanel.add(callnameFACComboBox);
        this.add(callnameFACPanel);

        JPanel numberFACPanel = new JPanel();
        callsignNumFACTextField = new JTextField("0", 6);
        callsignNumFACTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        numberFACPanel.add(new JLabel("Callsign Number: "));
        callsignNumFACTextField.setToolTipText(
                "Formation side-to-side location of group to group being followed.");
        numberFACPanel.add(callsignNumFACTextField);
        this.add(numberFACPanel);

        JPanel modulationPanel = new JPanel();
        modulationComboBox = new JComboBox();
        for (FACTask.RadioModulation value : FACTask.RadioModulation.values()) {
            modulationComboBox.addItem(value.name());
        }
        modulationComboBox.setSelectedItem(FACTask.RadioModulation.AM.name());
        modulationPanel.add(new JLabel("Modulation: "));
        modulationPanel.add(modulationComboBox);
        this.add(modulationPanel);

        JPanel priorityFACPanel = new JPanel();
        // Defaults to -1. Unlike the escort form, no enable flag is derived from it here, so the
        // value is copied to the task as is.
        priorityFACTextField = new JTextField("-1", 6);
        priorityFACTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        priorityFACPanel.add(new JLabel("Priority: "));
        priorityFACTextField.setToolTipText(
                "The priority of the tasking, the lower the number the more important the"
                        + " objective is. Helps define the order in which AI will execute tasking."
                        + " By default the value is 0. -1 to disable.");
        priorityFACPanel.add(priorityFACTextField);
        this.add(priorityFACPanel);
    }

    @Override
    void setTaskOptions(Task task) {
        // Other task types are ignored without error.
        if (task instanceof FACTask) {
            FACTask facTask = (FACTask) task;
            // A non-numeric frequency throws NumberFormatException before any later field is
            // assigned, so those fields keep their earlier values.
            facTask.frequency = Double.parseDouble(frequencyFACTextField.getText());
            // The combo boxes hold the enum constant names, not the constants
            facTask.callname = FACTask.JTACCallSign.valueOf((String) callnameFACComboBox.getSelectedItem());
            // Parsed as a double, so text such as 2.5 is accepted and stored without rounding.
            facTask.callsignNum = Double.parseDouble(callsignNumFACTextField.getText());
            facTask.modulation = FACTask.RadioModulation.valueOf((String) modulationComboBox.getSelectedItem());
            facTask.priority = Double.parseDouble(priorityFACTextField.getText());
        }
    }
}
