package com.synoza.items;

import com.synoza.items.types.ItemCallback;

/**
 * Calls back once after a pause, counted by the updates of the scene it sits in.
 */
public class PauseItem extends Item {
	private float time = 0;
	private boolean running = false;
	private ItemCallback callback;

	public void Pause(long ms, ItemCallback callback) {
		// Milliseconds to seconds, e.g. 1500 becomes 1.5.
		this.time = ms / 1000f;
		this.callback = callback;
		running = true;
	}

	public void Stop() {
		running = false;
	}

	@Override
	public void Update(float delta) {
		if (running) {
			time -= delta;
			if (time <= 0) {
				// Cleared before the callback, so the callback may call Pause again to start a new
				// pause.
				running = false;
				callback.Event(0);
			}
		}
	}
}
