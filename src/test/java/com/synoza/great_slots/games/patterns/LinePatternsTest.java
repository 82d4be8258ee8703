/*
 * Checks line and scatter prizes against the Chess, Vikings and Greece tables. Each is built with
 * 'W' as wild, 'B' as bonus, 'S' as scatter and, unless noted, empty symbol lists. A line is five
 * symbols, one per reel, and a scatter window is five reels of three rows each.
 */
package com.synoza.great_slots.games.patterns;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.synoza.great_slots.games.chess.ChessLinePatterns;
import com.synoza.great_slots.games.greece.GreeceLinePatterns;
import com.synoza.great_slots.games.vikings.VikingsLinePatterns;

/**
 * Line and scatter prize rules, checked against the real game tables.
 */
public class LinePatternsTest {
	/**
	 * The third array lists symbols the wild may not replace, as noWildFor1 shows.
	 */
	private final LinePatterns chess = new ChessLinePatterns(new char[] {}, 'W', new char[] {}, 'B', 'S');
	private final LinePatterns vikings = new VikingsLinePatterns(new char[] {}, 'W', new char[] {}, 'B', 'S');

	private static char[] L(String line) {
		return line.toCharArray();
	}

	@Test
	public void CountsEqualSymbolsFromTheLeftmostReel() {
		// A run starts at the leftmost reel and ends at the first different symbol. In 11211 the
		// run is two, which pays nothing, so its count is also 0.
		assertEquals(25, chess.GetLinePrize(L("11123")));
		assertEquals(90, chess.GetLinePrize(L("11112")));
		assertEquals(750, chess.GetLinePrize(L("11111")));
		// Three 8s pay 3.
		assertEquals(3, chess.GetLinePrize(L("88812")));
		assertEquals(4, chess.GetLineCount(L("11112")));
		assertEquals(0, chess.GetLinePrize(L("11211")));
		assertEquals(0, chess.GetLineCount(L("11211")));
		assertEquals(0, chess.GetLinePrize(L("21111")));
	}

	@Test
	public void WildExtendsTheRunAndAppliesWildMul() {
		// A wild in reel 2 extends 1's run to three. Chess pays that as a plain 25, while Vikings
		// doubles a run containing a wild to 50.
		assertEquals(25, chess.GetLinePrize(L("1W123")));
		assertEquals(3, chess.GetLineCount(L("1W123")));
		assertEquals(50, vikings.GetLinePrize(L("1W123")));
		assertEquals(25, vikings.GetLinePrize(L("11123")));
	}

	@Test
	public void LeadingWildsPayTheLargerOfWildAndSymbolPrize() {
		// The line pays the larger of the leading-wild prize and the symbol prize. For WWWW8, four
		// wilds pay 2000, count 4; for WW111, five 1s pay 750, count 5, which Vikings doubles to
		// 1500.
		assertEquals(2000, chess.GetLinePrize(L("WWWW8")));
		assertEquals(4, chess.GetLineCount(L("WWWW8")));
		assertEquals(10000, chess.GetLinePrize(L("WWWWW")));
		assertEquals(750, chess.GetLinePrize(L("WW111")));
		assertEquals(5, chess.GetLineCount(L("WW111")));
		assertEquals(1500, vikings.GetLinePrize(L("WW111")));
	}

	@Test
	public void WildDoesNotStandForBonusScatterOrNonWildSymbols() {
		// Wilds do not stand for the scatter, so only the two-wild prize of 5 is paid, with a
		// count of 2.
		assertEquals(5, chess.GetLinePrize(L("WWSSS")));
		assertEquals(2, chess.GetLineCount(L("WWSSS")));
		assertEquals(0, chess.GetLinePrize(L("WBBBB")));
		// Scatters on a line form no line win.
		assertEquals(0, chess.GetLinePrize(L("SSS11")));
		LinePatterns noWildFor1 = new ChessLinePatterns(new char[] {}, 'W', new char[] {'1'}, 'B', 'S');
		assertEquals(0, noWildFor1.GetLinePrize(L("1W111")));
		assertEquals(25, noWildFor1.GetLinePrize(L("11123")));
	}

	@Test
	public void ScattersAndBonusesCountAnywhere() {
		LinePatterns greece = new GreeceLinePatterns(new char[] {}, 'W', new char[] {}, 'B', 'S');
		// Each row is one reel: S sits in reels 1, 3 and 5, and B in reels 2 and 4, wherever they
		// fall in the rows.
		char[][] window = {L("S12"), L("B3W"), L("4S5"), L("67B"), L("81S")};
		assertEquals(3, greece.GetScatterCount(window));
		assertEquals(10, greece.GetScatterPrize(window));
		assertEquals(2, greece.GetBonusCount(window));
	}
}
