/*
 * Orders an attack on one unit named by a string: the JSON body carries the task name and that
 * string, the task applies to planes, helicopters, ground units and ships, and it is sent under
 * message ID 119.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class AttackTask implements Task {
	private String name = "Attack";
	public String unitToAttack = "";
	
	/**
	 * This is the only constructor, so the empty-string default of unitToAttack is always replaced
	 * by whatever the caller passes.
	 */
	public AttackTask(String unitToAttack){
		this.unitToAttack=unitToAttack;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int getMessageID() {
		return 119;
	}

	@Override
	public UnitClass[] getApplicableUnitTypes() {
		UnitClass[] result = new UnitClass[4];
		result[0] = UnitClass.PLANE;
		result[1] = UnitClass.HELICOPTER;
		result[2] = UnitClass.GROUND;
		result[3] = UnitClass.SHIP;
		return result;
	}
	
	public String getName() {
		return name;
	}
	

	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("name", name);
		jObj.put("unitToAttack", unitToAttack);
		return jObj;
	}
}
