package dcz.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import dcz.gui.presentation.MainWindow;
import dcz.gui.presentation.unitgui.UnitList;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/** Helpers shared by the tests: the Swing event queue, component look-up and a loopback mission server. */
public class TestSupport {

	/** Lets the queued Swing updates run, including those they queue themselves. */
	public static void flush() throws Exception {
		for (int i = 0; i < 3; i++) {
			SwingUtilities.invokeAndWait(() -> {});
		}
	}

	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(20);
		}
		flush();
	}

	public static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> filter) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && filter.test(type.cast(c))) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(findAll((Container) c, type, filter));
			}
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type) {
		return findAll(root, type, c -> true).get(0);
	}

	public static AbstractButton button(Container root, String text) {
		return findAll(root, AbstractButton.class, b -> text.equals(b.getText())).get(0);
	}

	/** Waits for the window's list to show the one group and unit received, selects the unit and picks a task. */
	public static void selectUnitAndTask(MainWindow window, String task) throws Exception {
		JList<?> list = find(find(window.getContentPane(), UnitList.class), JList.class);
		waitFor(() -> list.getModel().getSize() == 2);
		list.setSelectedIndex(1);
		flush();
		button(window.getContentPane(), task).doClick();
		flush();
	}

	/** Accepts one connection on a free loopback port and reads the program's length-prefixed frames. */
	public static class Server implements AutoCloseable {
		public final ServerSocket serverSocket;
		private Socket socket;
		private Reader in;
		private PrintWriter out;

		public Server() throws Exception {
			serverSocket = new ServerSocket(0);
		}

		public int port() {
			return serverSocket.getLocalPort();
		}

		public void accept() throws Exception {
			socket = serverSocket.accept();
			socket.setSoTimeout(5000);
			in = new InputStreamReader(socket.getInputStream());
			out = new PrintWriter(socket.getOutputStream(), true);
		}

		/** Returns the next frame whole, prefix included. */
		public String readFrame() throws Exception {
			String prefix = read(4);
			return prefix + read(Integer.parseInt(prefix.trim()));
		}

		private String read(int length) throws Exception {
			char[] buffer = new char[length];
			for (int n = 0; n < length; ) {
				int r = in.read(buffer, n, length - n);
				assertTrue(r > 0, "connection ended");
				n += r;
			}
			return new String(buffer);
		}

		public void send(String line) {
			out.println(line);
		}

		@Override
		public void close() throws Exception {
			if (socket != null) {
				socket.close();
			}
			serverSocket.close();
		}
	}
}
