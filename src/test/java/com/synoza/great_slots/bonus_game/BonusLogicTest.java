/*
 * Tests bonus game logic without starting the app. The first test deals directly from
 * DistributeLogic_4 and repeats the deal 200 times, since calls may deal differently. The second
 * drives BonusGameLogic with a subclass that returns fixed deals, to show the order GetNextPrize
 * follows.
 */
package com.synoza.great_slots.bonus_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The bonus games' deal: wins first, then losses, 0 after the last prize, a new deal on Reset.
 */
public class BonusLogicTest {

	@Test
	public void DealsWinsThenLosses() {
		DistributeLogic_4 distribute = new DistributeLogic_4();
		for (int i = 0; i < 200; ++i) {
			int[] prizes = distribute.Distribute(4);
			assertEquals(4, prizes.length);
			assertTrue(prizes[0] > 0);
			for (int k = 1; k < prizes.length; ++k)
				assertTrue(prizes[k - 1] > 0 || prizes[k] == 0);
			for (int p : prizes)
				assertTrue(p == 0 || p == 5 || p == 10 || p == 15 || p == 20);
		}
	}

	@Test
	public void HandsPrizesInOrderThenZero() {
		final int[][] deals = {{5, 20, 0, 0}, {10, 10, 15, 20}};
		// Each Distribute call returns the next fixed deal; the first is used at construction or
		// first prize, the second after Reset.
		BonusGameLogic logic = new BonusGameLogic(4, new DistributeLogic_4() {
			int deal = 0;

			@Override
			public int[] Distribute(int n) {
				return deals[deal++];
			}
		});
		int[] expected = {5, 20, 0, 0, 0};
		// Gives four dealt prizes, then 0 after the last.
		for (int p : expected) assertEquals(p, logic.GetNextPrize());

		logic.Reset();
		expected = new int[] {10, 10, 15, 20, 0, 0};
		for (int p : expected) assertEquals(p, logic.GetNextPrize());
	}
}
