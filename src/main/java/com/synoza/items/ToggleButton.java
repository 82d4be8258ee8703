package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.types.ItemCallback;

/**
 * A two-state button; each click flips it and calls back with 1 for on, 0 for off.
 */
public class ToggleButton extends ItemsContainer {
	private StaticItem on;
	private StaticItem off;

	public ToggleButton(Sprite onSprite, Sprite offSprite, final ItemCallback callback) {
		on = new StaticItem(onSprite);
		off = new StaticItem(offSprite);
		off.visible = false;
		AddItem(new ClickableItem(0, on, new ItemCallback() {
			@Override
			public void Event(long param) {
				// The new state is the opposite of what was shown.
				boolean state = !on.visible;
				on.visible = state;
				off.visible = !state;
				callback.Event(state ? 1 : 0);
			}
		}));
		// Added after the clickable item, so it is drawn over it; only on and off are hidden,
		// never the wrapper.
		AddItem(off);
	}

	/**
	 * Shows the off state without calling back.
	 */
	public void ToggleOff() {
		// Sets the same fields as a click does, but calls back with nothing.
		on.visible = false;
		off.visible = true;
	}
}
