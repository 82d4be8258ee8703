package com.synoza.items.resources;

/**
 * An animation in a pack: the region name and the region indexes played in order.
 */
public class AnimationRes {
	public final String name;
	public final int[] frames;

	public AnimationRes(String name, int[] frames) {
		this.name = name;
		// The array is kept as passed, so changing it later changes the animation.
		this.frames = frames;
	}
}
