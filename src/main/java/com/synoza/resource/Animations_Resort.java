/*
 * AnimationRes constants under the SYM_ names shared with the other sets, plus a pair of bonus
 * sequences that use one name.
 */
package com.synoza.resource;

import com.synoza.items.resources.AnimationRes;

public class Animations_Resort {
	public static final AnimationRes SYM_B = new AnimationRes("sym-B",
			new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 4});
	/**
	 * Each value 1 to 10 appears twice, then 11 nine times: 29 entries.
	 */
	public static final AnimationRes SYM_S = new AnimationRes("sym-S",
			new int[] {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10,
					10, 11, 11, 11, 11, 11, 11, 11, 11, 11});

	public static final AnimationRes SYM_W = new AnimationRes("sym-W",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8});

	public static final AnimationRes SYM_1 = new AnimationRes("sym-1",
			new int[] {1, 2, 3, 4, 5, 1, 2, 3, 4, 5});
	public static final AnimationRes SYM_2 = new AnimationRes("sym-2",
			new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 3, 3, 3, 4, 4, 5, 5, 5,
					6, 6, 5, 5, 5, 7, 7, 7});
	/**
	 * Starts at 0, unlike the other sequences here, and ends with six 7s.
	 */
	public static final AnimationRes SYM_3 = new AnimationRes("sym-3", new int[] {0, 1,
			2, 3, 4, 5, 6, 7, 7, 7, 7, 7, 7});
	public static final AnimationRes SYM_4 = new AnimationRes("sym-4",
			new int[] {1});
	public static final AnimationRes SYM_5 = new AnimationRes("sym-5",
			new int[] {1});

	public static final AnimationRes SYM_6 = new AnimationRes("sym-6",
			new int[] {1});
	public static final AnimationRes SYM_7 = new AnimationRes("sym-7",
			new int[] {1});
	public static final AnimationRes SYM_8 = new AnimationRes("sym-8",
			new int[] {1});

	/**
	 * BONUS_WIN and BONUS_LOSS share the name "bonus" and the opening 1 to 6, so they differ only
	 * after the sixth entry: WIN goes on 7 to 10, LOSS 11 to 14, ten entries each.
	 */
	public static final AnimationRes BONUS_WIN = new AnimationRes("bonus",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes BONUS_LOSS = new AnimationRes("bonus",
			new int[] {1, 2, 3, 4, 5, 6, 11, 12, 13, 14});
}
