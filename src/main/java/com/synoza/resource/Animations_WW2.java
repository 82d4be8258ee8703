/*
 * AnimationRes constants under the shared SYM_ names, plus three bonus sequences, each under its
 * own name.
 */
package com.synoza.resource;

import com.synoza.items.resources.AnimationRes;

public class Animations_WW2 {
	/**
	 * SYM_B, SYM_S, SYM_W and SYM_1 hold the same 1 to 10 sequence, each as a separate instance.
	 */
	public static final AnimationRes SYM_B = new AnimationRes("sym-B",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes SYM_S = new AnimationRes("sym-S",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes SYM_W = new AnimationRes("sym-W",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});

	public static final AnimationRes SYM_1 = new AnimationRes("sym-1",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes SYM_2 = new AnimationRes("sym-2",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8});
	/**
	 * Runs 1 to 5 twice, ten entries, as SYM_1 in Animations_Resort and SYM_3 in
	 * Animations_Vikings do.
	 */
	public static final AnimationRes SYM_3 = new AnimationRes("sym-3",
			new int[] {1, 2, 3, 4, 5, 1, 2, 3, 4, 5});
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
	 * These count up from 1 with lengths 6, 10 and 3; unlike the pair in Animations_Resort, the
	 * win and loss entries here carry different names.
	 */
	public static final AnimationRes BONUS_TORPEDO = new AnimationRes("bonus-torpedo", new int[] {1, 2, 3, 4, 5, 6});
	public static final AnimationRes BONUS_WIN = new AnimationRes("bonus-win", new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes BONUS_LOSS = new AnimationRes("bonus-loss", new int[] {1, 2, 3});
}
