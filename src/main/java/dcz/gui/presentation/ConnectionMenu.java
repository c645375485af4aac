/*
 * Collects a server host name and port number in a panel of two rows, each a label beside a text
 * field. The window shows this one panel inside a confirm dialog and then reads both fields
 * through the getters as raw, unchecked strings.
 */
package dcz.gui.presentation;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * GUI-Dialog um Verbindungsinformationen einzugeben
 */
public class ConnectionMenu extends JPanel {

    private JTextField hostname;
    private JTextField portnumber;

    public ConnectionMenu() {
        super();
        setLayout(new GridLayout(2, 1));

        /**
         * Hostname-Komponente enthält Label und Textfeld
         */
        JPanel hostnamePanel = new JPanel();
        hostnamePanel.setLayout(new FlowLayout());

        /**
         * "Hostname"-Label
         */
        hostnamePanel.add(new JLabel("Hostname:"));

        /**
         * Feld für den Hostnamen, 15 Zeichen breit
         */
        hostname = new JTextField("", 15);
        hostnamePanel.add(hostname);
        // The ancestor listener is notified when the field is added to or removed from a showing
        // component hierarchy, as happens each time the dialog opens.
        hostname.addAncestorListener(new RequestFocusListener());

        /**
         * Port-Komponente
         */
        JPanel portNumberPanel = new JPanel();
        portNumberPanel.setLayout(new FlowLayout());

        /**
         * Port-Label
         */
        portNumberPanel.add(new JLabel("Port:"));

        /**
         * Textfeld für die Portnummer
         */
        portnumber = new JTextField("2250", 6);
        portNumberPanel.add(portnumber);

        /**
         * Komponenten zusammenfügen
         */
        add(hostnamePanel);
        add(portNumberPanel);
    }


        public String getHostname() {
            return hostname.getText();
        }

        /**
         * Returns the text as typed; parsing it into a number is left to the caller.
         */
        public String getPortNumber() {
            return portnumber.getText();
        }

}
