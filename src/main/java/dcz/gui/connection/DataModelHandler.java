/*
 * Applies one JSON message to the shared DataModel. The integer messageType chooses the action: 1
 * adds and 2 removes a unit, 3 and 5 add a marker, 4 removes one, and 6 builds a Unit from fuel,
 * position, ammunition, sensors and detected targets and hands it to updateUnit. A missing
 * messageType reads as 0, which, like any other unlisted value, changes nothing. Both connection
 * classes call parseDataModelCommand once per received line.
 */
package dcz.gui.connection;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.Target;
import dcz.gui.data.Entities.Unit;
import dcz.gui.data.Entities.UnitClass;

import java.util.EnumSet;
import java.util.LinkedList;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataModelHandler
{
	private DataModel dataModel;

	public DataModelHandler(DataModel dataModel)
	{
		this.dataModel = dataModel;
	}

	public void parseDataModelCommand(String command)
	{
		// Throws JSONException when the text is not a JSON object; the connection readers catch it
		// and skip the line.
		JSONObject jsonO = new JSONObject(command);
		int commandCase = 0;
		if( jsonO.has("messageType") )
		{
			commandCase = jsonO.getInt("messageType");
		}
		switch( commandCase )
		{
			// Case 1 means new Unit!
			case 1:
				LinkedList<UnitClass> unitTypes = new LinkedList<>();
				// A unit message without DCZType is ignored, whatever other fields it has.
				if( jsonO.has("DCZType") )
				{
					// Each character of DCZType is looked up on its own as a UnitClass code, so a
					// three-character string makes three lookups.
					for( char c : jsonO.getString("DCZType").toCharArray() )
					{
						unitTypes.add(UnitClass.getValueOf(String.valueOf(c)));
					}

					// Copying into an EnumSet drops repeated codes, so the same character twice
					// yields one member.
					EnumSet<UnitClass> typeSet = EnumSet.noneOf(UnitClass.class);
					typeSet.addAll(unitTypes);

					String unitName = jsonO.has("unitName") ? jsonO.getString("unitName") : "";
					String groupName = jsonO.has("groupName") ? jsonO.getString("groupName") : "";
					String DCSType = jsonO.has("DCSType") ? jsonO.getString("DCSType") : "";


					dataModel.addUnit(new Unit(unitName, groupName, typeSet, DCSType));
				}
				break;
			// Case 2 means unit died!
			case 2:
				System.out.println("ConnectionHandler: UNIT DIED! " + jsonO.toString());
				unitTypes = new LinkedList<>();
				if( jsonO.has("DCZType") )
				{
					for( char c : jsonO.getString("DCZType").toCharArray() )
					{
						unitTypes.add(UnitClass.getValueOf(String.valueOf(c)));
					}

					EnumSet<UnitClass> typeSet = EnumSet.noneOf(UnitClass.class);
					typeSet.addAll(unitTypes);

					String unitName = jsonO.has("unitName") ? jsonO.getString("unitName") : "";
					String groupName = jsonO.has("groupName") ? jsonO.getString("groupName") : "";
					String DCSType = jsonO.has("DCSType") ? jsonO.getString("DCSType") : "";


					// removeUnit receives a newly built Unit, not the stored instance, so which
					// unit goes depends on how DataModel matches units.
					dataModel.removeUnit(new Unit(unitName, groupName, typeSet, DCSType));
				}
				break;
			// Case 3 means new Marker!
			case 3:
				System.out.println("ConnectionHandler: NEW MARKER! " + jsonO.toString());
				if( jsonO.has("markerID") )
				{
					// The enclosing check already requires markerID, so its empty fallback never
					// applies; only markerText can default to empty.
					String MarkerID = jsonO.has("markerID") ? jsonO.getString("markerID") : "";
					String MarkerName = jsonO.has("markerText") ? jsonO.getString("markerText") : "";
					dataModel.addMarker(new Marker(MarkerID, MarkerName));
				}
				break;
			// Case 4 means marker removed!
			case 4:
				System.out.println("ConnectionHandler: MARKER REMOVED! " + jsonO.toString());
				if( jsonO.has("markerID") )
				{
					String MarkerID = jsonO.has("markerID") ? jsonO.getString("markerID") : "";
					String MarkerName = jsonO.has("markerText") ? jsonO.getString("markerText") : "";
					dataModel.removeMarker(new Marker(MarkerID, MarkerName));
				}
				break;
			// Case 5 means marker renamed!
			case 5:
				System.out.println("ConnectionHandler: MARKER RENAMED! " + jsonO.toString());
				if( jsonO.has("markerID") )
				{
					String MarkerID = jsonO.has("markerID") ? jsonO.getString("markerID") : "";
					String MarkerName = jsonO.has("markerText") ? jsonO.getString("markerText") : "";
					// A rename goes through addMarker with the existing ID and the new text; there
					// is no separate rename call.
					dataModel.addMarker(new Marker(MarkerID, MarkerName));
				}
				break;
			// Case 6 means unit update!
			case 6:
				EnumSet<UnitClass> typeSet = EnumSet.noneOf(UnitClass.class);

				String unitName = jsonO.has("unitName") ? jsonO.getString("unitName") : "";
				String groupName = jsonO.has("groupName") ? jsonO.getString("groupName") : "";
				String DCSType = jsonO.has("DCSType") ? jsonO.getString("DCSType") : "";
				String DCZType = jsonO.has("DCZType") ? jsonO.getString("DCZType") : "";
				double fuel = jsonO.has("fuel") ? jsonO.getDouble("fuel") : 100;

				Unit u = new Unit(unitName, groupName, typeSet, DCSType);
				// The fraction is scaled to a percent and kept as text with its decimal part: a
				// fuel of 0.75 is stored as "75.0".
				u.PercentFuel = String.valueOf(fuel * 100);

				double pUX = 0;
				double pUY = 0;
				double pUZ = 0;
				if( jsonO.has("point") && jsonO.get("point") instanceof JSONObject )
				{

					JSONObject point = jsonO.getJSONObject("point");

					// Any JSON number counts as a coordinate, whole (5) or decimal (1000.5). A
					// missing or non-numeric value falls back to 0. With no point, the position is
					// the origin.
					pUX = point.has("x") && point.get("x") instanceof Number ? point.getDouble("x") : 0;
					pUY = point.has("y") && point.get("y") instanceof Number ? point.getDouble("y") : 0;
					pUZ = point.has("z") && point.get("z") instanceof Number ? point.getDouble("z") : 0;
				}
				u.position = new Vector3D(pUX, pUY, pUZ);

				if( jsonO.has("ammo") && jsonO.get("ammo") instanceof JSONArray )
				{
					JSONArray ammo = jsonO.getJSONArray("ammo");
					// Entries that are not JSON objects are skipped, as are the whole ammo,
					// sensors and detTarg blocks when they are not arrays.
					for( Object value : ammo )
					{
						if( value != null && value instanceof JSONObject )
						{
							JSONObject entry = (JSONObject) value;
							String name = entry.has("name") ? entry.getString("name") : "";
							// Only a value parsed as an Integer counts; a decimal such as 2.5 or a
							// quoted "2" is stored as 0.
							int count = entry.has("count") && entry.get("count") instanceof Integer ? entry.getInt("count") : 0;
							u.equipmentList.put(name, count);
						}
					}
				}
				if( jsonO.has("sensors") && jsonO.get("sensors") instanceof JSONArray )
				{
					JSONArray sensors = jsonO.getJSONArray("sensors");
					for( Object value : sensors )
					{
						if( value != null && value instanceof JSONObject )
						{
							JSONObject entry = (JSONObject) value;
							String typeName = entry.has("typeName") ? entry.getString("typeName") : "";
							// An entry without typeName still adds an empty string instead of
							// being skipped.
							u.sensorList.add(typeName);
						}
					}
				}
				if( jsonO.has("detTarg") && jsonO.get("detTarg") instanceof JSONArray )
				{
					JSONArray detTarg = jsonO.getJSONArray("detTarg");
					for( Object value : detTarg )
					{
						if( value != null && value instanceof JSONObject )
						{
							JSONObject entry = (JSONObject) value;
							String name = entry.has("name") ? entry.getString("name") : "";
							String type = entry.has("type") ? entry.getString("type") : "";
							double pX = 0, pY = 0, pZ = 0;
							if( entry.has("point") && entry.get("point") instanceof JSONObject )
							{
								JSONObject point = entry.getJSONObject("point");

								pX = point.has("x") && point.get("x") instanceof Number ? point.getDouble("x") : 0;
								pY = point.has("y") && point.get("y") instanceof Number ? point.getDouble("y") : 0;
								pZ = point.has("z") && point.get("z") instanceof Number ? point.getDouble("z") : 0;

							}
							// Only a JSON boolean true sets these flags; a missing key or the
							// string "true" leaves them false.
							boolean visible = entry.has("visible") && entry.get("visible") instanceof Boolean ? entry.getBoolean("visible") : false;
							boolean distanceKnown = entry.has("distanceKnown") && entry.get("distanceKnown") instanceof Boolean ? entry.getBoolean("distanceKnown") : false;

							// Each listed target becomes a new Target, so the unit carries only
							// the targets from this message.
							Target tar = new Target();

							tar.distanceKnown = distanceKnown;
							tar.visible = visible;
							tar.type = type;
							tar.name = name;
							tar.position = new Vector3D(pX, pY, pZ);
							u.knownTargets.add(tar);
						}
					}
				}

				// The Unit handed over is newly built, not fetched from the model, so how it
				// merges with the stored unit is up to updateUnit.
				dataModel.updateUnit(u);
				break;
		}
	}
}
