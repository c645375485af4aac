package dcz.gui.data.Entities;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.json.JSONObject;

/**
 * Einheit.
 */
public class Unit implements Entity{
    /**
     * Name der Einheit
     */
    public String name;
    /**
     * Gruppe der Einheit
     */
    public String groupName;

    /**
     * Objektklassen der Einheit
     */
    public EnumSet<UnitClass> unitClass;

    /**
     * Typ der Einheit
     */
    public String type;

    /**
     * Tankinhalt in Prozent, nicht für alle Einheiten relevant
     */
    public String PercentFuel;

    /**
     * Ausrüstungsliste als ConcurrentHashMap, da diese von mehreren Threads gleichzeitig bearbeitet bzw. ausgelesen werden muss
     */
    public ConcurrentHashMap<String, Integer> equipmentList;

    /**
     * Sensorliste
     */
    public CopyOnWriteArrayList<String> sensorList;

    /**
     * Bekannte Ziele
     */
    public HashSet<Target> knownTargets;

    /**
     * Position der Einheit
     */
    public Vector3D position;

    /**
     * Sets only equipmentList, sensorList and position; every other field stays null.
     */
    public Unit() {
        equipmentList = new ConcurrentHashMap<>();
        sensorList = new CopyOnWriteArrayList<>();
        position = new Vector3D(0,0,0);
    }


    public Unit(String name, String groupName, EnumSet<UnitClass> unitClass, String type){
        this.name = name;
        this.groupName = groupName;
        this.unitClass = unitClass;
        this.type = type;
        // Must stay parseable as a number, because DataModel adds travelled distance to it for
        // units that are not aircraft.
        this.PercentFuel = "0.00";
        this.equipmentList = new ConcurrentHashMap<>();
        this.sensorList = new CopyOnWriteArrayList<>();
        this.knownTargets = new HashSet<>();
        // The origin marks a unit with no reported position. DataModel skips distance counting
        // while the stored position is within 0.1 of it.
        position =new Vector3D(0,0,0);
    }

    @Override
    public String toString(){
        // Format "group;unit". Group.toString gives "group;".
        return groupName + ";" + name;
    }

    /**
     * Wird von der Verbindungsschicht benutzt um die Einheit eindeutig zu identifizieren.
     * @return Einheit als JSON-Objekt.
     */
    @Override
    public JSONObject getJsonEntity() {
        JSONObject jObj = new JSONObject();
        jObj.put("unitName", name);
        jObj.put("groupName", groupName);
        return jObj;
    }
}
