/*
 * Describes the parameterless Reset task for planes, helicopters, ground units and ships. JSON and
 * toString both give just the name, and the task is sent under message ID 10.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class ResetTask implements Task {
	private String name = "Reset";

	@Override
	public String toString(){
		return name;
	}

	@Override
	public int getMessageID() {
		return 10;
	}

	@Override
	public UnitClass[] getApplicableUnitTypes() {
		// These are the same four classes as AttackTask's; TRANSPORT is left out.
		UnitClass[] result = new UnitClass[4];
		result[0] = UnitClass.PLANE;
		result[1] = UnitClass.HELICOPTER;
		result[2] = UnitClass.GROUND;
		result[3] = UnitClass.SHIP;
		return result;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("name", name);
		return jObj;
	}
}
