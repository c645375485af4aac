/*
 * Lists the weapon expenditure choices, each with a display name.
 */
package dcz.gui.commands.tasks;

public enum WeaponExpend {
	QUARTER("Quarter"), TWO("Two"), ONE("One"), FOUR("Four"), HALF("Half"), ALL("All");
	public String name;

	WeaponExpend(String name) {
		this.name = name;
	}

	/**
	 * Looks up a constant by display name, one by one: "Half" gives HALF, while an unmatched or
	 * null name returns null.
	 */
	public static WeaponExpend getValueOf(String name){
		for(WeaponExpend value : WeaponExpend.values()){
			if(value.name.equals(name)){
				return value;
			}
		}
		return null;
	}
}
