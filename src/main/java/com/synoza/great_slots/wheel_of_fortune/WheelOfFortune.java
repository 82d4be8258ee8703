package com.synoza.great_slots.wheel_of_fortune;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

/**
 * A wheel that turns its sprite to the stops of a script in order, reporting each stop's prize;
 * once the script is used up it turns to the loss angle and reports 0.
 */
public class WheelOfFortune extends ItemsContainer {

	public interface RotationCallback {
		void SetRotation(float diff);
	}

	private Sprite sprite;
	private float speed, lossAngle;
	private RotationCallback rotationCallback;
	private ItemCallback stopCallback;

	/**
	 * With an empty script, every turn stops at the loss angle.
	 */
	private Rpoint[] script = new Rpoint[0];
	private int next = 0;
	private boolean rotating = false;
	private float rotation = 0, left = 0, target = 0;
	private int prize = 0;

	public WheelOfFortune(StaticItem item, float speed, float lossAngle, RotationCallback rotationCallback, ItemCallback stopCallback) {
		this.sprite = item.GetSprite();
		this.speed = speed;
		this.lossAngle = lossAngle;
		this.rotationCallback = rotationCallback;
		this.stopCallback = stopCallback;
		rotation = sprite.getRotation();
		AddItem(item);
	}

	public void SetScript(Rpoint[] script) {
		this.script = script;
		next = 0;
	}

	/**
	 * Starts a turn: at least one whole turn (plus the stop's extra turns), ending on the stop's angle.
	 */
	public void NextRotation() {
		// Ignored while turning, so no stop of the script is skipped.
		if (rotating) return;

		int turns = 0;
		if (next < script.length) {
			Rpoint point = script[next++];
			target = point.angle;
			prize = point.prize;
			turns = point.turns;
		} else {
			target = lossAngle;
			prize = 0;
		}

		// Java's % can be negative, so 360 is added and % applied again. Rotation 300 with target
		// 30 gives -270 % 360 = -270, then 90.
		float diff = ((target - rotation) % 360 + 360) % 360;
		// With turns 1 and diff 90, the wheel turns 720 + 90 = 810 degrees.
		left = 360 * (1 + turns) + diff;
		rotating = true;
	}

	@Override
	public void Update(float delta) {
		super.Update(delta);
		if (!rotating) return;

		// The step is capped by left, so the last frame lands exactly on the target. Setting
		// rotation to target drops accumulated float error.
		float step = Math.min(speed * delta, left);
		left -= step;
		rotation = left <= 0 ? target : (rotation + step) % 360;
		sprite.setRotation(rotation);
		// Receives the degrees turned this frame, not the absolute angle.
		rotationCallback.SetRotation(step);

		if (left <= 0) {
			// Cleared before the callback, so the callback can start NextRotation.
			rotating = false;
			stopCallback.Event(prize);
		}
	}
}
