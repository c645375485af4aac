package dcz.gui.presentation;

/**
 * Flags, mit denen entschieden werden kann, ob nach einer Änderung eine Aktualisierung der Anzeige nötig ist.
 */
public class UpdateGUIFlags {
    /**
     * Markiert, dass Einheiten hinzugefügt oder entfernt wurden.
     */
    public boolean updateUnits = false;
}
