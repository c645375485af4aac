/*
 * Describes engaging targets of one TargetType within a radius of a map marker, for planes and
 * helicopters, sent under message ID 14. getJsonEntity reads point.id, so point must be set before
 * it is called; targetTypes holds a single enum constant, not a set.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class EngageTargetsInZoneTask implements Task {
	public String name = "EngageTargetsInZone";
	public Marker point;
	public double zoneRadius;
	public TargetType targetTypes;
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
		jObj.put("point", point.id);
		jObj.put("targetTypes", targetTypes);
		jObj.put("zoneRadius", zoneRadius);
		jObj.put("priority", priority);
		return jObj;
	}

	public int getMessageID() {
		return 14;
	}
	
	
}
