package com.synoza.items.types;

/**
 * Camera placements; ORIGIN shows the 360 x 240 screen with its lower left corner at 0, 0.
 */
public enum Camera {
	/**
	 * The only placement.
	 */
	ORIGIN
}
