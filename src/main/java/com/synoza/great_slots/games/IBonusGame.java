package com.synoza.great_slots.games;

/**
 * A game's bonus scene: started with the bet per line, then shown; it pays its prize back to the
 * game when it ends.
 */
public interface IBonusGame {
	/**
	 * Resets the scene for a new round; call it before AddToScreens.
	 */
	void Start(int bet);

	void AddToScreens();
}
