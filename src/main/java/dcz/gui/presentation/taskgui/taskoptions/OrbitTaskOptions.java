package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.OrbitTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Options panel for an OrbitTask: two marker choices, the orbit pattern, speed and altitude.
 */
public class OrbitTaskOptions extends TaskOptions
{
	private MarkerOptionalComboBox waypointOneComboBox;
	private MarkerOptionalComboBox waypointTwoComboBox;

	private JComboBox orbitPatternTypeComboBox;
	private JTextField speedTextField;
	private JTextField altitudeTextField;


	public OrbitTaskOptions(DataModel dataModel)
	{
		// Setup a vertical box layout for the options
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Create combo box for selecting the waypoint 1
		waypointOneComboBox = new MarkerOptionalComboBox(dataModel);

		// Add this combo box to the data model to watch for changes
		dataModel.addObserver(waypointOneComboBox);

		// Style and add the field to the task options panel
		add(new JLabel("Point 1 Marker"));
		add(waypointOneComboBox);

		// Create combo box for selecting the waypoint 2
		waypointTwoComboBox = new MarkerOptionalComboBox(dataModel);

		// Add this combo box to the data model to watch for changes
		dataModel.addObserver(waypointTwoComboBox);

		// Style and add the field  to the task options panel
		add(new JLabel("Point 2 Marker"));
		add(waypointTwoComboBox);

		// Create a combo box for all orbit pattern types
		JPanel orbitPatternPanel = new JPanel();
		orbitPatternTypeComboBox = new JComboBox();
		for (OrbitTask.OrbitPattern value : OrbitTask.OrbitPattern.values()) {
			orbitPatternTypeComboBox.addItem(value);
		}
		// Preselect CIRCLE so the task gets a pattern even if the user never touches the list.
		orbitPatternTypeComboBox.setSelectedItem(OrbitTask.OrbitPattern.CIRCLE);

		// Style and add the field to the task options panel
		orbitPatternPanel.add(new JLabel("Orbit Pattern type: "));
		orbitPatternPanel.add(orbitPatternTypeComboBox);
		add(orbitPatternPanel);

		// Create text field to enter speed
		JPanel speedPanel = new JPanel();
		// The default speed is -1, which the tooltip describes as disabled.
		speedTextField = new JTextField("-1", 6);
		speedTextField.setHorizontalAlignment(JTextField.RIGHT);

		// Style and add text field to task options panel
		speedPanel.add(new JLabel("Speed (m/s): "));
		speedTextField.setToolTipText("Speed in meters per second the AI will orbit at. If no speed is defined then the AI will orbit at 1.5 their stall speed. -1 to disable.");
		speedPanel.add(speedTextField);
		add(speedPanel);


		// Create text field to enter altitude
		JPanel altitudePanel = new JPanel();
		// The default altitude is -1, which the tooltip describes as disabled.
		altitudeTextField = new JTextField("-1", 6);
		altitudeTextField.setHorizontalAlignment(JTextField.RIGHT);

		// Style and add text field to task options panel
		altitudePanel.add(new JLabel("Altitude of attacks (meters): "));
		altitudeTextField.setToolTipText("Altitude in meters the AI will orbit at. If not defined the altitude of their current waypoint will be used. -1 to disable.");
		altitudePanel.add(altitudeTextField);
		add(altitudePanel);
	}

	/**
	 * Other task types are ignored without error.
	 */
	@Override
	void setTaskOptions(Task task_)
	{
		// Only apply options to this specific task type
		if(task_ instanceof OrbitTask)
		{
			// Cast object
			OrbitTask orbitTask = (OrbitTask)task_;

			// Save the selected markers for point1 and point2
			orbitTask.point = (Marker) waypointOneComboBox.getSelectedItem();
			// Markers are written to the task first, so they are already stored if parsing a
			// number below throws.
			orbitTask.point2 = (Marker) waypointTwoComboBox.getSelectedItem();

			// Save value in cast object
			orbitTask.speed = Double.valueOf(speedTextField.getText());
			orbitTask.altitude = Double.valueOf(altitudeTextField.getText());

			// Get value from fields and save
			orbitTask.pattern = (OrbitTask.OrbitPattern) orbitPatternTypeComboBox.getSelectedItem();
		}
	}
}
