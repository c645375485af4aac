package dcz.gui;

import dcz.gui.data.DataModel;
import dcz.gui.presentation.MainWindow;

public class Main {
	/**
	 * Builds the shared data model first, so the main window is created around it.
	 */
	public static void main(String[] args) throws InterruptedException {
		DataModel dataModel = new DataModel();
		new MainWindow(dataModel);
	}
}
