/*
 * Describes ground units firing at a map marker within a radius, with an optional expended
 * quantity and a weapon type, sent as JSON under message ID 19. point must be set first, since
 * getJsonEntity reads point.id.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class FireAtPointTask implements Task {
	public String name = "FireAtPoint";
	public Marker point;
	public double radius;
	public double expendQty;
	/**
	 * This flag is sent alongside expendQty as a separate key; both keys are always included,
	 * whatever the flag's value.
	 */
	public boolean expendQtyEnabled;
	public WeaponFlag weaponType;
	
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[1];
		result[0] = UnitClass.GROUND;
		return result;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("point", point.id);
		jObj.put("radius", radius);
		jObj.put("expendQty", expendQty);
		jObj.put("expendQtyEnabled", expendQtyEnabled);
		jObj.put("weaponType", weaponType);
		jObj.put("name", name);
		return jObj;
	}
	
	public int getMessageID() {
		return 19;
	}
}
