package dcz.gui.presentation.unitgui;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Entity;
import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.Unit;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class UnitList extends JScrollPane implements Observer {
	private final JList<Object> unitSelector;

	public UnitList(DataModel dataModel, SelectedUnit selectedUnit) {
		// Align the list to the left
		this.setAlignmentX(LEFT_ALIGNMENT);

		// Unit selector that returns entity, can be Unit or Group. Similar to scroll box.
		unitSelector = new JList<>();

		// The cells are layed out in a single column/row int top-down order.
		unitSelector.setLayoutOrientation(JList.VERTICAL);

		// setVisibleRowCount use this property only if layout orientation is VERTICAL
		unitSelector.setVisibleRowCount(50);

		// sets the model that represents the contents or "value" of the list, in this case empty
		unitSelector.setModel(new DefaultListModel<>());
		// Fills the list from the current data. The work is queued with invokeLater, so it runs
		// after the constructor returns.
		this.update(dataModel, null);

		// Define how each list cell is rendered
		unitSelector.setCellRenderer(new UnitCellRenderer());

		// Show the list selector in the viewport of the scroll pane
		this.getViewport().setView(unitSelector);

		// Add listener to watch for changes in the selection
		unitSelector.addListSelectionListener(event ->
		{

			// Only react once the selection has settled
			if(!event.getValueIsAdjusting())
			{
				//setCurrentSelection
				selectedUnit.setCurrentSelection((Entity)unitSelector.getSelectedValue());
			}
		});

		// Set preferred dimensions
		this.setPreferredSize(new Dimension(250, 0));

		// Register this unit list as an observer of the data model
		dataModel.addObserver(this);
	}

	// Overrides update method
	@Override
	public void update(Observable obs, Object arg) {
		if (obs instanceof DataModel) {
			// Following to update GUI on the differences
			EventQueue.invokeLater(() ->
			{
				// Obtain the hash map form the data model
				DataModel dataModel = (DataModel) obs;
				// The list is mirrored incrementally rather than rebuilt, so existing elements and
				// the selection are kept.
				ConcurrentHashMap<String, Group> groups = dataModel.getGroups();
				DefaultListModel model = (DefaultListModel) unitSelector.getModel();
				// Copy of the current entries. Whatever is still left after the scan no longer
				// exists in the data model and is removed.
				DefaultListModel checkAgainstModel = new DefaultListModel<Object>();
				for (Object ent : model.toArray()) {
					checkAgainstModel.addElement(ent);
				}

				// Mirror the units in the data model
				for (String groupName : groups.keySet()) {
					Group currentGroup = groups.get(groupName);
					// Matching uses equals. New entries are appended at the end, so a unit added
					// to an existing group appears after all other groups.
					if (!model.contains(currentGroup)) {
						model.addElement(currentGroup);
						checkAgainstModel.removeElement(currentGroup);
					} else checkAgainstModel.removeElement(currentGroup);
					for (Unit u : currentGroup.units) {
						if (!model.contains(u)) {
							model.addElement(u);
							checkAgainstModel.removeElement(u);
						} else {
							// Fuel is copied onto the existing element. That does not fire a list
							// event, which is why the UI is refreshed below.
							int index = model.indexOf(u);
							((Unit) model.get(index)).PercentFuel = u.PercentFuel;
							checkAgainstModel.removeElement(u);

						}

					}
				}

				for (Object ent : checkAgainstModel.toArray()) model.removeElement(ent);

				// Forces cells to be rendered again so changed fuel values show.
				unitSelector.updateUI();
			});
		}

	}
}
