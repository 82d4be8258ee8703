package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of everything on screen: a position relative to its container, a visibility flag, and
 * touch handlers that take coordinates relative to the item. ProcessDown returns true when the
 * item takes the touch, so the items behind it do not get it.
 */
public abstract class Item {
	public float x = 0;
	public float y = 0;
	public boolean visible = true;

	/**
	 * An item with no size of its own reports 0 here and in GetHeight.
	 */
	public float GetWidth() {
		return 0;
	}

	public float GetHeight() {
		return 0;
	}

	public Sprite GetSprite() {
		return null;
	}

	/**
	 * x and y are the item's absolute position, its container's offset already added.
	 */
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
	}

	public void Update(float delta) {
	}

	public boolean ProcessDown(float x, float y) {
		return false;
	}

	public boolean ProcessUp(float x, float y) {
		return false;
	}

	public boolean ProcessDragged(float x, float y) {
		return false;
	}

	/**
	 * Takes item-relative coordinates; the right and top edges are outside, so a zero-sized item
	 * contains nothing.
	 */
	public boolean Contains(float x, float y) {
		return x >= 0 && y >= 0 && x < GetWidth() && y < GetHeight();
	}
}
