package dcz.gui.presentation.unitgui;

import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.Unit;
import dcz.gui.data.Entities.UnitClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

// Renders unit and groups differently
@SuppressWarnings({"serial"})
public class UnitCellRenderer extends JPanel implements ListCellRenderer<Object> {
	// Constructor for class UnitCellRenderer that uses default layout manager to add component to a container
	public UnitCellRenderer(){
		// Paint the background of the cell
		setOpaque(true);
		// add an empty border of the appropriate size to the component
		setBorder(new EmptyBorder(5, 10, 5, 10));
	}
	
	// Override ListCellRenderer to get a new cell component that displays the specified values
	// object can be a Unit or a Group, selected cells are displayed with inverted colors
	@Override
	public Component getListCellRendererComponent(JList<?> list, Object object, int index, boolean isSelected, boolean cellHasFocus) {
		// Remove all components from the previous render
		removeAll();
		
		// Selected cells use inverted colors. Each label is made opaque with the same colors so
		// its own background does not show through.
		Color backGround, textColor;
		if (isSelected) {
			backGround = Color.blue;
			textColor = Color.white;
		} else {
			backGround = Color.white;
			textColor = Color.black;
		}
		setBackground(backGround);
		setForeground(textColor);

		// This panel is reused for every cell, so the layout is reset on each call: two rows for a
		// unit, one for a group.
		if (object instanceof Unit) {
			setLayout(new GridLayout(2,1));
			Unit u = (Unit) object;
			JLabel unitName = new JLabel("  " + u.name);
			unitName.setOpaque(true);
			unitName.setBackground(backGround);
			unitName.setForeground(textColor);
			add(unitName);
			JLabel unitType = null;
			if (u.unitClass.contains(UnitClass.HELICOPTER) || u.unitClass.contains(UnitClass.PLANE)) {
				// The same field is shown for all units: as a fuel percentage for aircraft and
				// with a km suffix otherwise. Two decimals are kept, e.g. 42.5 shows as 42.50.
				double percFuel = Double.valueOf(u.PercentFuel);
				unitType = new JLabel("  (" + u.type + ") " + String.format("%.2f",percFuel) + "% ⚗");
			} else {
				double percFuel = Double.valueOf(u.PercentFuel);
				unitType = new JLabel("  (" + u.type + ") " + String.format("%.2f",percFuel) + "km");
			}
			unitType.setOpaque(true);
			unitType.setFont(new Font(unitType.getFont().getName(), Font.BOLD | Font.ITALIC, unitType.getFont().getSize()));
			unitType.setBackground(backGround);
			unitType.setForeground(textColor);

			add(unitType);
		} else if (object instanceof Group) {
			setLayout(new GridLayout(1,1));
			Group g = (Group)object;
			// Setup Icon for each group, none for a group that is neither plane, helicopter nor ground
			ImageIcon icon = null;
			// The icon comes only from the first unit, so the group must be non-empty. Later
			// checks override earlier ones, e.g. a class set with both PLANE and GROUND shows a
			// tank icon.
			if(g.units.get(0).unitClass.contains(UnitClass.PLANE)) {
				if (!isSelected) {
					// requireNonNull fails at once if the resource is missing from the classpath.
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/plane.png")));
				} else {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/plane_inv.png")));
				}
			}
			if (g.units.get(0).unitClass.contains(UnitClass.HELICOPTER)) {
				if (g.units.get(0).unitClass.contains(UnitClass.TRANSPORT)) {
					// Transport icons have no inverted variant, so they look the same when
					// selected.
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/helicopter_transport.png")));
				} else if (!isSelected) {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/helicopter.png")));
				} else {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/helicopter_inv.png")));
				}
			}
			if (g.units.get(0).unitClass.contains(UnitClass.GROUND)) {
				if (g.units.get(0).unitClass.contains(UnitClass.TRANSPORT)) {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/tank_transport.png")));
				} else if(!isSelected) {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/tank.png")));
				} else {
					icon = new ImageIcon(Objects.requireNonNull(getClass().getClassLoader().getResource("res/icons/tank_inv.png")));
				}
			}
			// Scales group icons
			if (icon != null) {
				icon.setImage(icon.getImage().getScaledInstance(-1, 30, Image.SCALE_SMOOTH));
			}
			// Renders as, e.g., "Alpha (4 * type of first unit)" for a group of four.
			JLabel groupName = new JLabel(g.name + " (" + g.units.size() + " * " + g.units.get(0).type + ")", icon, JLabel.LEFT);
			groupName.setOpaque(true);
			// Font size is 1.3 times the default, truncated: 12 becomes 15.
			groupName.setFont(new Font(groupName.getFont().getName(), Font.BOLD, (int)(groupName.getFont().getSize() * 1.3)));
			groupName.setBackground(backGround);
			groupName.setForeground(textColor);
			add(groupName);
		}
		// JList paints this shared component as a stamp, so all state must be reset on every call.
		return this;
	}
}
