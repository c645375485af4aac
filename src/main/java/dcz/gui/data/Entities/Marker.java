package dcz.gui.data.Entities;

/**
 * Marker auf der Karte. Die ID identifiziert den Marker gegenüber der Mission, der Text wird in den Marker-Listen angezeigt.
 */
public class Marker {
    /**
     * ID des Markers
     */
    public String id;
    /**
     * Text des Markers
     */
    public String text;

    public Marker(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
