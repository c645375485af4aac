/*
 * Describes a plane following another group, given by the groupID string, at a set distance,
 * elevation and interval, optionally up to a waypoint index. The JSON carries every field as set,
 * under message ID 110. No field is dereferenced, so unset doubles and booleans go out as 0.0 and
 * false.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class FollowBigFormationTask implements Task {
	public String name = "FollowBigFormation";
	public double distance;
	public double elevation;
	public double interval;
	public boolean lastWptIndexFlag;
	public double lastWptIndex;
	public String groupID;
	
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[1];
		result[0] = UnitClass.PLANE;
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
		jObj.put("lastWptIndexFlag", lastWptIndexFlag);
		jObj.put("lastWptIndex", lastWptIndex);
		jObj.put("groupID", groupID);
		return jObj;
	}
	
	public int getMessageID() {
		return 110;
	}
}
