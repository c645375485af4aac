/*
 * Runs the main window over a ConsoleConnection. Standard input and output are swapped for
 * in-memory streams, so a unit arrives from stdin and the task set through the window appears as
 * JSON on stdout. Both streams and the window are restored or disposed in the finally block, even
 * when an assertion fails.
 */
package dcz.gui.presentation;

import static dcz.gui.TestSupport.button;
import static dcz.gui.TestSupport.selectUnitAndTask;
import static dcz.gui.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dcz.gui.connection.ConsoleConnection;
import dcz.gui.data.DataModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ConsoleWindowTest {

	@Test
	void consoleConnectionReadsStandardInputAndPrintsTasks() throws Exception {
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		DataModel dataModel = new DataModel();
		ConsoleConnection connection = new ConsoleConnection(dataModel);
		MainWindow window = new MainWindow(dataModel, connection);
		try {
			// The leading empty line checks that a blank input line is skipped before the unit
			// message.
			System.setIn(new ByteArrayInputStream(
					"\n{\"messageType\":1,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\"}\n".getBytes()));
			// The stream must be swapped before connect, so the task printed later goes into the
			// buffer.
			System.setOut(new PrintStream(printed, true));
			connection.connect("", 0);
			selectUnitAndTask(window, "EWR");
			button(window.getContentPane(), "Set").doClick();
			String out = printed.toString();
			// Parsing starts at the first brace because the printed output may hold other text
			// before the JSON.
			JSONObject task = new JSONObject(out.substring(out.indexOf('{')));
			// The EWR task is expected to go out as messageType 17, addressed to the unit and
			// group selected.
			assertEquals(17, task.getInt("messageType"));
			assertEquals("Tank-1", task.getString("unitName"));
			assertEquals("Armor", task.getString("groupName"));
			connection.disconnect();
			waitFor(() -> !connection.isConnected());
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
			window.dispose();
		}
	}
}
