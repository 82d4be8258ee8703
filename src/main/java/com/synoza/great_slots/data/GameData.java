package com.synoza.great_slots.data;

import com.synoza.items.Publisher;

/**
 * The player's money and exp, and the notice that the installed games changed.
 */
public class GameData {
	/**
	 * The preference keys the two numbers are saved under.
	 */
	public final Value money = new Value("money-value");
	public final Exp exp = new Exp("exp-value");
	public final Publisher gamesListChanged = new Publisher();
}
