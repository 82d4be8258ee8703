package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.resources.ResourceManager;

/**
 * A bar: the background, and over it the foreground cut to the value's share of its width
 * (value from 0 to 1), inset by offset on the left and centred in height.
 */
public class HorizontalProgress extends Item {
	private Sprite background;
	private Sprite foreground;
	private float offset;
	private float fullWidth;
	private float value = 0;

	public HorizontalProgress(ResourceManager resources, Sprite background, Sprite foreground, float offset) {
		this.background = background;
		this.foreground = foreground;
		this.offset = offset;
		// Read once, because setBounds in Draw overwrites the foreground's width on every draw.
		this.fullWidth = foreground.getWidth();
	}

	public void SetValue(float value) {
		// Clamped to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
		this.value = Math.max(0, Math.min(1, value));
	}

	@Override
	public float GetWidth() {
		return background.getWidth();
	}

	@Override
	public float GetHeight() {
		return background.getHeight();
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible)
			return;
		background.setPosition(x, y);
		background.draw(spriteBatch);
		if (value > 0) {
			// Example: fullWidth 100, offset 4, value 0.5 gives a bar 46 wide starting at x + 4.
			foreground.setBounds(x + offset, y + (background.getHeight() - foreground.getHeight()) / 2, (fullWidth - 2 * offset) * value, foreground.getHeight());
			foreground.draw(spriteBatch);
		}
	}
}
