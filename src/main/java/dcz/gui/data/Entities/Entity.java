package dcz.gui.data.Entities;

import org.json.JSONObject;

/**
 * Interface für Einheiten und Gruppen. Werden gemeinsam von der Verbindungs-Schicht und der Anzeige bearbeitet.
 */
public interface Entity {

    /**
     * Keys that identify this entity to the connection layer: groupName and unitName.
     */
    JSONObject getJsonEntity();

}
