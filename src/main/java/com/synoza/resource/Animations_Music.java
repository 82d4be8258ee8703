/*
 * AnimationRes constants under the shared SYM_ names; unlike the sets with runs, every sequence
 * here counts up by one from 1 without repeats.
 */
package com.synoza.resource;

import com.synoza.items.resources.AnimationRes;

public class Animations_Music {
	public static final AnimationRes SYM_B = new AnimationRes("sym-B",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
	/**
	 * SYM_S is the shortest sequence with more than one entry, four values.
	 */
	public static final AnimationRes SYM_S = new AnimationRes("sym-S",
			new int[] {1, 2, 3, 4});

	public static final AnimationRes SYM_W = new AnimationRes("sym-W",
			new int[] {1, 2, 3, 4, 5, 6, 7});

	public static final AnimationRes SYM_1 = new AnimationRes("sym-1",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8});
	/**
	 * SYM_2 is the longest, fifteen values from 1 to 15.
	 */
	public static final AnimationRes SYM_2 = new AnimationRes("sym-2",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15});
	public static final AnimationRes SYM_3 = new AnimationRes("sym-3",
			new int[] {1, 2, 3, 4, 5, 6, 7});
	/**
	 * SYM_4 to SYM_8 hold only 1, as in every other set in this package.
	 */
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
}
