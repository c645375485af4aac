package dcz.gui.presentation;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Gives the component the keyboard focus when its window opens. A JOptionPane dialog focuses its
 * first button once it gains the focus, so the request is made after that, from the window's own
 * focus event.
 */
public class RequestFocusListener implements AncestorListener {

    @Override
    public void ancestorAdded(AncestorEvent e) {
        JComponent component = e.getComponent();
        Window window = SwingUtilities.getWindowAncestor(component);
        if (window != null) {
            window.addWindowFocusListener(new WindowAdapter() {
                @Override
                public void windowGainedFocus(WindowEvent we) {
                    component.requestFocusInWindow();
                    window.removeWindowFocusListener(this);
                }
            });
        }
    }

    @Override
    public void ancestorRemoved(AncestorEvent e) {
    }

    @Override
    public void ancestorMoved(AncestorEvent e) {
    }
}
