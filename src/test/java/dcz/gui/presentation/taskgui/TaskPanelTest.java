/*
 * Tests TaskPanel without a window or server. Units and markers go straight into the DataModel
 * through DataModelHandler. Selections go through the shared SelectedUnit, followed by a flush, so
 * the panel's queued Swing updates have run before any checks. Tasks are read back through
 * getCompletedTask, and Message turns them into the JSON that would be sent.
 */
package dcz.gui.presentation.taskgui;

import static dcz.gui.TestSupport.button;
import static dcz.gui.TestSupport.find;
import static dcz.gui.TestSupport.findAll;
import static dcz.gui.TestSupport.flush;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dcz.gui.commands.tasks.OrbitTask;
import dcz.gui.connection.DataModelHandler;
import dcz.gui.connection.IPConnection;
import dcz.gui.connection.Message;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Entity;
import dcz.gui.data.Entities.Marker;
import dcz.gui.presentation.taskgui.taskbuttons.TaskButton;
import dcz.gui.presentation.taskgui.taskoptions.MarkerComboBox;
import dcz.gui.presentation.taskgui.taskoptions.TaskOptionPanel;
import dcz.gui.presentation.unitgui.SelectedUnit;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class TaskPanelTest {
	private final DataModel model = new DataModel();
	private final DataModelHandler handler = new DataModelHandler(model);
	private final SelectedUnit selectedUnit = new SelectedUnit();
	/**
	 * The IPConnection is never connected, so no test here sends anything over a socket.
	 */
	private final TaskPanel taskPanel = new TaskPanel(selectedUnit, model, new IPConnection(model));

	private void send(String json) {
		handler.parseDataModelCommand(json);
	}

	private void select(Entity entity) throws Exception {
		selectedUnit.setCurrentSelection(entity);
		flush();
	}

	private Set<String> enabledTasks() {
		return findAll(taskPanel, TaskButton.class, TaskButton::isEnabled).stream().map(TaskButton::getText).collect(Collectors.toSet());
	}

	private int shownOptions() {
		// The number of children in TaskOptionPanel tells whether a task's options are shown: one
		// when they are, zero when they are not.
		return find(taskPanel, TaskOptionPanel.class).getComponentCount();
	}

	@Test
	void selectionEnablesTheApplicableTasksAndDropsOneThatNoLongerApplies() throws Exception {
		send("{\"messageType\":1,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"DCZType\":\"P\"}");
		send("{\"messageType\":1,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\"}");
		select(model.getGroups().get("Viper"));
		// A plane group enables exactly these nine tasks. Every other task button must stay
		// disabled.
		assertEquals(Set.of("AWACS", "Bombing", "CarpetBombing", "EngageTargetsInZone", "EngageTargets", "Escort", "FAC",
				"FollowBigFormation", "Orbit"), enabledTasks());
		button(taskPanel, "FAC").doClick();
		flush();
		assertEquals(1, shownOptions());

		// FAC also applies to the ground unit, so its options are expected to stay open across the
		// change of selection.
		select(model.getGroups().get("Armor").units.get(0));
		assertEquals(Set.of("EWR", "FAC", "FireAtPoint", "Hold"), enabledTasks());
		assertEquals(1, shownOptions());
		button(taskPanel, "FireAtPoint").doClick();
		flush();
		// FireAtPoint does not apply to the Viper group, so selecting it must remove that task's
		// options.
		select(model.getGroups().get("Viper"));
		assertEquals(0, shownOptions());
	}

	@Test
	void infoPanelShowsEquipmentAndTargetsOfTheSelectedUnit() throws Exception {
		send("{\"messageType\":1,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"DCZType\":\"P\"}");
		send("{\"messageType\":6,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"point\":{\"x\":0,\"y\":0,\"z\":0},"
				+ "\"ammo\":[{\"name\":\"AIM-9\",\"count\":2}]}");
		select(model.getGroups().get("Viper").units.get(0));
		List<JTable> tables = findAll(taskPanel, JTable.class, t -> true);
		// The first table holds equipment as name and count rows; the second holds targets.
		assertEquals("AIM-9", tables.get(0).getValueAt(0, 0));
		assertEquals(2, tables.get(0).getValueAt(0, 1));

		// This update has no ammo list, which must empty the equipment table. Its two targets must
		// fill the targets table.
		send("{\"messageType\":6,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"point\":{\"x\":0,\"y\":0,\"z\":0},"
				+ "\"detTarg\":[{\"name\":\"SA-6\",\"type\":\"Kub\",\"point\":{\"x\":0,\"y\":0,\"z\":-100},\"visible\":true,\"distanceKnown\":true},"
				+ "{\"name\":\"T-72\",\"type\":\"Tank\",\"point\":{\"x\":500.5,\"y\":0,\"z\":0},\"visible\":false}]}");
		flush();
		assertEquals(0, tables.get(0).getRowCount());
		JTable targets = tables.get(1);
		assertEquals(2, targets.getRowCount());
		// Row order is not fixed, so the SA-6 row is looked up first.
		int sa6 = "SA-6".equals(targets.getValueAt(0, 0)) ? 0 : 1;
		// For the unit at the origin, the SA-6 at (0, 0, -100) is expected at bearing 270.00 and
		// 100 m away, shown as 0.10 km and 0.06 mi. The T-72 at (500.5, 0, 0) shows 0.00, and its
		// distance reads "unknown" because distanceKnown is absent.
		assertEquals(List.of("SA-6", "Kub", "270.00", "0.10 km / 0.06 mi", true), rowOf(targets, sa6));
		assertEquals(List.of("T-72", "Tank", "0.00", "unknown", false), rowOf(targets, 1 - sa6));

		// Selecting a group instead of a unit must empty the targets table.
		select(model.getGroups().get("Viper"));
		assertEquals(0, targets.getRowCount());
	}

	private static List<Object> rowOf(JTable table, int row) {
		return List.of(table.getValueAt(row, 0), table.getValueAt(row, 1), table.getValueAt(row, 2), table.getValueAt(row, 3), table.getValueAt(row, 4));
	}

	@Test
	void eachTaskIsFilledFromItsOptionsPanel() throws Exception {
		// DCZType "PHG" gives a unit that enables every task in the cases below.
		send("{\"messageType\":1,\"unitName\":\"Cobra-1\",\"groupName\":\"Strike\",\"DCZType\":\"PHG\"}");
		send("{\"messageType\":3,\"markerID\":\"7\",\"markerText\":\"Alpha\"}");
		select(model.getGroups().get("Strike"));

		// Each case lists the task button, the values to type into the option text fields in
		// order, and the JSON fields expected in the message. Some values of -1 are expected to
		// turn off the matching flag: CarpetBombing's altitude of -1 gives altitudeEnabled false,
		// and FollowBigFormation's lastWptIndex of -1 gives lastWptIndexFlag false.
		String[][] cases = {
			{"Bombing", "2 1000 90", "{point:'7',weaponType:ANY_BOMB,expend:ONE,attackQty:2,groupAttack:true,altitude:1000,altitudeEnabled:true,direction:90}"},
			{"CarpetBombing", "3 -1 500", "{point:'7',weaponType:ANY_BOMB,expend:ONE,attackQty:3,groupAttack:true,altitude:-1,altitudeEnabled:false,carpetLength:500}"},
			{"EngageTargetsInZone", "5000 1", "{point:'7',targetTypes:ALL,zoneRadius:5000,priority:1}"},
			{"EngageTargets", "2000 2", "{targetTypes:ALL,maxDist:2000,priority:2}"},
			{"Escort", "-400 50 100 3 30000", "{distance:-400,elevation:50,interval:100,targetTypes:ALL,groupID:Strike,lastWptIndex:3,lastWptIndexFlag:true,engagementDistMax:30000}"},
			{"FAC", "251.5 2 0", "{frequency:251.5,callname:ANVIL,callsignNum:2,modulation:AM,priority:0}"},
			{"FireAtPoint", "4 100", "{point:'7',weaponType:ANY_BOMB,expendQty:4,expendQtyEnabled:true,radius:100}"},
			{"FollowBigFormation", "-300 20 150 -1", "{distance:-300,elevation:20,interval:150,groupID:Strike,lastWptIndex:-1,lastWptIndexFlag:false}"},
			{"Land", "60", "{point:'7',durationFlag:true,time:60}"},
			{"Orbit", "150 6000", "{point:'7',point2:'7',pattern:CIRCLE,speed:150,altitude:6000}"},
		};
		for (String[] c : cases) {
			button(taskPanel, c[0]).doClick();
			flush();
			TaskOptionPanel options = find(taskPanel, TaskOptionPanel.class);
			// Text fields inside combo boxes are editors, not option fields, so they are left out.
			// That keeps the count equal to the number of typed values.
			List<JTextField> fields = findAll(options, JTextField.class, f -> !(f.getParent() instanceof JComboBox));
			String[] values = c[1].split(" ");
			assertEquals(values.length, fields.size(), c[0]);
			for (int i = 0; i < values.length; i++) {
				fields.get(i).setText(values[i]);
			}
			findAll(options, JCheckBox.class, b -> true).forEach(b -> b.setSelected(true));
			for (JComboBox<?> combo : findAll(options, JComboBox.class, b -> b.getItemCount() > 0 && b.getItemAt(0) instanceof Marker)) {
				// Picking the last entry selects marker "7", the only marker, which the expected
				// points name.
				combo.setSelectedIndex(combo.getItemCount() - 1);
			}
			JSONObject sent = new JSONObject(new Message(model.getGroups().get("Strike"), taskPanel.getCompletedTask()).getMessage());
			JSONObject expected = new JSONObject(c[2]);
			assertEquals(c[0], sent.getString("name"));
			for (String key : expected.keySet()) {
				// Values are compared as strings, so 1000 and 251.5 match however the JSON library
				// stores the number.
				assertEquals(String.valueOf(expected.get(key)), String.valueOf(sent.get(key)), c[0] + " " + key);
			}
		}
	}

	@Test
	void orbitSpeedStartsDisabled() throws Exception {
		send("{\"messageType\":1,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"DCZType\":\"P\"}");
		select(model.getGroups().get("Viper"));
		button(taskPanel, "Orbit").doClick();
		flush();
		OrbitTask orbit = (OrbitTask) taskPanel.getCompletedTask();
		// Orbit's speed is expected to be -1 when its options are left untouched.
		assertEquals(-1, orbit.speed);
	}

	@Test
	void markerListsShowMarkersByTheirText() throws Exception {
		send("{\"messageType\":1,\"unitName\":\"Huey-1\",\"groupName\":\"Lift\",\"DCZType\":\"H\"}");
		send("{\"messageType\":3,\"markerID\":\"7\",\"markerText\":\"Alpha\"}");
		select(model.getGroups().get("Lift"));
		button(taskPanel, "Land").doClick();
		flush();
		MarkerComboBox markers = find(taskPanel, MarkerComboBox.class);
		// The combo box's own renderer must give the marker's text, not its default string form.
		JLabel shown = (JLabel) markers.getRenderer().getListCellRendererComponent(new JList<>(), markers.getItemAt(0), 0, false, false);
		assertEquals("Alpha", shown.getText());
	}
}
