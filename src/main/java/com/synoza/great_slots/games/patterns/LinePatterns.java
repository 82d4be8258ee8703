package com.synoza.great_slots.games.patterns;

import java.util.Hashtable;

/**
 * Prize rules of a slot game: what one payline's five symbols win, counted from the leftmost reel,
 * and what scatters anywhere in the window win. Subclasses fill the prize tables.
 */
public abstract class LinePatterns {
	/**
	 * Tables 0..7 hold symbols '8'..'1' by index '8' - symbol, so '8' is 0 and '1' is 7. Table 8
	 * is the wild and table 9 the scatter.
	 */
	private static final int TABLES = 10;
	private static final int WILD_TABLE = 8;
	private static final int SCATTER_TABLE = 9;

	// key = count of equal symbols, value = multiplier
	protected Hashtable<Integer, Integer>[] prizes;

	private final char[] alphabet;
	private final char wild;
	private final char[] nonWildSymbols;
	private final char bonus;
	private final char scatter;
	private final int wildMul;

	/**
	 * An empty alphabet means the ordinary symbols '1'..'8' pay on lines; symbols in nonWildSymbols
	 * are never replaced by the wild.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public LinePatterns(char[] alphabet, char wild, char[] nonWildSymbols, char bonus, char scatter, int wildMul) {
		// An empty alphabet means '1'..'8'; a null alphabet throws.
		this.alphabet = alphabet.length == 0 ? "12345678".toCharArray() : alphabet;
		this.wild = wild;
		this.nonWildSymbols = nonWildSymbols;
		this.bonus = bonus;
		this.scatter = scatter;
		this.wildMul = wildMul;
		prizes = new Hashtable[TABLES];
		SetPrizes();
	}

	protected abstract void SetPrizes();

	/**
	 * Multiplier of the bet per line for one payline (0 = no win).
	 */
	public int GetLinePrize(char[] line) {
		return Evaluate(line)[0];
	}

	/**
	 * How many symbols from the leftmost reel make the line's win (0 = no win).
	 */
	public int GetLineCount(char[] line) {
		return Evaluate(line)[1];
	}

	public int GetScatterCount(char[][] window) {
		return Count(window, scatter);
	}

	/**
	 * Multiplier of the total bet for the scatters anywhere in the window.
	 */
	public int GetScatterPrize(char[][] window) {
		return Prize(SCATTER_TABLE, GetScatterCount(window));
	}

	public int GetBonusCount(char[][] window) {
		return Count(window, bonus);
	}

	// {prize, count}: the larger of the leading-wild prize and the prize of the symbol they lead into
	private int[] Evaluate(char[] line) {
		int wilds = 0;
		while (wilds < line.length && line[wilds] == wild)
			++wilds;
		int wildPrize = Prize(WILD_TABLE, wilds);
		// No symbol can follow the leading wilds when the line is all wilds, the next symbol does
		// not pay, or the wild cannot stand for it.
		if (wilds == line.length || !Pays(line[wilds]) || (wilds > 0 && Contains(nonWildSymbols, line[wilds])))
			return wildPrize > 0 ? new int[] {wildPrize, wilds} : new int[] {0, 0};

		char symbol = line[wilds];
		// True whenever wilds > 0, since that case returned above. With no leading wilds, a symbol
		// in nonWildSymbols stops at the first wild.
		boolean substitutes = !Contains(nonWildSymbols, symbol);
		int count = wilds;
		boolean usedWild = wilds > 0;
		// For W W 3 W 5 with '3' substitutable, count reaches 4 and usedWild is set, so the prize
		// is table 5 at count 4 times wildMul.
		while (count < line.length && (line[count] == symbol || (substitutes && line[count] == wild))) {
			usedWild |= line[count] == wild;
			++count;
		}
		int symbolPrize = Prize('8' - symbol, count) * (usedWild ? wildMul : 1);
		// On a tie the symbol win is kept; its count is never shorter than the wild run.
		if (symbolPrize > 0 && symbolPrize >= wildPrize)
			return new int[] {symbolPrize, count};
		return wildPrize > 0 ? new int[] {wildPrize, wilds} : new int[] {0, 0};
	}

	private boolean Pays(char symbol) {
		// Limits the index to 0..7, so no symbol can read the wild or scatter table.
		return symbol != bonus && symbol != scatter && symbol != wild
				&& '8' - symbol >= 0 && '8' - symbol < WILD_TABLE && Contains(alphabet, symbol);
	}

	private int Prize(int table, int count) {
		// A missing table or an absent count pays 0.
		Integer prize = prizes[table] == null ? null : prizes[table].get(count);
		return prize == null ? 0 : prize;
	}

	private static boolean Contains(char[] symbols, char symbol) {
		for (char c : symbols)
			if (c == symbol)
				return true;
		return false;
	}

	/**
	 * Counts every cell, whatever its reel or payline.
	 */
	private static int Count(char[][] window, char symbol) {
		int count = 0;
		for (char[] reel : window)
			for (char c : reel)
				if (c == symbol)
					++count;
		return count;
	}
}
