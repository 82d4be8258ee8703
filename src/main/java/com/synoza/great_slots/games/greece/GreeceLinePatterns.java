package com.synoza.great_slots.games.greece;

import com.synoza.great_slots.games.chess.ChessLinePatterns;

/**
 * Greece pays by the same table as chess.
 */
public class GreeceLinePatterns extends ChessLinePatterns {

	/**
	 * Only the symbol chars passed in set Greece apart from chess; the prize tables are chess's.
	 */
	public GreeceLinePatterns(char[] alphabet, char wild, char[] nonWildSymbols, char bonus, char scatter) {
		super(alphabet, wild, nonWildSymbols, bonus, scatter);
	}
}
