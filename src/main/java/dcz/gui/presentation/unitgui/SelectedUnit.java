package dcz.gui.presentation.unitgui;

import dcz.gui.data.Entities.Entity;

import java.util.Observable;

public class SelectedUnit extends Observable
{
	// Stores currently selected entity (might be group or unit)
	private Entity currentSelection;

	// setCurrentSelection stores the selected entity (group or unit) and notifies observers
	public void setCurrentSelection(Entity selection_)
	{
		currentSelection = selection_;
		// Without setChanged, notifyObservers does nothing. Observers are notified even when the
		// same entity is set again.
		setChanged();
		notifyObservers();
	}

	// getCurrentSelection returns currently selected entity, either a unit or group
	public Entity getCurrentSelection() {
		return currentSelection;
	}
}
