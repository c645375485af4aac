package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.commands.tasks.AWACSTask;
import dcz.gui.commands.tasks.BombingTask;
import dcz.gui.commands.tasks.CarpetBombingTask;
import dcz.gui.commands.tasks.EWRTask;
import dcz.gui.commands.tasks.EngageTargetsInZoneTask;
import dcz.gui.commands.tasks.EngageTargetsTask;
import dcz.gui.commands.tasks.EscortTask;
import dcz.gui.commands.tasks.FACTask;
import dcz.gui.commands.tasks.FireAtPointTask;
import dcz.gui.commands.tasks.FollowBigFormationTask;
import dcz.gui.commands.tasks.HoldTask;
import dcz.gui.commands.tasks.LandTask;
import dcz.gui.commands.tasks.LoadTask;
import dcz.gui.commands.tasks.OrbitTask;
import dcz.gui.commands.tasks.Task;
import dcz.gui.commands.tasks.UnloadTask;
import dcz.gui.data.DataModel;
import dcz.gui.presentation.taskgui.SelectedTask;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

// Implements the observer design pattern to monitor changes to the selected task
public class TaskOptionPanel extends JPanel implements Observer
{
	/**
	 * Lookup is by exact runtime class, so every selectable task class needs its own entry. A
	 * subclass does not match its parent's entry.
	 */
	private HashMap<Class, TaskOptions> taskOptions = new HashMap<>();
	private TaskOptions activeTaskOptions; // Currently active task option in task option panel

	// Constructor, creates a HashMap mapping Task options to objects of TaskOptions class for each task in task pannel
	public TaskOptionPanel(DataModel dataModel)
	{
		// Hashmap which maps a task to task options for changing task parameters
		taskOptions.put(AWACSTask.class                  , new EmptyTaskOptions() );
		taskOptions.put(BombingTask.class                , new BombingTaskOptions(dataModel) );
		taskOptions.put(CarpetBombingTask.class          , new CarpetBombingTaskOptions(dataModel) );
		taskOptions.put(EngageTargetsInZoneTask.class    , new EngageTargetsInZoneTaskOptions(dataModel) );
		taskOptions.put(EngageTargetsTask.class          , new EngageTargetsTaskOptions(dataModel) );
		taskOptions.put(EscortTask.class                 , new EscortTaskOptions(dataModel) );
		taskOptions.put(EWRTask.class                    , new EmptyTaskOptions() );
		taskOptions.put(FACTask.class                    , new FACTaskOptions(dataModel) );
		taskOptions.put(FireAtPointTask.class            , new FireAtPointTaskOptions(dataModel) );
		taskOptions.put(FollowBigFormationTask.class     , new FollowBigFormationTaskOptions(dataModel) );
		taskOptions.put(HoldTask.class                   , new EmptyTaskOptions() );
		taskOptions.put(LandTask.class                   , new LandTaskOptions(dataModel) );
		taskOptions.put(OrbitTask.class          	     , new OrbitTaskOptions(dataModel) );
		taskOptions.put(LoadTask.class                   , new EmptyTaskOptions() );
		taskOptions.put(UnloadTask.class                 , new EmptyTaskOptions() );
	}

	// Observer override called when the selected task changes
	@Override
	public void update(Observable o, Object arg)
	{
		// Notifications from other observables are ignored.
		if(o instanceof SelectedTask)
		{
			// Run on Event Dispatch thread
			EventQueue.invokeLater(() ->
			{
				// Cast object
				SelectedTask selectedTask = (SelectedTask)o;

				// If there is an active task, remove it from panel
				if (activeTaskOptions != null) {
					// Only one options panel is shown at a time.
					this.remove(activeTaskOptions);
				}

				// If the data from the updated task selection is not null
				if (selectedTask.getSelectedTask() != null)
				{
					// Get the task options object and save it in the active task options
					activeTaskOptions = taskOptions.get(selectedTask.getSelectedTask().getClass());

					// Add the task options to the panel
					add(activeTaskOptions);

					this.setAlignmentX(Component.LEFT_ALIGNMENT);
				}
				else
				{
					// No task selected, clear the active task options
					activeTaskOptions = null;
				}

				// The layout must be recomputed after add or remove, otherwise the swapped panel
				// may not appear.
				this.revalidate();
				this.repaint();
			});
		}
	}

	// Given a task, setTaskOptions updates task parameters
	public void setTaskOptions(Task task) {
		// Precondition: a task is selected, because activeTaskOptions is null otherwise. The swap
		// is queued, so just after a selection change this may still be the previous panel.
		activeTaskOptions.setTaskOptions(task);
	}
}
