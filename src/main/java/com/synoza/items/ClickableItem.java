/*
 * Wraps another item, taking its size and drawing from it, and turns a touch pressed and released
 * inside its bounds into one callback with its index.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.ItemCallback;

/**
 * An item that calls back with its index when a touch is pressed and released on it.
 */
public class ClickableItem extends Item {
	private Item item;
	private ItemCallback callback;
	private int idx;
	private boolean pressed = false;

	public ClickableItem(Sprite sprite, ItemCallback callback) {
		this(0, new StaticItem(sprite), callback);
	}

	public ClickableItem(int idx, Item item, ItemCallback callback) {
		this.idx = idx;
		this.item = item;
		this.callback = callback;
	}

	public Item GetItem() {
		return item;
	}

	@Override
	public float GetWidth() {
		return item.GetWidth();
	}

	@Override
	public float GetHeight() {
		return item.GetHeight();
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible)
			item.Draw(spriteBatch, x, y);
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		// The press is remembered only if the item was visible and the touch landed inside it.
		pressed = visible && Contains(x, y);
		return pressed;
	}

	@Override
	public boolean ProcessUp(float x, float y) {
		boolean click = pressed && visible && Contains(x, y);
		// This is cleared on every release, so a release without a fresh press never clicks.
		pressed = false;
		if (click)
			callback.Event(idx);
		return click;
	}
}
