/*
 * Works like MarkerComboBox, but on every Marker notification it first adds a placeholder entry
 * labelled as disabling the option, followed by all model markers. Before the first notification
 * the list is empty.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import java.awt.EventQueue;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComboBox;

public class MarkerOptionalComboBox extends JComboBox<Marker> implements Observer {
    private DataModel dataModel;

    public MarkerOptionalComboBox(DataModel dataModel) {
        this.dataModel = dataModel;
        this.setRenderer(new MarkerItemRenderer());
    }

    @Override
    public void update(Observable o, Object arg) {
        boolean markerUpdate = false;
        if (arg != null) {
            if (arg instanceof String) {
                if (arg.equals("Marker")) {
                    markerUpdate = true;
                }
            }
        }
        if (o instanceof DataModel) {
            if (markerUpdate) {
                EventQueue.invokeLater(() -> {
                    removeAllItems();
                    // A new placeholder is created on each refresh and added first to the emptied
                    // list, so it becomes the selected item and a real marker must be picked
                    // explicitly.
                    Marker noneMarker = new Marker("0", "Disable Option (NON-Marker)");
                    addItem(noneMarker);
                    for (Marker m : dataModel.getMarkers().values()) {
                        addItem(m);
                    }
                });
            }
        }
    }
}
