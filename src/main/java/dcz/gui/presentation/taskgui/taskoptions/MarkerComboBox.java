/*
 * A marker combo box, drawn by MarkerItemRenderer, that reloads every marker from the data model
 * when notified with the string Marker. It holds no items until the first such notification.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.data.DataModel;
import dcz.gui.data.Entities.Marker;

import java.awt.EventQueue;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComboBox;

public class MarkerComboBox extends JComboBox<Marker> implements Observer {
    private DataModel dataModel;

    public MarkerComboBox(DataModel dataModel) {
        this.dataModel = dataModel;
        this.setRenderer(new MarkerItemRenderer());
    }

    @Override
    public void update(Observable o, Object arg) {
        boolean markerUpdate = false;
        if (arg != null) {
            if (arg instanceof String) {
                // Only the exact string Marker triggers a refresh; null and any other argument
                // leave the list as it is.
                if (arg.equals("Marker")) {
                    markerUpdate = true;
                }
            }
        }
        if (o instanceof DataModel) {
            if (markerUpdate) {
                // Reads markers through the field captured at construction rather than the
                // notifying observable, and rebuilds on the event dispatch thread.
                EventQueue.invokeLater(() -> {
                    removeAllItems();
                    for (Marker m : dataModel.getMarkers().values()) {
                        addItem(m);
                    }
                });
            }
        }
    }
}
