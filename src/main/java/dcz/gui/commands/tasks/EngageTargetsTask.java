/*
 * Describes engaging targets of one TargetType up to a maximum distance, with a priority, for
 * planes and helicopters. The JSON carries those three values and the name, and the task is sent
 * under message ID 15.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class EngageTargetsTask implements Task{
	public String name = "EngageTargets";
	public TargetType targetTypes;
	public double maxDist;
	public double priority;
	
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[2];
		result[0] = UnitClass.PLANE;
		result[1] = UnitClass.HELICOPTER;
		return result;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("name", name);
		jObj.put("targetTypes", targetTypes);
		jObj.put("maxDist", maxDist);
		jObj.put("priority", priority);
		return jObj;
	}

	public int getMessageID() {
		return 15;
	}
	
	
}
