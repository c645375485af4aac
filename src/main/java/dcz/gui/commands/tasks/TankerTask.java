/*
 * Names the Tanker task with message ID 116 but offers it to no unit class and returns null in
 * place of a JSON body.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class TankerTask implements Task {
	public String name = "Tanker";
	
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
		return 116;
	}
}
