/*
 * Runs a WheelOfFortune without the app, over a bare sprite. Update is stepped at 60 frames a
 * second, and the test collects each stop's prize and the total turn reported through the rotation
 * callback.
 */
package com.synoza.great_slots.wheel_of_fortune;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

/**
 * The wheel stops at its script's angles reporting their prizes, then at the loss angle with 0.
 */
public class WheelOfFortuneTest {
	private final ArrayList<Long> prizes = new ArrayList<Long>();
	private float turned;

	@Test
	public void PlaysTheScriptThenLoses() {
		Sprite sprite = new Sprite();
		WheelOfFortune wheel = new WheelOfFortune(new StaticItem(sprite), 300, 180, new WheelOfFortune.RotationCallback() {
			@Override
			public void SetRotation(float diff) {
				turned += diff;
			}
		}, new ItemCallback() {
			@Override
			public void Event(long param) {
				prizes.add(param);
			}
		});
		// Two scripted stops, at 45 and 270 degrees, paying 25 and 5.
		wheel.SetScript(new Rpoint[] {new Rpoint(45, 25, 0), new Rpoint(270, 5, 1)});

		float[] angles = {45, 270, 180, 180};
		// Every stop adds one whole turn or more: 360 + 45 from 0 to 45, 720 + 225 from 45 to 270,
		// 360 + 270 from 270 to 180, and a full 360 from 180 back to 180.
		float[] turns = {360 + 45, 720 + 225, 360 + 270, 360};
		for (int i = 0; i < angles.length; ++i) {
			turned = 0;
			wheel.NextRotation();
			// Up to 1000 updates, about 16.7 s of wheel time, until the stop reports its prize.
			for (int n = 0; n < 1000 && prizes.size() == i; ++n) wheel.Update(1 / 60f);
			assertEquals(i + 1, prizes.size());
			assertEquals(angles[i], sprite.getRotation(), 0);
			assertEquals(turns[i], turned, 0.01f);
		}
		assertEquals(25L, (long)prizes.get(0));
		assertEquals(5L, (long)prizes.get(1));
		assertEquals(0L, (long)prizes.get(2));
		assertEquals(0L, (long)prizes.get(3));
	}
}
