package com.synoza.great_slots.double_game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The double game's card comparison: higher doubles, equal keeps, lower loses.
 */
public class DoubleGameRuleTest {
	@Test
	public void HigherDoubles() {
		// Result takes the win and two ranks; the first above the second doubles the win.
		assertEquals(200, DoubleGameScene.Result(100, 13, 12));
		assertEquals(10, DoubleGameScene.Result(5, 2, 1));
	}

	@Test
	public void EqualKeeps() {
		assertEquals(100, DoubleGameScene.Result(100, 7, 7));
	}

	@Test
	public void LowerLoses() {
		// Rank 1 against 13 loses the whole win.
		assertEquals(0, DoubleGameScene.Result(100, 1, 13));
	}
}
