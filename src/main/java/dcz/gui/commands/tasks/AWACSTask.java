/*
 * Describes an AWACS task with no parameters: it serializes to a JSON object holding only its
 * name, applies to planes and helicopters, and is sent under message ID 11.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class AWACSTask implements Task {
	public String name = "AWACS";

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
		return jObj;
	}
	
	@Override
	public String toString(){
		return name;
	}

	@Override
	public int getMessageID() {
		return 11; 
	}
	
}
