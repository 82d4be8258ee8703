package com.synoza.great_slots.wheel_of_fortune;

/**
 * A stop of the wheel of fortune: the angle in degrees, the prize multiplier reported there and
 * the extra whole turns made before stopping.
 */
public class Rpoint {
	/**
	 * Any angle works because the wheel normalises the difference, so -90 stops where 270 does.
	 */
	public final float angle;
	public final int prize;
	public final int turns;

	public Rpoint(float angle, int prize, int turns) {
		this.angle = angle;
		this.prize = prize;
		this.turns = turns;
	}
}
