package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.ItemCallback;

/**
 * Frames played in order at a number of frames per second; it loops unless SetEndCallback asked
 * for one play, which stops on the last frame and then calls back. Reset shows the first frame.
 */
public class Animation extends Item {
	private Sprite[] frames;
	private float fps = 10;
	private float time = 0;
	private int frame = 0;
	private boolean playing = false;
	private boolean once = false;
	private ItemCallback endCallback;

	public Animation(Sprite[] frames) {
		this.frames = frames;
	}

	public void SetFPS(float fps) {
		this.fps = fps;
	}

	public void SetEndCallback(boolean once, ItemCallback endCallback) {
		this.once = once;
		this.endCallback = endCallback;
	}

	public void Play() {
		playing = true;
	}

	public void Stop() {
		playing = false;
	}

	/**
	 * Also stops the animation, so Play is needed again. Stop alone keeps time, so Play resumes
	 * from there.
	 */
	public void Reset() {
		playing = false;
		time = 0;
		frame = 0;
	}

	public Sprite GetFrame(int idx) {
		return frames[idx];
	}

	@Override
	public float GetWidth() {
		// All frames are taken to be the size of the first.
		return frames[0].getWidth();
	}

	@Override
	public float GetHeight() {
		return frames[0].getHeight();
	}

	@Override
	public void Update(float delta) {
		if (!playing)
			return;
		time += delta;
		// The frame comes from the total time: at fps 10, time 0.35 gives frame 3.
		int next = (int) (time * fps);
		if (next < frames.length) {
			frame = next;
		} else if (once) {
			frame = frames.length - 1;
			playing = false;
			if (endCallback != null)
				endCallback.Event(0);
		} else {
			// Wraps around: with 8 frames, frame 10 shows as 2.
			frame = next % frames.length;
		}
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible) {
			Sprite sprite = frames[frame];
			sprite.setPosition(x, y);
			sprite.draw(spriteBatch);
		}
	}
}
