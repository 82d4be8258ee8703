/*
 * Holds fixed frame lists for eleven symbol animations. ResourceManager.GetAnimation makes one new
 * sprite per entry by asking the pack for the region under the base name at that index, so every
 * listed number must exist in the pack for that name.
 */
package com.synoza.resource;

import com.synoza.items.resources.AnimationRes;

/**
 * Symbol animations for the greece game: each entry pairs a base name with the sequence of frame
 * numbers played in order.
 */
public class Animations_Greece {
	public static final AnimationRes SYM_W = new AnimationRes("sym-W",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
	public static final AnimationRes SYM_S = new AnimationRes("sym-S",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
	public static final AnimationRes SYM_B = new AnimationRes("sym-B",
			new int[] {1, 2, 3, 4, 5, 6, 7});

	public static final AnimationRes SYM_1 = new AnimationRes("sym-1",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
	public static final AnimationRes SYM_2 = new AnimationRes("sym-2",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8});
	public static final AnimationRes SYM_3 = new AnimationRes("sym-3",
			new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
	/**
	 * A one-entry list yields a one-sprite animation, so this symbol and the ones after it show a
	 * still image.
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
