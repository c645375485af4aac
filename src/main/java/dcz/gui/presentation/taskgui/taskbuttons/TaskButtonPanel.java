/*
 * Builds a fixed grid of buttons, one per task type, and keeps their enabled state and colours in
 * step with the current unit selection. Clicking a button writes its task into the shared
 * SelectedTask and, through the listener added here, highlights that button red while resetting
 * the others. The panel observes SelectedUnit; on each change it enables only the buttons whose
 * task accepts one of the selected unit's classes, and clears the shared selected task when that
 * task is no longer applicable. All buttons start disabled, so nothing can be chosen until a unit
 * is selected.
 */
package dcz.gui.presentation.taskgui.taskbuttons;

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
import dcz.gui.commands.tasks.FollowTask;
import dcz.gui.commands.tasks.HoldTask;
import dcz.gui.commands.tasks.LandTask;
import dcz.gui.commands.tasks.LoadTask;
import dcz.gui.commands.tasks.OrbitTask;
import dcz.gui.commands.tasks.RefuelingTask;
import dcz.gui.commands.tasks.TankerTask;
import dcz.gui.commands.tasks.UnloadTask;
import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.Unit;
import dcz.gui.data.Entities.UnitClass;
import dcz.gui.presentation.taskgui.SelectedTask;
import dcz.gui.presentation.unitgui.SelectedUnit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * A panel containing a Button for every Task. Clicking a button selects the task.
 */
@SuppressWarnings("serial")
public class TaskButtonPanel extends JPanel implements Observer {

    /**
     * Both the click highlighting and update walk this list, so a button added to the panel
     * without being listed here would never be enabled or reset.
     */
    private final ArrayList<TaskButton> taskButtons;
    /**
     * The same SelectedTask every button writes to; update reads it and may clear it.
     */
    SelectedTask currentTask;

    public TaskButtonPanel(SelectedTask selectedTask){
        currentTask = selectedTask;
        // Three rows by six columns give exactly 18 cells for the 18 buttons below; GridLayout
        // makes every cell as large as the largest preferred button size.
        GridLayout taskButtonLayout = new GridLayout(3, 6);
        taskButtonLayout.setHgap(5);
        taskButtonLayout.setVgap(5);
        this.setLayout(taskButtonLayout);
        taskButtons = new ArrayList<>();

        // create all task buttons here
        taskButtons.add (new TaskButton(selectedTask,new AWACSTask()));
        taskButtons.add (new TaskButton(selectedTask,new BombingTask()));
        taskButtons.add (new TaskButton(selectedTask,new CarpetBombingTask()));
        taskButtons.add (new TaskButton(selectedTask,new EngageTargetsInZoneTask()));
        taskButtons.add (new TaskButton(selectedTask,new EngageTargetsTask()));
        taskButtons.add (new TaskButton(selectedTask,new EscortTask()));
        taskButtons.add (new TaskButton(selectedTask,new EWRTask()));
        taskButtons.add (new TaskButton(selectedTask,new FACTask()));
        taskButtons.add (new TaskButton(selectedTask,new FireAtPointTask()));
        taskButtons.add (new TaskButton(selectedTask,new FollowBigFormationTask()));
        taskButtons.add (new TaskButton(selectedTask,new FollowTask()));
        taskButtons.add (new TaskButton(selectedTask,new HoldTask()));
        taskButtons.add (new TaskButton(selectedTask,new LandTask()));
        taskButtons.add (new TaskButton(selectedTask,new OrbitTask()));
        taskButtons.add (new TaskButton(selectedTask,new RefuelingTask()));
        taskButtons.add (new TaskButton(selectedTask,new TankerTask()));
        taskButtons.add (new TaskButton(selectedTask,new LoadTask()));
        taskButtons.add (new TaskButton(selectedTask,new UnloadTask()));

        for (TaskButton t : taskButtons){
            // The width scales with the label length, e.g. a 10-character name asks for 50 by 20
            // pixels; the grid then uses the largest such request for every cell.
            t.setPreferredSize(new Dimension(t.getText().length() * 5, 20));
            t.setEnabled(false);
            t.setBackground(Color.WHITE);
            t.setOpaque(false);
            // Marks this button as the chosen one by making it red and opaque, while every other
            // enabled button returns to opaque white and disabled ones become transparent. The
            // task itself is selected by the listener that TaskButton registers.
            t.addActionListener(e -> {
                t.setBackground(Color.RED);
                t.setOpaque(true);
                taskButtons.forEach(tb -> {
                    if (!tb.equals(t)) {
                        if (tb.isEnabled()){
                            tb.setBackground(Color.WHITE);
                        tb.setOpaque(true);
                        } else{
                            tb.setOpaque(false);
                        }
                    }
                });
            });
            add(t);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only unit-selection changes are handled, and the work is posted to the Swing event
        // thread because the notification may arrive on another thread.
        if( o instanceof SelectedUnit) {

            // update on this one if a new unit selection has been made
            EventQueue.invokeLater(() -> {
                SelectedUnit selectedUnit = (SelectedUnit) o;

                // enables all taskButtons which have a tasks that is confirmed to be able to be performed by the selected unit
                EnumSet<UnitClass> unitClass = EnumSet.noneOf(UnitClass.class);
                if (selectedUnit.getCurrentSelection() != null) {
                    if (selectedUnit.getCurrentSelection() instanceof Unit) {
                        unitClass = ((Unit) selectedUnit.getCurrentSelection()).unitClass;
                    } else {
                        // Any selection that is not a Unit is treated as a Group and judged only
                        // by the classes of its first unit.
                        unitClass = ((Group) selectedUnit.getCurrentSelection()).units.get(0).unitClass;
                    }
                }
                for (TaskButton t : taskButtons) {
                    boolean isApplicable = false;
                    for (UnitClass uc : unitClass) {
                        // A task is applicable when at least one of the unit's classes appears in
                        // its applicable types, so a unit with two classes needs only one of them
                        // listed.
                        if (Arrays.asList(t.task.getApplicableUnitTypes()).contains(uc)) {
                            isApplicable = true;
                            break;
                        }
                    }

                    if (isApplicable) {
                        t.setEnabled(true);
                        // The background is left as it was, so a button still red from an earlier
                        // click keeps its highlight.
                        t.setOpaque(true);
                    } else {
                        t.setEnabled(false);
                        t.setBackground(Color.WHITE);
                        t.setOpaque(false);
                    }
                    // remove the selected Task if it cannot performed by the selected unit
                    if (currentTask.getSelectedTask() != null
                            && t.task.getName().equals(currentTask.getSelectedTask().getName())
                            && !isApplicable) {
                        // Matches the task by name rather than by object identity, then empties
                        // the shared selection so an inapplicable task cannot stay chosen after
                        // the unit changes.
                        currentTask.setSelectedTask(null);
                    }
                }
            });
        }
    }
}
