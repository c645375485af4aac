/*
 * Lists weapon kinds as bit flags with display text. Each basic kind owns one bit of a long, and
 * each group entry's id is the sum of earlier entries' ids, so a group holds exactly its members'
 * bits. getValueOf maps display text back to a constant.
 */
package dcz.gui.commands.tasks;

public enum WeaponFlag
{
	/**
	 * Zero sets no bit, and no other entry is zero; bit 0 belongs to no entry.
	 */
	NO_WEAPON("No Weapon", 0x0000000000000000),
	LGB("Laser-Guided Bomb", 1L << 1),
	TVGB("TV-Guided Bomb", 1L << 2),
	SNSGB("SNS-Guided Bomb", 1L << 3),
	HEBOMB("High-Explosive Bomb", 1L << 4),
	PENETRATOR("Penetrator Bomb", 1L << 5),
	NAPALM_BOMB("Napalm Bomb", 1L << 6),
	FAE_BOMB("FAE Bomb", 1L << 7),
	CLUSTER_BOMB("Cluster Bomb", 1L << 8),
	DISPENCER("Dispenser Bomb", 1L << 9),
	CANDLE_BOMB("Candle Bomb", 1L << 10),
	PARACHUTE_BOMB("Parachute Bomb", 1L << 31),
	/**
	 * Adding ids acts as a bitwise OR only while the members share no bit, which holds for each
	 * sum here: GUIDED_BOMB is 2 + 4 + 8 = 14. A group must follow the constants it adds, because
	 * their ids are read during initialization in declaration order.
	 */
	GUIDED_BOMB("Guided Bomb (LGB + TvGB + SNSGB)", LGB.id + TVGB.id + SNSGB.id),
	ANY_UNGUIDED_BOMB("Any Unguided Bomb", HEBOMB.id + PENETRATOR.id + NAPALM_BOMB.id + FAE_BOMB.id + CLUSTER_BOMB.id + DISPENCER.id + CANDLE_BOMB.id + PARACHUTE_BOMB.id),
	ANY_BOMB("Any Bomb", ANY_UNGUIDED_BOMB.id + GUIDED_BOMB.id),

	LIGHT_ROCKET("Light Rocket", 1L << 11),
	MARKER_ROCKET("Marker Rocket", 1L << 12),
	CANDLE_ROCKET("Candle Rocket", 1L << 13),
	HEAVY_ROCKET("Heavy Rocket", 1L << 14),
	ANY_ROCKET("Any Rocket", LIGHT_ROCKET.id + MARKER_ROCKET.id + CANDLE_ROCKET.id + HEAVY_ROCKET.id),

	ANTI_RADAR_MISSILE("Anti Radar Missile", 1L << 15),
	ANTI_SHIP_MISSILE("Anti Ship Missile", 1L << 16),
	ANTI_TANK_MISSILE("Anti Tank Missile", 1L << 17),
	FIRE_AND_FORGET_ASM("Fire and Forget Air to Surface Missile", 1L << 18),
	LASER_ASM("Laser Air to Surface Missile", 1L << 19),
	TELE_ASM("Television Air to Surface Missile", 1L << 20),
	CRUISE_MISSILE("Cruise Missile", 1L << 21),
	/**
	 * Bit 30 is in none of the group entries.
	 */
	ANTI_RADAR_MISSILE_2("Anti Radar Missile 2", 1L << 30),
	GUIDED_ASM("Guided Air to Surface Missile", LASER_ASM.id + TELE_ASM.id),
	TACTICAL_ASM("Tactical ASM (Guided + FireAndForget)", GUIDED_ASM.id + FIRE_AND_FORGET_ASM.id),
	ANY_ASM("Any Air to Surface Missile", TACTICAL_ASM.id + ANTI_RADAR_MISSILE.id + ANTI_SHIP_MISSILE.id + ANTI_TANK_MISSILE.id + CRUISE_MISSILE.id),

	SRAAM("Short Range Air to Air Missile", 1L << 22),
	MRAAM("Medium Range Air to Air Missile", 1L << 23),
	LRAAM("Long Range Air to Air Missile", 1L << 24),
	IR_AAM("Infra-Red Air to Air Missile", 1L << 25),
	SAR_AAM("Semi-Active Radar Air to Air Missile", 1L << 26),
	AR_AAM("Active Radar Air to Air Missile", 1L << 27),
	ANY_AAM("Any Air to Air Missile", SRAAM.id + MRAAM.id + LRAAM.id + IR_AAM.id + SAR_AAM.id + AR_AAM.id),
	ANY_MISSILE("Any Missile", ANY_ASM.id + ANY_AAM.id),
	ANY_AUTONOMOUS_MISSILE("Any Autonomous Missile", ANTI_RADAR_MISSILE.id + ANTI_SHIP_MISSILE.id + FIRE_AND_FORGET_ASM.id + CRUISE_MISSILE.id + IR_AAM.id),

	GUN_POD("Gun Pod", 1L << 28),
	BUILT_IN_CANNON("Built-In Cannon", 1L << 29),
	CANNONS("Cannons", GUN_POD.id + BUILT_IN_CANNON.id),

	ANY_AG_WEAPON("Any Air to Ground Weapon", ANY_BOMB.id + ANY_ROCKET.id + ANY_ASM.id + CANNONS.id),
	ANY_AA_WEAPON("Any AA Weapon", ANY_AAM.id),
	UNGUIDED_WEAPON("Unguided Weapon", ANY_UNGUIDED_BOMB.id + ANY_ROCKET.id + CANNONS.id),
	GUIDED_WEAPON("Guided Weapon", GUIDED_BOMB.id + ANY_MISSILE.id),
	ANY_WEAPON("Any Weapon", ANY_AG_WEAPON.id + ANY_AA_WEAPON.id),

	MARKER_WEAPON("Marker Weapon", MARKER_ROCKET.id + CANDLE_ROCKET.id + CANDLE_BOMB.id),
	/**
	 * Subtraction clears bits 10, 12 and 13 because each of them is set in ANY_WEAPON.
	 */
	ARM_WEAPON("ARM Weapon (Any Weapon - MarkerWeapon)", ANY_WEAPON.id - MARKER_WEAPON.id);

	public String name;
	public long id;

	WeaponFlag(String name, long id)
	{
		this.name = name;
		this.id = id;
	}

	/**
	 * Compares against the display text in the name field, not the constant name, and returns null
	 * when nothing matches: "Gun Pod" gives GUN_POD, while "GUN_POD" gives null.
	 */
	public static WeaponFlag getValueOf(String name)
	{
		for( WeaponFlag value : WeaponFlag.values() )
		{
			if( value.name.equals(name) )
			{
				return value;
			}
		}
		return null;
	}
}
