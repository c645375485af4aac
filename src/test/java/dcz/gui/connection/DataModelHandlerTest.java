/*
 * Drives DataModelHandler with JSON strings and checks what lands in the shared DataModel. A
 * messageType 1 line creates a unit and its group, and messageType 6 lines update that unit.
 * Aircraft keep fuel as a percentage. Ground units instead count kilometres travelled in the same
 * field.
 */
package dcz.gui.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Target;
import dcz.gui.data.Entities.Unit;

import java.util.List;
import java.util.Map;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.junit.jupiter.api.Test;

class DataModelHandlerTest {
	private final DataModel model = new DataModel();
	private final DataModelHandler handler = new DataModelHandler(model);

	/**
	 * Each test creates a single unit per group, so the first unit of the named group is the one
	 * under test.
	 */
	private Unit unit(String group) {
		return model.getGroups().get(group).units.get(0);
	}

	@Test
	void aircraftKeepFuelInPercentAndReplaceEquipmentSensorsAndTargets() {
		handler.parseDataModelCommand("{\"messageType\":1,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"DCZType\":\"P\"}");
		handler.parseDataModelCommand("{\"messageType\":6,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"fuel\":0.5,"
				+ "\"ammo\":[{\"name\":\"AIM-9\",\"count\":2}],\"sensors\":[{\"typeName\":\"Radar\"}],"
				+ "\"detTarg\":[{\"name\":\"Old\",\"type\":\"T-72\"}]}");
		// This second status update must replace the first one's equipment, sensors and targets
		// rather than add to them. The fuel fraction 0.25 becomes 25.0 percent.
		handler.parseDataModelCommand("{\"messageType\":6,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"fuel\":0.25,"
				+ "\"point\":{\"x\":1000.5,\"y\":20,\"z\":-3},"
				+ "\"ammo\":[{\"name\":\"GBU-12\",\"count\":4}],\"sensors\":[{\"typeName\":\"TGP\"}],"
				+ "\"detTarg\":[{\"name\":\"SA-6\",\"type\":\"Kub\",\"point\":{\"x\":7,\"y\":0.5,\"z\":-100.25},\"visible\":true,\"distanceKnown\":true}]}");

		Unit viper = unit("Viper");
		assertEquals(25.0, Double.valueOf(viper.PercentFuel));
		assertEquals(new Vector3D(1000.5, 20, -3), viper.position);
		assertEquals(Map.of("GBU-12", 4), viper.equipmentList);
		assertEquals(List.of("TGP"), viper.sensorList);
		assertEquals(1, viper.knownTargets.size());
		Target target = viper.knownTargets.iterator().next();
		assertEquals("SA-6", target.name);
		assertEquals("Kub", target.type);
		assertEquals(new Vector3D(7, 0.5, -100.25), target.position);
		assertEquals(true, target.visible && target.distanceKnown);
	}

	@Test
	void groundUnitsCountKilometresTravelledFromTheirFirstPosition() {
		handler.parseDataModelCommand("{\"messageType\":1,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\"}");
		handler.parseDataModelCommand("{\"messageType\":6,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"fuel\":0.9,\"point\":{\"x\":1000.5,\"y\":0,\"z\":0}}");
		assertEquals(0.0, Double.valueOf(unit("Armor").PercentFuel));
		handler.parseDataModelCommand("{\"messageType\":6,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"point\":{\"x\":4000.5,\"y\":0,\"z\":-4000}}");
		handler.parseDataModelCommand("{\"messageType\":6,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"point\":{\"x\":4000.5,\"y\":0,\"z\":-2000}}");
		assertEquals(7.0, Double.valueOf(unit("Armor").PercentFuel), 1e-9);
	}
}
