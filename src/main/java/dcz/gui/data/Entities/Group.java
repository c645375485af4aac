package dcz.gui.data.Entities;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Gruppe von Einheiten.
 */
public class Group implements Entity{
    /**
     * Name der Gruppe
     */
    public String name;
    /**
     * Liste der zugehörigen Einheiten
     */
    public ArrayList<Unit> units;

    /**
     * Starts with no units. DataModel removes a group once its last unit is gone.
     */
    public Group(String name) {
        this.name = name;
        this.units = new ArrayList<>();
    }

    @Override
    public String toString(){
        return name + ";";
    }

    /**
     * Wird von der Verbindungsschicht benutzt um die Gruppe einer Einheit eindeutig zu identifizieren.
     * @return Gruppe als JSON-Objekt
     */
    @Override
    public JSONObject getJsonEntity() {
        JSONObject jObj = new JSONObject();
        jObj.put("groupName", name);
        // Carries the same two keys as Unit, with the unit name left empty.
        jObj.put("unitName","");
        return jObj;
    }
}
