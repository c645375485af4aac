/*
 * Adds to Sendable the unit classes a task applies to and its display name.
 */
package dcz.gui.commands.tasks;

import dcz.gui.commands.Sendable;
import dcz.gui.data.Entities.UnitClass;

public interface Task extends Sendable {
	UnitClass[] getApplicableUnitTypes();
	String getName();
}
