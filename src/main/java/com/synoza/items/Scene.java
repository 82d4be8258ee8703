package com.synoza.items;

/**
 * A whole screen. Back is asked when the back key is pressed: true lets the screens remove it.
 */
public class Scene extends ItemsContainer {

	/**
	 * Returning false keeps the scene on screen.
	 */
	public boolean Back() {
		return true;
	}
}
