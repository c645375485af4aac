/*
 * Tests IPConnection against a loopback Server. Connecting first sends the length-prefixed
 * "connected" frame. The connection's reader thread then feeds received lines into the DataModel.
 * An IPConnectionHandler run on a finite stream must stop by itself once the stream ends.
 */
package dcz.gui.connection;

import static dcz.gui.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dcz.gui.TestSupport.Server;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.UnitClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class IPConnectionTest {

	@Test
	void connectingToAClosedPortFails() throws Exception {
		int port;
		// The port is bound and then freed, so nothing listens on it, and connect must throw
		// IOException.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		assertThrows(IOException.class, () -> new IPConnection(new DataModel()).connect("localhost", port));
	}

	@Test
	void receivedLinesWithAndWithoutPrefixReachTheModel() throws Exception {
		DataModel model = new DataModel();
		IPConnection connection = new IPConnection(model);
		try (Server server = new Server()) {
			connection.connect("localhost", server.port());
			server.accept();
			// Each frame carries its text's length right-aligned in four characters, so the
			// 12-character text follows "  12".
			assertEquals("  121;connected;", server.readFrame());

			// An empty line and a non-JSON line come first. The later lines must still reach the
			// model, which shows that bad input does not stop the reader.
			server.send("");
			server.send("not json");
			server.send("{\"messageType\":1,\"unitName\":\"Huey-1\",\"groupName\":\"Lift\",\"DCZType\":\"HT\",\"DCSType\":\"UH-1H\"}");
			// Lines may start with a four-character length prefix before the JSON, and both forms
			// are expected to be parsed. DCZType "HT" maps to HELICOPTER plus TRANSPORT.
			server.send("  99{\"messageType\":1,\"unitName\":\"Huey-2\",\"groupName\":\"Lift\",\"DCZType\":\"H\",\"DCSType\":\"UH-1H\"}");
			server.send("{\"messageType\":1,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\",\"DCSType\":\"T-72\"}");
			server.send("  42{\"messageType\":3,\"markerID\":\"1\",\"markerText\":\"Alpha\"}");
			server.send("{\"messageType\":3,\"markerID\":\"2\",\"markerText\":\"Bravo\"}");
			// Markers come last on the connection, so once both exist, every earlier line has been
			// handled too.
			waitFor(() -> model.getMarkers().size() == 2);
			assertEquals(EnumSet.of(UnitClass.HELICOPTER, UnitClass.TRANSPORT), model.getGroups().get("Lift").units.get(0).unitClass);
			assertEquals("UH-1H", model.getGroups().get("Lift").units.get(0).type);
			assertEquals(2, model.getGroups().get("Lift").units.size());
			assertEquals("Alpha", model.getMarkers().get("1").text);

			server.send("{\"messageType\":2,\"unitName\":\"Huey-1\",\"groupName\":\"Lift\",\"DCZType\":\"HT\"}");
			// Tank-1 is the only unit of Armor, so removing it must also drop the group, which the
			// later assertNull checks.
			server.send("{\"messageType\":2,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\"}");
			server.send("{\"messageType\":4,\"markerID\":\"1\"}");
			server.send("{\"messageType\":5,\"markerID\":\"2\",\"markerText\":\"Charlie\"}");
			waitFor(() -> model.getMarkers().size() == 1 && model.getMarkers().get("2").text.equals("Charlie"));
			assertEquals("Huey-2", model.getGroups().get("Lift").units.get(0).name);
			assertEquals(1, model.getGroups().get("Lift").units.size());
			assertNull(model.getGroups().get("Armor"));
			assertFalse(model.getMarkers().containsKey("1"));
			connection.disconnect();
		}
	}

	@Test
	void readerEndsWhenTheServerClosesTheConnection() throws Exception {
		// The stream ends after one line, so the handler's run must return rather than wait. The
		// join is capped at five seconds so a hang fails the test instead of blocking it.
		Thread reader = new Thread(new IPConnectionHandler(new DataModel(), new ByteArrayInputStream("{\"messageType\":4,\"markerID\":\"1\"}\n".getBytes())));
		reader.start();
		reader.join(5000);
		assertFalse(reader.isAlive());
	}
}
