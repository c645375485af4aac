/*
 * Shows the selected unit's equipment counts and known targets in two tables, and sends an attack
 * order for a chosen target row. The panel observes both SelectedUnit and DataModel, and either
 * notification rebuilds both tables on the event dispatch thread from the current selection. A
 * Group or empty selection clears both tables instead. The Attack column is handed, with an
 * action, to ButtonColumn; the action reads the target name from the chosen row and sends it with
 * the current selection through the connection.
 */
package dcz.gui.presentation.unitgui;

import dcz.gui.commands.tasks.AttackTask;
import dcz.gui.connection.Connection;
import dcz.gui.connection.Message;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Target;
import dcz.gui.data.Entities.Unit;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.util.FastMath;

public class UnitInfoPanel extends JPanel implements Observer
{
	private JTable tableEquipment;
	private UnitListDataModel dataTableModelEquipment;
	private JTable tableSensors;
	private UnitListDataModel dataTableModelSensors;
	private JTable tableTargets;
	private UnitListDataModel dataTableModelTargets;
	/**
	 * Kept so that DataModel updates and attack clicks read whatever entity is selected at that
	 * moment, not the one selected when the panel was built.
	 */
	private SelectedUnit selectedUnit;
	private Connection connection;

	public UnitInfoPanel(SelectedUnit selectedUnit_, DataModel dataModel_, Connection connection_)
	{
		selectedUnit = selectedUnit_;
		connection = connection_;

		// Setup box for information panel
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Setup vectors for columns names of equipment Table
		Vector columnsEquipment = new Vector();
		columnsEquipment.add("Weapon/Equipment");
		columnsEquipment.add("Count");

		dataTableModelEquipment = new UnitListDataModel(new Vector(), columnsEquipment);
		tableEquipment = new JTable(dataTableModelEquipment);
		tableEquipment.setFillsViewportHeight(false);

		add(new JLabel("Equipment List"));
		add(tableEquipment.getTableHeader());
		add(tableEquipment);

		// Add strut
		add(Box.createHorizontalStrut(1));

		// Setup vectors for columns names of known targets Table
		Vector columnsTargets = new Vector();
		columnsTargets.add("Target Name");
		columnsTargets.add("Type");
		columnsTargets.add("Bearing");
		columnsTargets.add("Distance");
		columnsTargets.add("Currently LOS");
		columnsTargets.add("Attack");

		dataTableModelTargets = new UnitListDataModel(new Vector(), columnsTargets);
		tableTargets = new JTable(dataTableModelTargets);
		tableTargets.setFillsViewportHeight(false);

		add(new JLabel("Targets List"));
		add(tableTargets.getTableHeader());
		add(tableTargets);

		Action attackAction = new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				JTable table = (JTable)e.getSource();
				// The action command is parsed as the model row index, so it must be a decimal
				// integer. Column 0 of that row holds the target name; for command "2" the third
				// row's name becomes the AttackTask argument.
				int modelRow = Integer.valueOf(e.getActionCommand());     // modelRow = row send by "button"
				String unitName = (String) table.getModel().getValueAt(modelRow, 0);
				Message msg = new Message(selectedUnit.getCurrentSelection(), new AttackTask(unitName));
				connection.sendSendable(msg);
				System.out.println("Action Performed!");
			}
		};

		// Index 5 is the sixth column, "Attack". The text placed in that column by update is the
		// cell value shown for each row's button.
		new ButtonColumn(tableTargets, attackAction, 5);
	}

	// Update method will take either Datamodel object or Selectedunit object and update accordingly
	@Override
	public void update(Observable obs, Object o) {

		// This branch and the DataModel branch below build rows the same way and differ only in
		// the Attack column text, so a change to the row layout has to be made in both.
		if (obs instanceof SelectedUnit) {
			// Event Dispatch Thread
			EventQueue.invokeLater(() ->
			{
				SelectedUnit selectedUnit = (SelectedUnit) obs;
				if (selectedUnit.getCurrentSelection() instanceof Unit) {
					// Clearing before refilling keeps rows from piling up across repeated
					// notifications.
					dataTableModelEquipment.setRowCount(0);
					for (String name : ((Unit) selectedUnit.getCurrentSelection()).equipmentList.keySet()) {
						int count = ((Unit) selectedUnit.getCurrentSelection()).equipmentList.get(name);
						Vector vec = new Vector();
						vec.add(name);
						vec.add(count);
						dataTableModelEquipment.addRow(vec);
					}

					dataTableModelTargets.setRowCount(0);
					Vector3D unitsPos = ((Unit) selectedUnit.getCurrentSelection()).position;
					for (Target target : ((Unit) selectedUnit.getCurrentSelection()).knownTargets) {
						Vector vec = new Vector();
						vec.add(target.name);
						vec.add(target.type);
						Vector3D targetPos = target.position;
						double x1 = unitsPos.getX();
						double x2 = targetPos.getX();
						// Bearing is taken in the X/Z plane and ignores Y. atan2 returns an angle
						// in (-180, 180] measured from +X toward +Z, and negative values are
						// shifted by 360. For example, dx = 0 and dz = -5 gives -90, which is
						// shown as 270.00.
						double y1 = unitsPos.getZ();
						double y2 = targetPos.getZ();
						double bearing = FastMath.toDegrees(FastMath.atan2(y2 - y1, x2 - x1));
						if (bearing < 0) {
							bearing = 360 + bearing;
						}
						vec.add(String.format("%.2f", bearing));
						// Distance uses the full 3D separation, including Y, divided by 1000 for
						// the km figure. The miles figure multiplies by 0.621371, so 2 km shows as
						// 1.24 mi. The value is computed even when distanceKnown is false, but
						// only displayed when it is true.
						double distanceKM = FastMath.sqrt(unitsPos.distanceSq(targetPos)) / 1000;
						if (target.distanceKnown) {
							vec.add(String.format("%.2f", distanceKM) + " km / " + String.format("%.2f", distanceKM * .621371) + " mi");
						} else {
							vec.add("unknown");
						}
						vec.add(target.visible);
						vec.add("Attack Button");
						dataTableModelTargets.addRow(vec);
					}
				} else {
					dataTableModelEquipment.setRowCount(0);
					dataTableModelTargets.setRowCount(0);
				}
			});
		}

		if (obs instanceof DataModel)
		{
			// Run on Event Dispatch thread
			EventQueue.invokeLater(() ->
			{
				// Here obs is the DataModel, so the selection comes from the stored field rather
				// than from the notification source.
				if (selectedUnit.getCurrentSelection() instanceof Unit) {
					dataTableModelEquipment.setRowCount(0);
					for (String name : ((Unit) selectedUnit.getCurrentSelection()).equipmentList.keySet()) {
						int count = ((Unit) selectedUnit.getCurrentSelection()).equipmentList.get(name);
						Vector vec = new Vector();
						vec.add(name);
						vec.add(count);
						dataTableModelEquipment.addRow(vec);
					}

					dataTableModelTargets.setRowCount(0);
					Vector3D unitsPos = ((Unit) selectedUnit.getCurrentSelection()).position;
					for (Target target : ((Unit) selectedUnit.getCurrentSelection()).knownTargets) {
						Vector vec = new Vector();
						vec.add(target.name);
						vec.add(target.type);
						Vector3D targetPos = target.position;
						double x1 = unitsPos.getX();
						double x2 = targetPos.getX();
						double y1 = unitsPos.getZ();
						double y2 = targetPos.getZ();
						double bearing = FastMath.toDegrees(FastMath.atan2(y2 - y1, x2 - x1));
						if (bearing < 0) {
							bearing = 360 + bearing;
						}

						vec.add(String.format("%.2f", bearing));   // bearing
						double distanceKM = FastMath.sqrt(unitsPos.distanceSq(targetPos)) / 1000; // distance
						if (target.distanceKnown) {
							vec.add(String.format("%.2f", distanceKM) + " km / " + String.format("%.2f", distanceKM * .621371) + " mi");
						} else {
							vec.add("unknown");
						}
						vec.add(target.visible);
						vec.add("Attack");
						dataTableModelTargets.addRow(vec);
					}
				} else {
					dataTableModelEquipment.setRowCount(0);
					dataTableModelTargets.setRowCount(0);
				}
			});
		}
	}
}
