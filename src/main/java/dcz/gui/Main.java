package dcz.gui;

import dcz.gui.connection.Connection;
import dcz.gui.connection.ConsoleConnection;
import dcz.gui.connection.IPConnection;
import dcz.gui.data.DataModel;
import dcz.gui.presentation.MainWindow;

public class Main {
	/**
	 * Builds the shared data model first, so the main window is created around it. The argument
	 * "console" reads and writes the messages on standard input and output instead of TCP.
	 */
	public static void main(String[] args) throws InterruptedException {
		DataModel dataModel = new DataModel();
		Connection connection = args.length > 0 && args[0].equals("console") ? new ConsoleConnection(dataModel) : new IPConnection(dataModel);
		new MainWindow(dataModel, connection);
	}
}
