package dcz.gui.data.Entities;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

/**
 * Ein von einer Einheit erkanntes Ziel.
 */
public class Target {
    /**
     * Name des Ziels
     */
    public String name;
    /**
     * Typ des Ziels
     */
    public String type;
    /**
     * Position des Ziels
     */
    public Vector3D position;
    /**
     * Ziel ist momentan in Sichtlinie
     */
    public boolean visible;
    /**
     * Entfernung zum Ziel ist bekannt
     */
    public boolean distanceKnown;
}
