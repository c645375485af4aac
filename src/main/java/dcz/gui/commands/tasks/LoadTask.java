/*
 * Describes the parameterless Load task, offered only to the TRANSPORT unit class. JSON and
 * toString both give just the name, and the task is sent under message ID 117.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class LoadTask implements Task{
	private String name = "Load";
	
	@Override
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[1];
		result[0] = UnitClass.TRANSPORT;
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
		return 117;
	}
}
