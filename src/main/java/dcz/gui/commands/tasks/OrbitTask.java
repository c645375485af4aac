/*
 * Describes planes or helicopters orbiting in a race-track or circle pattern around markers at a
 * given speed and altitude, sent as JSON under message ID 114. getJsonEntity reads both point.id
 * and point2.id, so both markers must be set, whichever pattern is chosen.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class OrbitTask implements Task {
	public String name = "Orbit";
	public OrbitPattern pattern;
	public Marker point;
	public Marker point2;
	public double speed;
	public double altitude;
	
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
		jObj.put("pattern", pattern);
		jObj.put("point", point.id);
		jObj.put("point2", point2.id);
		jObj.put("speed", speed);
		jObj.put("altitude", altitude);
		return jObj;
	}

	public int getMessageID() {
		return 114;
	}
	
	public enum OrbitPattern{
		RACE_TRACK ("Race-Track"),
		CIRCLE ("Circle");
		
		/**
		 * This is a package-private display label for each pattern; the JSON holds the enum
		 * constant itself, not this string.
		 */
		String name;
		
		private OrbitPattern(String name){
			this.name=name;
		}
	}
}
