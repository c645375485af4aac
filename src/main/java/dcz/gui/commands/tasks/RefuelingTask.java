/*
 * Names the Refueling task with message ID 115 but offers it to no unit class and returns null in
 * place of a JSON body, so callers get no body to send.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class RefuelingTask implements Task {
	public String name = "Refueling";
	
	@Override
	public UnitClass[] getApplicableUnitTypes() {
		return new UnitClass[0]; //nem tamogatott feladat
	}

	@Override
	public String getName() {
		return name;
	}
	

	@Override
	public JSONObject getJsonEntity() {
		return null; //nem tamogatott feladat
	}

	@Override
	public int getMessageID() {
		return 115;
	}
}
