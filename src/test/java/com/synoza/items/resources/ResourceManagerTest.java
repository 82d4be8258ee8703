/*
 * Checks on a started TestApp how ResourceManager hands out sprites and animation frames. Indexed
 * sprites map to different atlas regions, each call gives a new Sprite, and the Resort pack's
 * bonus-loss frames are compared to indexed sprites by region. An Animation built from those
 * frames is then stepped past its end and must call its end callback once.
 */
package com.synoza.items.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.items.Animation;
import com.synoza.resource.Animations_Resort;

import org.junit.After;
import org.junit.Test;

/**
 * Indexed sprites and animation frames as the packs hand them out, and an animation played once.
 */
public class ResourceManagerTest {
	private TestApp app = new TestApp();

	@After
	public void Stop() throws Exception {
		app.Stop();
	}

	/**
	 * Regions are compared by their position in the texture, since each GetSprite call returns a
	 * different Sprite object.
	 */
	private static String Region(Sprite sprite) {
		return sprite.getRegionX() + "," + sprite.getRegionY();
	}

	@Test
	public void IndexedSpritesAndFramesAreTheirRegions() throws Exception {
		app.Start();
		ResourceManager resources = Cuc.Resources();
		Sprite on = resources.GetSprite("lobby", "button-sound", 1);
		assertNotEquals(Region(on), Region(resources.GetSprite("lobby", "button-sound", 2)));
		assertNotSame(on, resources.GetSprite("lobby", "button-sound", 1));
		// Loads the Resort pack on the application thread before its animation is read.
		app.Run(() -> resources.LoadAndProcessPack("local/resort"));
		// The loss plays frames 1 to 6, then 11 to 14 of the same region.
		Sprite[] frames = resources.GetAnimation("local/resort", Animations_Resort.BONUS_LOSS);
		assertEquals(10, frames.length);
		assertEquals(Region(resources.GetSprite("local/resort", "bonus", 6)), Region(frames[5]));
		assertEquals(Region(resources.GetSprite("local/resort", "bonus", 11)), Region(frames[6]));

		Animation animation = new Animation(frames);
		long[] ends = new long[1];
		// At 10 fps, each 0.1 s Update advances one frame. The 30 updates run well past 10 frames,
		// yet the end callback fires once and the frame stays at the last index, 9.
		animation.SetFPS(10);
		animation.SetEndCallback(true, param -> ends[0]++);
		animation.Play();
		for (int i = 0; i < 30; i++)
			animation.Update(0.1f);
		assertEquals(1, ends[0]);
		assertEquals(9, (int) TestApp.<Integer>Get(animation, "frame"));
	}
}
