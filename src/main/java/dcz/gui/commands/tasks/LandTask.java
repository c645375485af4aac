/*
 * Describes a helicopter landing at a map marker, with an optional duration given by durationFlag
 * and time. getJsonEntity and toString both read point.id, so point must be set first. toString
 * yields a separator-joined line: for example, Land;5;true;30.0 for a marker whose id prints as 5,
 * with time 30.
 */
package dcz.gui.commands.tasks;

import dcz.gui.Constants;
import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class LandTask implements Task {
	public String name = "Land";
	public Marker point;
	public boolean durationFlag;
	public double time;
	
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[1];
		result[0] = UnitClass.HELICOPTER;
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
		jObj.put("durationFlag", durationFlag);
		jObj.put("time", time);
		return jObj;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		sb.append(Constants.SEPARATOR);
		sb.append(point.id);
		sb.append(Constants.SEPARATOR);
		sb.append(durationFlag);
		sb.append(Constants.SEPARATOR);
		sb.append(time);
		return sb.toString();
	}

	public int getMessageID() {
		return 113;
	}
}
