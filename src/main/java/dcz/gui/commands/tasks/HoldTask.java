/*
 * Describes the parameterless Hold task for ground units only: its JSON holds just the name, and
 * it is sent under message ID 112.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class HoldTask implements Task {
	public String name = "Hold";
	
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
		jObj.put("name", name);
		return jObj;
	}

	public int getMessageID() {
		return 112;
	}
}
