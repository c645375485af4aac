package dcz.gui.data;

import dcz.gui.data.Entities.Group;
import dcz.gui.data.Entities.Marker;
import dcz.gui.data.Entities.Unit;
import dcz.gui.data.Entities.UnitClass;

import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Model für die Gruppen. Hält Referenzen auf einzelne Gruppen und leitet änderungen an diesen an die Anzeige-Komponenten weiter.
 */
public class DataModel extends Observable {

    private ConcurrentHashMap<String, Group> groups = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Marker> markers = new ConcurrentHashMap<>();


    /**
     * Replaces any group with the same name, including its units. Sends no notification itself;
     * addUnit notifies afterwards.
     */
    public void addGroup(Group g) {
        groups.remove(g.name);
        groups.put(g.name, g);
    }

    /**
     * Fügt eine Einheit hinzu. Aktualisiert außerdem die Anzeige und sendet Änderungen an Listener.
     * @param u Einheit
     */

    public void addUnit(Unit u){
        // Units are filed under their group name. The first unit with an unknown group name
        // creates that group.
        if(groups.containsKey(u.groupName)){
            groups.get(u.groupName).units.add(u);
        }
        else{
            Group newGroup = new Group(u.groupName);
            newGroup.units.add(u);
            addGroup(newGroup);
        }
        sendUpdatesToObservers("add");
    }

    /**
     * Entfernt eine Einheit
     * @param u Einheit
     */
    public void removeUnit(Unit u) {
        // Only the first unit with a matching name is removed. If that empties the group,
        // removeGroup notifies with null before the "remove" notification below.
        Group g = groups.get(u.groupName);
        if (g != null) {
            for (int i = 0; i < g.units.size(); i++) {
                if (g.units.get(i).name.equals(u.name)) {
                    g.units.remove(i);
                    break;
                }
            }
            if (g.units.size() == 0) {
                removeGroup(g);
            }
        }
        sendUpdatesToObservers("remove");
    }

    /**
     * Übernimmt bei Flugzeugen und Hubschraubern den gemeldeten Treibstoffstand; bei anderen Einheiten wird
     * die zurückgelegte Strecke (in km) aufsummiert.
     * Aktualisiert Position, Ausrüstungsliste, Sensorliste und die Liste der bekannten Ziele.
     * @param u Einheit
     */
    public void updateUnit(Unit u){
        Group g = groups.get(u.groupName);
        if(g != null){
            int i = 0;
            while(i < g.units.size()){
                if(g.units.get(i).name.equals(u.name)){
                    if(g.units.get(i).unitClass.contains(UnitClass.HELICOPTER) || g.units.get(i).unitClass.contains(UnitClass.PLANE)){
                        g.units.get(i).PercentFuel = u.PercentFuel;
                    }
                    else if(g.units.get(i).position.distance(new Vector3D(0.0, 0.0, 0.0)) > 0.1){
                        double distance = g.units.get(i).position.distance(u.position);
                        distance /= 1000;
                        distance+= Double.valueOf(g.units.get(i).PercentFuel);
                        g.units.get(i).PercentFuel = String.valueOf(distance);
                    }
                    // Contents are copied into the stored unit's own collections, so references to
                    // those collections held elsewhere stay the same objects.
                    g.units.get(i).position = u.position;
                    g.units.get(i).equipmentList.clear();
                    g.units.get(i).equipmentList.putAll(u.equipmentList);
                    g.units.get(i).sensorList.clear();
                    g.units.get(i).sensorList.addAll(u.sensorList);
                    g.units.get(i).knownTargets.clear();
                    g.units.get(i).knownTargets.addAll(u.knownTargets);
                    break;
                }
                i++;
            }
            if (g.units.size() == 0) {
                removeGroup(g);
            }
        }
        // Observers are notified even when no unit matched.
        sendUpdatesToObservers(null);
    }

    /**
     * Entfernt eine Gruppe
     * @param g Gruppe
     */
    public void removeGroup(Group g){
        groups.remove(g.name);
        sendUpdatesToObservers(null);

    }

    /**
     * Fügt einen Marker hinzu.
     * @param m Marker
     */
    public void addMarker(Marker m){
        markers.remove(m.id);
        markers.put(m.id, m);
        sendUpdatesToObservers("Marker");
    }

    /**
     * Entfernt einen Marker
     * @param m Marker
     */
    public void removeMarker(Marker m){
        markers.remove(m.id);
        sendUpdatesToObservers("Marker");
    }

    /**
     * Returns the live map. Changes made through it send no notification.
     */
    public ConcurrentHashMap<String, Marker> getMarkers(){
        return markers;
    }
    public ConcurrentHashMap<String, Group> getGroups(){
        return groups;
    }

    /**
     * Informiert Listener über Änderungen
     * @param arg Art der Änderung
     */
    private void sendUpdatesToObservers(Object arg){
        // Observable only notifies while the changed flag is set, and clears the flag afterwards.
        setChanged();
        notifyObservers(arg);
    }

    /**
     * Entfernt alle Gruppen und alle Marker. Informiert außerdem alle Listener.
     */
    public void clear() {
        groups.clear();
        markers.clear();
        sendUpdatesToObservers(null);
    }
}
