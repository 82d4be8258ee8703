package com.synoza.great_slots.data;

/**
 * Experience and the level it gives: level L starts at 50 * L * (L - 1) exp, so level 2 takes
 * 100, level 3 300, level 49 117600.
 */
public class Exp extends Value {

	public Exp(String key) {
		super(key);
	}

	public static long LevelStart(int level) {
		return 50L * level * (level - 1);
	}

	public int GetLevel() {
		int level = 1;
		// Counts up from level 1, so 0 exp is level 1 and 300 is level 3.
		while (LevelStart(level + 1) <= Get())
			level++;
		return level;
	}

	/**
	 * Share of the way from the current level to the next, from 0 to 1.
	 */
	public float ExpProgress() {
		int level = GetLevel();
		// The span is 100 x level: at level 2 (100 to 300), 200 exp gives 0.5. The span is never
		// 0.
		return (float) (Get() - LevelStart(level)) / (LevelStart(level + 1) - LevelStart(level));
	}
}
