/*
 * Holds the fields of a Follow task but offers it to no unit class and returns null in place of a
 * JSON body. Only its name and message ID 111 are usable, so callers must expect null from
 * getJsonEntity.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.UnitClass;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.json.JSONObject;

public class FollowTask implements Task {
	public String name = "Follow";
	public Vector3D pos;
	public double lastWptIndex;
	public boolean lastWptIndexFlag;
	public Group groupID;
	
	@Override
	public UnitClass[] getApplicableUnitTypes() {
		// An empty array means no unit class is offered this task.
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
		return 111;
	}
	
}
