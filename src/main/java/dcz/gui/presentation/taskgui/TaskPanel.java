package dcz.gui.presentation.taskgui;

import dcz.gui.commands.tasks.Task;
import dcz.gui.connection.Connection;
import dcz.gui.data.DataModel;
import dcz.gui.presentation.taskgui.taskbuttons.TaskButtonPanel;
import dcz.gui.presentation.taskgui.taskoptions.TaskOptionPanel;
import dcz.gui.presentation.unitgui.SelectedUnit;
import dcz.gui.presentation.unitgui.UnitInfoPanel;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Hauptanzeige für alle Optionen. Verbindet die Auswahl von Einheit(en) mit der Anzeige der Optionen.
 */
public class TaskPanel extends JPanel {

    /**
     * Model für die aktuelle Aufgabe
     */
    private SelectedTask selectedTask = new SelectedTask();

    /**
     * Optionen für die aktuelle Aufgabe
     */
    private TaskOptionPanel taskOptionPanel;

    /**
     * Informationen zur aktuellen Einheiten-/Gruppen-Auswahl
     */
    private UnitInfoPanel unitInfoPanel;


    public TaskPanel(SelectedUnit selectedUnit, DataModel dataModel, Connection connection){
        super();
        /**
         * Drei Bereiche untereinander:
         * - Oben befindet sich eine Liste mit möglichen Aufgaben für die momentane Auswahl
         * - Darunter befindet sich die Optionsliste
         * - Ganz unten die Informationen zur Auswahl
         */
        // BoxLayout stacks children in the order they are added and ignores the BorderLayout
        // constraints passed to add. The add order alone sets top, middle and bottom.
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        /**
         * Oberer Bereich
         */
        TaskButtonPanel taskButtonPanel = new TaskButtonPanel(selectedTask);
        // The button panel reacts to the unit selection and is given selectedTask. The option
        // panel below observes selectedTask.
        selectedUnit.addObserver(taskButtonPanel);
        this.add(taskButtonPanel, BorderLayout.PAGE_START);

        /**
         * Mittlerer Bereich
         */
        this.taskOptionPanel = new TaskOptionPanel(dataModel);
        selectedTask.addObserver(taskOptionPanel);
        this.add(taskOptionPanel,BorderLayout.PAGE_START);

        /**
         * Unterer Bereich
         */
        unitInfoPanel = new UnitInfoPanel(selectedUnit, dataModel, connection);

        // Add as observer of selected unit and data model
        selectedUnit.addObserver(unitInfoPanel);
        // Also observes the data model, so updates to units reach the info panel.
        dataModel.addObserver(unitInfoPanel);

        this.add(unitInfoPanel, BorderLayout.CENTER);

    }

    /**
     * Holt die ausgewählte Aufgabe ab und überträgt die Optionen aus der Oberfläche in sie. Verwendet von den
     * Schaltflächen zum Senden der Aufgabe.
     * @return Aufgabe
     */
    public Task getCompletedTask(){
        // The returned task is the selected instance, filled in place. It is null if no task was
        // ever selected.
        Task returnTask = selectedTask.getSelectedTask();
        taskOptionPanel.setTaskOptions(returnTask);
        return returnTask;
    }
}
