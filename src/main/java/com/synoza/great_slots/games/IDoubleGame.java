package com.synoza.great_slots.games;

/**
 * The double game a slot game opens after a win: it places its cards, starts with the staked win
 * and shows itself.
 */
public interface IDoubleGame {
	/**
	 * The dealer card's position and the first of the four player cards' position.
	 */
	void AlignCards(float dealerX, float dealerY, float cardsX, float cardsY);

	/**
	 * Call this after AlignCards and before AddToScreens.
	 */
	void Start(long win);

	void AddToScreens();
}
