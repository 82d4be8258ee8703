package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One sprite, drawn with the sprite's own size, scale, rotation and colour; the sprite may be
 * null, then nothing is drawn.
 */
public class StaticItem extends Item {
	private Sprite sprite;

	public StaticItem(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public Sprite GetSprite() {
		return sprite;
	}

	public void SetSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public float GetWidth() {
		// A null sprite gives size 0, so the item never contains a touch.
		return sprite == null ? 0 : sprite.getWidth();
	}

	@Override
	public float GetHeight() {
		return sprite == null ? 0 : sprite.getHeight();
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible && sprite != null) {
			// Positioned before each draw, so the sprite keeps the last position it was drawn at.
			sprite.setPosition(x, y);
			sprite.draw(spriteBatch);
		}
	}
}
