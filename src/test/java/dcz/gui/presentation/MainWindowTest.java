/*
 * Tests the assembled MainWindow end to end. The window is connected over IPConnection to a
 * loopback Server, and the server reads the frames that buttons and menu items send. Setup must
 * accept the connection and take the "connected" frame before building the window, so each test's
 * first readFrame returns a task.
 */
package dcz.gui.presentation;

import static dcz.gui.TestSupport.button;
import static dcz.gui.TestSupport.find;
import static dcz.gui.TestSupport.findAll;
import static dcz.gui.TestSupport.flush;
import static dcz.gui.TestSupport.selectUnitAndTask;
import static dcz.gui.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dcz.gui.TestSupport.Server;
import dcz.gui.connection.IPConnection;
import dcz.gui.data.DataModel;
import dcz.gui.presentation.taskgui.taskbuttons.TaskButton;
import dcz.gui.presentation.unitgui.UnitList;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainWindowTest {
	private final DataModel dataModel = new DataModel();
	private Server server;
	private MainWindow window;

	@BeforeEach
	void open() throws Exception {
		server = new Server();
		IPConnection connection = new IPConnection(dataModel);
		connection.connect("localhost", server.port());
		server.accept();
		// This frame has to be consumed here, or it would be taken for the first task frame.
		assertEquals("  121;connected;", server.readFrame());
		window = new MainWindow(dataModel, connection);
		flush();
	}

	@AfterEach
	void close() throws Exception {
		window.dispose();
		server.close();
	}

	@Test
	void windowOpensWithMenuUnitListTasksAndButtons() {
		assertEquals("Tactical Commander Interface", window.getTitle());
		JMenu menu = window.getJMenuBar().getMenu(0);
		assertEquals("Connection", menu.getText());
		assertEquals("Connect", menu.getItem(0).getText());
		assertEquals("Disconnect", menu.getItem(1).getText());
		assertEquals(1, findAll(window.getContentPane(), UnitList.class, c -> true).size());
		assertEquals("Tasks", find(window.getContentPane(), JTabbedPane.class).getTitleAt(0));
		// Eighteen task buttons and two info tables, the equipment table and the targets table,
		// are expected in the layout.
		assertEquals(18, findAll(window.getContentPane(), TaskButton.class, c -> true).size());
		assertEquals(2, findAll(window.getContentPane(), JTable.class, c -> true).size());
		for (String name : new String[] {"Reset", "Set", "Push"}) {
			assertTrue(button(window.getContentPane(), name).isShowing());
		}
	}

	@Test
	void setPushResetAttackAndDisconnectReachTheServer() throws Exception {
		server.send("{\"messageType\":1,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"DCZType\":\"G\",\"DCSType\":\"T-72\"}");
		// Giving the tank one detected target fills a row in the targets table, which the Attack
		// click below relies on.
		server.send("{\"messageType\":6,\"unitName\":\"Tank-1\",\"groupName\":\"Armor\",\"detTarg\":[{\"name\":\"SA-6\",\"type\":\"Kub\"}]}");
		selectUnitAndTask(window, "Hold");

		button(window.getContentPane(), "Set").doClick();
		// Set and Push send the same task, messageType 112, and differ only in isPush. Reset sends
		// messageType 10.
		assertFrame(server.readFrame(), 112, false);
		button(window.getContentPane(), "Push").doClick();
		assertFrame(server.readFrame(), 112, true);
		button(window.getContentPane(), "Reset").doClick();
		assertFrame(server.readFrame(), 10, false);

		// The targets table is the one with six columns. Column 5 holds the Attack buttons drawn
		// by ButtonColumn.
		JTable targets = findAll(window.getContentPane(), JTable.class, t -> t.getColumnCount() == 6).get(0);
		Rectangle cell = targets.getCellRect(0, 5, true);
		// A synthetic click two pixels inside the first row's button cell goes through
		// ButtonColumn.mouseClicked, which passes model row 0 to the attack action. That action
		// must send messageType 119 naming the target.
		targets.dispatchEvent(new MouseEvent(targets, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		JSONObject attack = assertFrame(server.readFrame(), 119, false);
		assertEquals("SA-6", attack.getString("unitToAttack"));

		// The second item of the Connection menu is Disconnect. It must send the 15-character
		// "disconnected" frame and clear all groups from the model.
		window.getJMenuBar().getMenu(0).getItem(1).doClick();
		assertEquals("  151;disconnected;", server.readFrame());
		assertTrue(dataModel.getGroups().isEmpty());
	}

	@Test
	void aTaskWithATextInANumberFieldIsNotSentAndTheUserIsTold() throws Exception {
		// A marker has to exist because the Bombing options pick a point from the marker list.
		server.send("{\"messageType\":1,\"unitName\":\"Viper-1\",\"groupName\":\"Viper\",\"DCZType\":\"P\"}");
		server.send("{\"messageType\":3,\"markerID\":\"7\",\"markerText\":\"Alpha\"}");
		waitFor(() -> dataModel.getMarkers().size() == 1);
		selectUnitAndTask(window, "Bombing");
		// The attack quantity field is found by its default text "1".
		JTextField attackQty = findAll(window.getContentPane(), JTextField.class, f -> "1".equals(f.getText())).get(0);
		attackQty.setText("two");
		// Set is clicked with invokeLater because the error dialog is modal. An invokeAndWait here
		// would not return until the dialog closed.
		SwingUtilities.invokeLater(() -> button(window.getContentPane(), "Set").doClick());
		waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog) {
				SwingUtilities.invokeAndWait(w::dispose);
			}
		}
		attackQty.setText("2");
		// No frame is expected from the rejected click, so the next frame read must be this
		// Bombing task with attackQty 2.
		SwingUtilities.invokeAndWait(() -> button(window.getContentPane(), "Set").doClick());
		JSONObject bombing = new JSONObject(server.readFrame().substring(4));
		assertEquals("Bombing", bombing.getString("name"));
		assertEquals(2, bombing.getInt("attackQty"));
	}

	/**
	 * Strips the four-character prefix and checks it equals the text length formatted as "%4d". It
	 * also checks the message type, the push flag and that the task is addressed to Tank-1 of
	 * Armor.
	 */
	private static JSONObject assertFrame(String frame, int messageType, boolean isPush) {
		String text = frame.substring(4);
		assertEquals(String.format("%4d", text.length()), frame.substring(0, 4));
		JSONObject json = new JSONObject(text);
		assertEquals(messageType, json.getInt("messageType"));
		assertEquals(isPush, json.getBoolean("isPush"));
		assertEquals("Tank-1", json.getString("unitName"));
		assertEquals("Armor", json.getString("groupName"));
		return json;
	}
}
