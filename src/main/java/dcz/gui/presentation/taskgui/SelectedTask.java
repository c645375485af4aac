package dcz.gui.presentation.taskgui;

import dcz.gui.commands.tasks.Task;

import java.util.Observable;

/**
 * Model für die momentan ausgewählte Task, wird beobachtet, um die Anzeige zu aktualisieren.
 */
public class SelectedTask extends Observable {
    /**
     * Momentane Auswahl
     */
    private Task selectedTask;

    public Task getSelectedTask() {
        return selectedTask;
    }

    /**
     * Setzt die ausgewählte Aufgabe und sendet die Änderung über die Observable-Schnittstelle
     * @param selectedTask Task
     */
    public void setSelectedTask(Task selectedTask){
        this.selectedTask = selectedTask;
        // Without setChanged, notifyObservers does nothing. No argument is passed, so observers
        // read getSelectedTask. Setting the same task again still notifies.
        setChanged();
        notifyObservers();
    }
}
