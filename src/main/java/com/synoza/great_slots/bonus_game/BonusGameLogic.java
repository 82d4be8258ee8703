package com.synoza.great_slots.bonus_game;

/**
 * The prizes of one bonus game, handed out in order; 0 is a loss, and every prize after the
 * last one is 0.
 */
public class BonusGameLogic {
	private int n;
	private DistributeLogic_4 logic;
	private int[] prizes;
	private int next;

	public BonusGameLogic(int n, DistributeLogic_4 logic) {
		this.n = n;
		this.logic = logic;
		Reset();
	}

	public void Reset() {
		// Distribute needs n of at least 1.
		prizes = logic.Distribute(n);
		next = 0;
	}

	public int GetNextPrize() {
		return next < prizes.length ? prizes[next++] : 0;
	}
}
