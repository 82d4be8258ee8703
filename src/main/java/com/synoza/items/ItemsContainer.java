/*
 * Presents a list of child items as one item: drawing and updating walk the list forward, and
 * touches walk it backward with coordinates moved into each child's frame. Its size is the
 * furthest reach of any child, offset included, so it starts at the container's origin, not at its
 * leftmost child.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Holds items drawn in the order they were added; a touch goes to the last added first.
 */
public class ItemsContainer extends Item {
	private ArrayList<Item> items = new ArrayList<Item>();

	public void AddItem(Item item) {
		items.add(item);
	}

	public void RemoveItem(Item item) {
		items.remove(item);
	}

	@Override
	public float GetWidth() {
		float width = 0;
		// Hidden children still count; a child at x 10 with width 30 makes the width at least 40,
		// and an empty container measures 0.
		for (Item item : items)
			width = Math.max(width, item.x + item.GetWidth());
		return width;
	}

	@Override
	public float GetHeight() {
		float height = 0;
		for (Item item : items)
			height = Math.max(height, item.y + item.GetHeight());
		return height;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible)
			for (int i = 0; i < items.size(); i++) {
				Item item = items.get(i);
				item.Draw(spriteBatch, x + item.x, y + item.y);
			}
	}

	@Override
	public void Update(float delta) {
		// There is no visibility check here, so children keep updating while the container is
		// hidden, and a pause inside it keeps counting.
		for (int i = 0; i < items.size(); i++)
			items.get(i).Update(delta);
	}

	@Override
	public boolean ProcessDown(float x, float y) {
		if (!visible)
			return false;
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			// A touch at 50 on a child at x 20 arrives as 30; hidden children are skipped, and the
			// first child that takes the press ends the search.
			if (item.visible && item.ProcessDown(x - item.x, y - item.y))
				return true;
		}
		return false;
	}

	/**
	 * Releases and drags reach every item, so a press started on an item always ends there.
	 */
	@Override
	public boolean ProcessUp(float x, float y) {
		boolean handled = false;
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			handled |= item.ProcessUp(x - item.x, y - item.y);
		}
		return handled;
	}

	@Override
	public boolean ProcessDragged(float x, float y) {
		boolean handled = false;
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			handled |= item.ProcessDragged(x - item.x, y - item.y);
		}
		return handled;
	}
}
