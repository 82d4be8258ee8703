/*
 * AnimationRes constants under the shared SYM_ names, plus two sequences that both use the name
 * "letter".
 */
package com.synoza.resource;

import com.synoza.items.resources.AnimationRes;

public class Animations_Valentine {
	/**
	 * SYM_B, SYM_S, SYM_W and SYM_3 start at 0; the other SYM_ sequences start at 1.
	 */
	public static final AnimationRes SYM_B = new AnimationRes("sym-B", new int[] {0, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 10, 10, 11, 11, 11, 11, 11, 11, 11, 11});
	public static final AnimationRes SYM_S = new AnimationRes("sym-S", new int[] {0, 1, 1, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 10, 10});

	public static final AnimationRes SYM_W = new AnimationRes("sym-W", new int[] {0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9});

	public static final AnimationRes SYM_1 = new AnimationRes("sym-1",
			new int[] {1, 1, 1, 2, 2, 2, 1, 1, 1, 3, 3, 3, 4, 5, 6, 6, 7, 8, 9, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
	/**
	 * After nine 1s it climbs, alternates 6 and 7 three times, then drops to 3 and ends on 2.
	 */
	public static final AnimationRes SYM_2 = new AnimationRes("sym-2",
			new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 3, 3, 3, 4, 5, 6, 7, 6, 7, 6, 7, 3, 2});
	public static final AnimationRes SYM_3 = new AnimationRes("sym-3", new int[] {0, 1, 1, 1, 1, 2, 2, 3, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 10, 10});
	public static final AnimationRes SYM_4 = new AnimationRes("sym-4", new int[] {1});
	public static final AnimationRes SYM_5 = new AnimationRes("sym-5", new int[] {1});

	public static final AnimationRes SYM_6 = new AnimationRes("sym-6", new int[] {1});
	public static final AnimationRes SYM_7 = new AnimationRes("sym-7", new int[] {1});
	public static final AnimationRes SYM_8 = new AnimationRes("sym-8", new int[] {1});

	/**
	 * LETTER_WIN and LETTER_LOSS share their first eleven values 1 to 11; WIN continues 12 to 15
	 * and returns to 11 (16 entries), while LOSS jumps to 16, 17, 18 (14 entries).
	 */
	public static final AnimationRes LETTER_WIN = new AnimationRes("letter", new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 11});
	public static final AnimationRes LETTER_LOSS = new AnimationRes("letter", new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 16, 17, 18});
}
