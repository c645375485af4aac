/*
 * A group-name combo box that rebuilds itself from the data model's group keys when notified with
 * add or remove.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.data.DataModel;

import java.awt.EventQueue;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComboBox;

public class GroupComboBox extends JComboBox<String> implements Observer {
    private DataModel dataModel;

    public GroupComboBox(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void update(Observable o, Object arg) {
        // A non-string argument falls back to an empty string, so the equals checks below never
        // see null.
        String specialArg = "";
        if (arg instanceof String) {
            specialArg = (String) arg;
        }
        if (o instanceof DataModel) {
            DataModel dataModel = (DataModel) o;
            if (specialArg.equals("remove") || specialArg.equals("add")) {
                // Swing components are changed on the event dispatch thread. Emptying the model
                // clears the selection, and the first group added back becomes selected.
                EventQueue.invokeLater(() -> {
                    removeAllItems();
                    for (String m : dataModel.getGroups().keySet()) {
                        addItem(m);
                    }
                });
            }
        }
    }
}
