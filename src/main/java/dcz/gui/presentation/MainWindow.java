/*
 * Builds and shows the main frame around a shared data model and connection. One selection model
 * created here is handed to both the unit list and the task panel, so choosing units on the left
 * drives the task tabs on the right. The Connection menu connects through a reusable host and port
 * dialog, and disconnects while clearing all groups and markers. The three bottom buttons each
 * wrap the current selection and a task into a message and send it over the connection. The
 * constructor ends by packing and showing the window, so no further call is needed after
 * construction.
 */
package dcz.gui.presentation;

import dcz.gui.commands.tasks.ResetTask;
import dcz.gui.connection.Connection;
import dcz.gui.connection.Message;
import dcz.gui.data.DataModel;
import dcz.gui.presentation.taskgui.TaskPanel;
import dcz.gui.presentation.unitgui.SelectedUnit;
import dcz.gui.presentation.unitgui.UnitList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * Hauptfenster
 */
public class MainWindow extends JFrame {

    /**
     * Model für die ausgewählte Einheit, wird von mehreren Listenern beobachtet
     */
    private SelectedUnit selectedUnit;
    /**
     * Abbild der Verbindung
     */
    private Connection connection;

    /**
     * Dialog zur Eingabe der Verbindungsdaten
     */
    private ConnectionMenu connectionMenu;



    public MainWindow(DataModel dataModel, Connection connection){
        super();

        this.connection = connection;
        // A single instance, passed to both the unit list and the task panel, so both always refer
        // to the same selection.
        this.selectedUnit = new SelectedUnit();
        // Reused for every Connect dialog, so the host and port typed last time are still filled
        // in on the next attempt.
        this.connectionMenu = new ConnectionMenu();


        /**
         * Grundlegende Fenstereigenschaften
         */
        this.setTitle("Tactical Commander Interface");
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setLayout(new BorderLayout(1,1));

        /**
         * Bars
         */
            /**
             * Menübar der Hauptanwendung
             * 
             * Unter "Connection" sind die Funktionen Verbinden und Trennen vorhanden
             */
            JMenuBar menuBar = new JMenuBar();

                /**
                 * Connection-Menü, so simpel, dass ein Untermenü nicht nötig ist
                 */
                JMenu connectionJMenu = new JMenu("Connection");
                    JMenuItem connectMenuItem = new JMenuItem("Connect");
                    connectMenuItem.addActionListener(e -> {
                        int result = JOptionPane.showConfirmDialog(this, connectionMenu, "Connect", JOptionPane.OK_CANCEL_OPTION);
                        // Only the OK button leads to a connect attempt; Cancel or closing the
                        // dialog does nothing.
                        if(result == JOptionPane.OK_OPTION){
                            try {
                                // Integer.valueOf throws NumberFormatException for text such as
                                // "22a0". That is a subclass of IllegalArgumentException, so it
                                // ends in the same error dialog as a failed network connect.
                                connection.connect(connectionMenu.getHostname(), Integer.valueOf(connectionMenu.getPortNumber()));
                            } catch (IOException | IllegalArgumentException e1) {
                                JOptionPane.showMessageDialog(MainWindow.this, "Can't connect to Server!");
                                e1.printStackTrace();
                            }
                        }
                    });
                    connectionJMenu.add(connectMenuItem);
                    JMenuItem disconnectMenuItem = new JMenuItem("Disconnect");
                    disconnectMenuItem.addActionListener(e -> {
                        try {
                            connection.disconnect();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // Runs even when disconnect throws, so the list is always emptied and
                        // observers are notified with a null argument.
                        dataModel.clear();
                    });
                    connectionJMenu.add(disconnectMenuItem);
                menuBar.add(connectionJMenu);

            this.setJMenuBar(menuBar);


        /**
         * Inhalt des Fensters
         * 
         * Ein Split-Pane, rechts befindet sich das gesamte Panel, links die UnitList
         */

        JSplitPane contentPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            /**
             * Einheitsliste links
             */
            UnitList unitList = new UnitList(dataModel, selectedUnit);
            // JSplitPane puts the first component added without constraints on the left and the
            // second on the right, so the order of these two adds decides the sides.
            contentPane.add(unitList);

            /**
             * Tabbed Pane zur Anzeige verschiedener Gruppen von Optionen
             */
            JTabbedPane tabbedPane = new JTabbedPane();
                /**
                 * Panel mit den Aufgaben
                 */
                TaskPanel taskPanel = new TaskPanel(selectedUnit, dataModel, connection);
                tabbedPane.addTab("Tasks", taskPanel);
                tabbedPane.add("Options", new JLabel("Under Construction!"));
                tabbedPane.add("Commands", new JLabel("Under Construction!"));
            contentPane.add(tabbedPane);
        this.add(contentPane, BorderLayout.CENTER);

        /**
         * Kommando-Panel am unteren Rand
         * 
         * Enthält Schaltflächen um alle Aufgaben zu löschen, die gerade definierte Aufgabe zu senden
         * oder die Aufgabe zu pushen
         */
        JPanel buttonPanel = new JPanel();
            /**
             * Reset-Schaltfläche
             */
            JButton resetButton = new JButton("Reset");
            resetButton.addActionListener(e -> {
                // Reset sends a fresh ResetTask, not the task built in the panel.
                Message msg = new Message(selectedUnit.getCurrentSelection(), new ResetTask());
                connection.sendSendable(msg);
            });
            buttonPanel.add(resetButton);
            /**
             * Set-Schaltfläche
             */
            JButton sendButton = new JButton("Set");
            sendButton.addActionListener(e -> {
                try {
                    // getCompletedTask hands back the task object held by the selection model
                    // itself, not a copy, after the panel's options are applied to it. A
                    // NumberFormatException from a bad option field is shown in a dialog, and no
                    // message is sent.
                    Message msg = new Message(selectedUnit.getCurrentSelection(), taskPanel.getCompletedTask());
                    connection.sendSendable(msg);
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(MainWindow.this, "Not a number in the task options: " + e1.getMessage());
                }
            });
            buttonPanel.add(sendButton);
            /**
             * Push-Schaltfläche
             */
            JButton pushButton = new JButton("Push");
            pushButton.addActionListener(e -> {
                try {
                    Message msg = new Message(selectedUnit.getCurrentSelection(), taskPanel.getCompletedTask());
                    // Push differs from Set only in this flag being set before sending.
                    msg.isPush = true;
                    connection.sendSendable(msg);
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(MainWindow.this, "Not a number in the task options: " + e1.getMessage());
                }
            });
            buttonPanel.add(pushButton);
        this.add(buttonPanel, BorderLayout.SOUTH);

        this.setPreferredSize(new Dimension(1400,1000));
        // pack sizes the frame from the preferred size, so the window opens at 1400 by 1000.
        this.pack();
        this.setVisible(true);
        // Applied after the frame is shown; it keeps the main window above other windows.
        this.setAlwaysOnTop(true);
    }
}
