/*
 * Describes a bombing run against a map marker, with weapon, expenditure, quantity, heading, group
 * and altitude settings. Callers fill the public fields directly, then getJsonEntity or toString
 * reads them. Both methods dereference point.id, so point must be set before either is called.
 * toString joins the same nine values with the shared separator, in the same order as the JSON
 * keys.
 */
package dcz.gui.commands.tasks;

import dcz.gui.Constants;
import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class BombingTask implements Task {
	public String name = "Bombing";
	public Marker point;
	public WeaponFlag weaponType;
	public WeaponExpend expend;
	public double attackQty;
	public double direction;
	public boolean groupAttack;
	public double altitude;
	public boolean altitudeEnabled;
	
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
		jObj.put("weaponType", weaponType);
		jObj.put("expend", expend);
		jObj.put("attackQty", attackQty);
		jObj.put("direction", direction);
		jObj.put("groupAttack", groupAttack);
		jObj.put("altitude", altitude);
		jObj.put("altitudeEnabled", altitudeEnabled);
		return jObj;
	}

	/**
	 * Yields
	 * name;pointId;weaponType;expend;attackQty;direction;groupAttack;altitude;altitudeEnabled.
	 * Doubles print in Java form, so an attackQty of 2 appears as 2.0 and a heading of 90 as 90.0;
	 * booleans print as true or false.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		sb.append(Constants.SEPARATOR);
		sb.append(point.id);
		sb.append(Constants.SEPARATOR);
		sb.append(weaponType);
		sb.append(Constants.SEPARATOR);
		sb.append(expend);
		sb.append(Constants.SEPARATOR);
		sb.append(attackQty);
		sb.append(Constants.SEPARATOR);
		sb.append(direction);
		sb.append(Constants.SEPARATOR);
		sb.append(groupAttack);
		sb.append(Constants.SEPARATOR);
		sb.append(altitude);
		sb.append(Constants.SEPARATOR);
		sb.append(altitudeEnabled);
		return sb.toString();
	}
	
	public int getMessageID() {
		return 12;
	}
}
