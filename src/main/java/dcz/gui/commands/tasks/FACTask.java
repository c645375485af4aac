/*
 * Describes the FAC task for planes, helicopters and ground units: a radio frequency and
 * modulation, a callsign name and number, and a priority, sent as JSON under message ID 18. The
 * two nested enums hold the choices for modulation and callname, each pairing a display string
 * with a numeric ID.
 */
package dcz.gui.commands.tasks;

import dcz.gui.data.Entities.UnitClass;

import org.json.JSONObject;

public class FACTask implements Task {
	public String name = "FAC";
	public double frequency;
	public RadioModulation modulation;
	public JTACCallSign callname;
	public double callsignNum;	
	public double priority;
	
	public UnitClass[] getApplicableUnitTypes(){
		UnitClass[] result = new UnitClass[3];
		result[0] = UnitClass.PLANE;
		result[1] = UnitClass.HELICOPTER;
		result[2] = UnitClass.GROUND;
		return result;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public JSONObject getJsonEntity() {
		JSONObject jObj = new JSONObject();
		jObj.put("name", name);
		jObj.put("frequency", frequency);
		// modulation and callname go into the JSON as enum objects, not as their value or
		// callsignID fields.
		jObj.put("modulation", modulation);
		jObj.put("callname", callname);
		jObj.put("callsignNum", callsignNum);
		jObj.put("priority", priority);
		return jObj;
	}

	public int getMessageID() {
		return 18;
	}
	
	/**
	 * Each constant pairs its label with an index: AM is 0 and FM is 1.
	 */
	public enum RadioModulation{
		AM ("AM",0),
		FM ("FM",1);
		
		public String value;
		public int id;
		
		private RadioModulation(String value, int id) {
			this.value = value;
			this.id = id;
		}
	}

	/**
	 * Callsign IDs run from 1 to 19 in declaration order, so AXEMAN is 1 and BADGER is 19. The IDs
	 * are stored explicitly, so reordering the constants does not change any ID.
	 */
	public enum JTACCallSign{
		AXEMAN ("Axeman", 1),
		DARKNIGHT ("Darknight", 2),
		WARRIOR ("Warrior",3),
		POINTER ("Pointer",4),
		EYEBALL ("Eyeball",5),
		MOONBEAM ("Moonbeam",6),
		WHIPLASH ("Whiplash",7),
		FINGER ("Finger",8),
		PINPOINT ("Pinpoint",9),
		FERRET ("Ferret",10),
		SHABA ("Shaba", 11),
		PLAYBOY ("Playboy", 12),
		HAMMER ("Hammer", 13),
		JAGUAR ("Jaguar", 14),
		DEATHSTAR ("Deathstar", 15),
		ANVIL ("Anvil", 16),
		FIREFLY ("Firefly", 17),
		MANTIS ("Mantis", 18),
		BADGER ("Badger", 19);
		
		public int callsignID;
		public String name;
		
		private JTACCallSign(String name,int callsignID){
			this.name = name;
			this.callsignID = callsignID;
		}
	}
}
