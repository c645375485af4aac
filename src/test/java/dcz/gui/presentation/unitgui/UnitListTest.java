/*
 * Tests UnitList against a DataModel changed directly through addUnit and removeUnit. The list's
 * model must show each group followed by its units, in the order they were added. The flush lets
 * the list's queued Swing updates run before its contents are read.
 */
package dcz.gui.presentation.unitgui;

import static dcz.gui.TestSupport.find;
import static dcz.gui.TestSupport.flush;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.Unit;
import dcz.gui.data.Entities.UnitClass;

import java.awt.Container;
import java.util.EnumSet;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class UnitListTest {
	private final DataModel model = new DataModel();
	private final UnitList unitList = new UnitList(model, new SelectedUnit());
	/**
	 * The UnitList wraps a JList, and these tests check that list's model.
	 */
	private final JList<?> list = find(unitList, JList.class);

	private Unit add(String name, String group, UnitClass unitClass) {
		Unit unit = new Unit(name, group, EnumSet.of(unitClass), "type");
		model.addUnit(unit);
		return unit;
	}

	private Object[] contents() {
		return ((DefaultListModel<?>) list.getModel()).toArray();
	}

	@Test
	void listMirrorsTheModelsGroupsAndUnits() throws Exception {
		Unit viper1 = add("Viper-1", "Viper", UnitClass.PLANE);
		Unit viper2 = add("Viper-2", "Viper", UnitClass.PLANE);
		flush();
		Group viper = model.getGroups().get("Viper");
		// A group's row comes before its units. Viper-2 follows Viper-1 in the order they were
		// added.
		assertArrayEquals(new Object[] {viper, viper1, viper2}, contents());

		Unit tank = add("Tank-1", "Armor", UnitClass.GROUND);
		model.removeUnit(viper1);
		flush();
		// Removing Viper-1 leaves its group row, because Viper-2 remains. Armor is listed after
		// Viper because it was added later.
		assertArrayEquals(new Object[] {viper, viper2, model.getGroups().get("Armor"), tank},
				contents());

		// Removing the group's last unit must remove the group row too.
		model.removeUnit(viper2);
		flush();
		assertArrayEquals(new Object[] {model.getGroups().get("Armor"), tank}, contents());
	}

	@Test
	void shipGroupIsDrawnWithoutIconBesidePlaneAndGroundGroups() {
		add("Perry-1", "Navy", UnitClass.SHIP);
		add("Viper-1", "Viper", UnitClass.PLANE);
		add("Tank-1", "Armor", UnitClass.GROUND);
		UnitCellRenderer renderer = new UnitCellRenderer();
		// Both the unselected and the selected state are drawn, so the text and icon must not
		// depend on selection.
		for (boolean selected : new boolean[] {false, true}) {
			for (String group : new String[] {"Navy", "Viper", "Armor"}) {
				Group g = model.getGroups().get(group);
				// The renderer returns a container whose first child is the label carrying the
				// group's text and icon.
				JLabel label = (JLabel) ((Container) renderer.getListCellRendererComponent(list, g, 0, selected, false)).getComponent(0);
				// The label reads the group name, then the unit count times the unit type, such as
				// "Viper (1 * type)".
				assertEquals(group + " (1 * type)", label.getText());
				// Ship groups are drawn without an icon. Plane and ground groups must have one.
				if (group.equals("Navy")) {
					assertNull(label.getIcon());
				} else {
					assertNotNull(label.getIcon());
				}
			}
		}
	}
}
