/*
 * Describes a carpet bombing run for planes only: a marker target plus weapon, expenditure,
 * quantity, group, altitude and carpet length settings, serialized to JSON under message ID 13.
 * The point field must be set before getJsonEntity is called, because it reads point.id.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class CarpetBombingTask implements Task {
	public String name = "CarpetBombing";
	public String attackType="Carpet";
	public Marker point;
	public WeaponFlag weaponType;
	public WeaponExpend expend;
	public double attackQty;
	public boolean groupAttack;
	public double altitude;
	public boolean altitudeEnabled;
	public double carpetLength;
	
	@Override
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[1];
		result[0] = UnitClass.PLANE;
		return result;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Unlike BombingTask, this body has no direction key, and carpetLength is added last.
	 */
	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("name", name);
		jObj.put("point", point.id);
		jObj.put("weaponType", weaponType);
		jObj.put("expend", expend);
		jObj.put("attackQty", attackQty);
		jObj.put("groupAttack", groupAttack);
		jObj.put("altitude", altitude);
		jObj.put("altitudeEnabled", altitudeEnabled);
		jObj.put("carpetLength", carpetLength);
		return jObj;
	}
	
	public int getMessageID() {
		return 13;
	}
}
