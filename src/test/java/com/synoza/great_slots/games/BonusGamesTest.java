package com.synoza.great_slots.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.items.Scene;

import org.junit.After;
import org.junit.Test;

/**
 * Each kind of bonus game, opened by three or more bonus symbols and played to its end: its
 * prize is paid into the game.
 */
public class BonusGamesTest {
	private TestApp app = new TestApp();

	@After
	public void Stop() throws Exception {
		app.Stop();
	}

	/**
	 * Opens the game with every reel stopping on its B, then taps the points until the bonus
	 * scene returns to the game.
	 */
	private void Play(int index, float... points) throws Exception {
		// Exp is set high so every game index used below is open.
		app.prefs.put("exp-value", 117600L);
		app.Start();
		Game game = GameTest.Open(app, index, 18);
		GameTest.Spin(app);
		// Waits up to 3 seconds for the bonus scene to replace the game.
		app.WaitFor(() -> Cuc.GetScreens().GetTopScene() != game, 3000);
		Scene bonus = Cuc.GetScreens().GetTopScene();
		assertTrue(bonus instanceof IBonusGame);
		long money = Cuc.GetData().money.Get();
		// Windows left from the spin are cleared so the taps reach the bonus scene.
		app.CloseWindows();
		// Tapping goes on for at most 90 seconds, or until the bonus scene leaves the top.
		long end = System.currentTimeMillis() + 90000;
		while (Cuc.GetScreens().GetTopScene() == bonus && System.currentTimeMillis() < end) {
			// Points come as x, y pairs.
			for (int i = 0; i < points.length; i += 2)
				app.Touch(points[i], points[i + 1]);
			app.Wait(300);
		}
		assertSame(game, Cuc.GetScreens().GetTopScene());
		// The scene's own prize field is read after it ends and compared with the money paid.
		long prize = TestApp.Get(bonus, "prize");
		assertEquals(money + prize, Cuc.GetData().money.Get());
		// The share window is expected only for a prize above 0.
		assertEquals(prize > 0, GameTest.Shown("shareWindow"));
	}

	@Test
	public void ChessWheel() throws Exception {
		Play(1, 184, 134);
	}

	@Test
	public void GreecePick() throws Exception {
		Play(4, 51, 138, 137, 138, 223, 138, 309, 138);
	}

	@Test
	public void ResortPick() throws Exception {
		Play(18, 65, 94, 135, 94, 205, 94, 275, 94);
	}

	@Test
	public void VikingsChests() throws Exception {
		Play(21, 95, 115);
	}

	@Test
	public void WW2Torpedo() throws Exception {
		Play(22, 180, 57);
	}
}
