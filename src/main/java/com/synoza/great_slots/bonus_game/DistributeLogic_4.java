package com.synoza.great_slots.bonus_game;

import java.util.Random;

/**
 * Deals the prize multipliers of one bonus game: 1 to n wins of 5, 10, 15 or 20, then losses (0).
 */
public class DistributeLogic_4 {
	private static final int[] MULTIPLIERS = {5, 10, 15, 20};

	private Random random = new Random();

	public int[] Distribute(int n) {
		int[] prizes = new int[n];
		// From 1 to n wins, always at the front, so n = 5 may give {10, 5, 0, 0, 0}. nextInt
		// throws when n is not positive.
		int wins = 1 + random.nextInt(n);
		for (int i = 0; i < wins; ++i)
			prizes[i] = MULTIPLIERS[random.nextInt(MULTIPLIERS.length)];
		return prizes;
	}
}
