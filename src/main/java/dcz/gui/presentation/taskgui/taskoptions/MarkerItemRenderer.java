/*
 * Shows each Marker in a marker list by its text; any other value goes through unchanged, and the
 * default renderer still handles selection and focus.
 */
package dcz.gui.presentation.taskgui.taskoptions;

import dcz.gui.data.Entities.Marker;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each Marker of a marker list by its text.
 */
@SuppressWarnings("serial")
public class MarkerItemRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Only the value handed on is swapped, so a null or non-Marker entry renders as it did
        // before.
        Object text = value instanceof Marker ? ((Marker) value).text : value;
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
