package dcz.gui.data.Entities;

/**
 * Klassen-Enum
 */
public enum UnitClass {
    HELICOPTER("H"),
    PLANE("P"),
    GROUND("G"),
    SHIP("S"),
    TRANSPORT("T");

    /**
     * Kürzel, mit dem die Klasse eindeutig identifiziert wird
     */
    public String name;

    UnitClass(String name){
        this.name = name;
    }

    /**
     * Hilfs-Methode um die Enum-Ausprägung von einem String zu bekommen
     * @param name Kürzel der Klasse
     * @return (erste) passende Klasse
     */
    public static UnitClass getValueOf (String name){
        // Matches the short code, not the constant name: "H" gives HELICOPTER, "HELICOPTER" gives
        // null. Unknown codes return null instead of throwing.
        for (UnitClass value : UnitClass.values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
