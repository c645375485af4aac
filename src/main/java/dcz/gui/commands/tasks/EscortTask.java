/*
 * Describes escorting another group, named by the groupID string, at a given distance, elevation
 * and interval, while engaging targets of one TargetType up to engagementDistMax. Every public
 * field is written to JSON as set, under message ID 16, for planes and helicopters.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class EscortTask implements Task {
	public String name = "Escort";
	public double distance;
	public double elevation;
	public double interval;
	public TargetType targetTypes;
	/**
	 * The flag and the index are sent as separate keys; this class does not tie one to the other.
	 */
	public boolean lastWptIndexFlag;
	public double lastWptIndex;
	public String groupID;
	public double engagementDistMax;
	
	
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
		jObj.put("distance", distance);
		jObj.put("elevation", elevation);
		jObj.put("interval", interval);
		jObj.put("targetTypes", targetTypes);
		jObj.put("lastWptIndexFlag", lastWptIndexFlag);
		jObj.put("lastWptIndex", lastWptIndex);
		jObj.put("groupID", groupID);
		jObj.put("engagementDistMax", engagementDistMax);
		return jObj;
	}

	public int getMessageID() {
		return 16;
	}
}
