/*
 * Starts the lobby on a TestApp with chosen saved preferences and checks what it shows and stores:
 * balance, lock and download marks, scrolling the icon rows with arrows and drags, the sound
 * toggle and the daily bonus timer. Row reads the icon list's currentGame. That value moves by
 * three for each arrow tap or long drag and stops at 21.
 */
package com.synoza.great_slots.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.great_slots.lobby.panels.BonusPanel;
import com.synoza.items.Item;

import org.junit.After;
import org.junit.Test;

/**
 * The lobby as Root builds it: start, browsing the icon rows, the sound choice, the bonus timer.
 */
public class LobbyTest {
	private TestApp app = new TestApp();

	@After
	public void Stop() throws Exception {
		app.Stop();
	}

	private int Row() {
		GameIconsList list = TestApp.Get(Cuc.GetLobby(), "gamesList");
		return TestApp.<Integer>Get(list, "currentGame");
	}

	@Test
	public void StartShowsTheLobbyWithSavedMoneyAndLocks() throws Exception {
		app.prefs.put("money-value", 250L);
		app.Start();
		assertSame(Cuc.GetLobby(), Cuc.GetScreens().GetTopScene());
		assertEquals(250, Cuc.GetData().money.Get());
		GameIcon[] icons = TestApp.Get(TestApp.Get(Cuc.GetLobby(), "gamesList"), "list");
		// Game 1 is open at the default level and game 4 is locked.
		assertFalse(TestApp.<Item>Get(icons[1], "lock").visible);
		assertTrue(TestApp.<Item>Get(icons[4], "lock").visible);
		Item download = TestApp.Get(icons[2], "download");
		// The download mark must be both visible and in the icon's item list to be drawn.
		assertTrue(download.visible && TestApp.<java.util.List<?>>Get(icons[2], "items").contains(download));
		assertFalse(TestApp.<Item>Get(icons[0], "download").visible);
	}

	@Test
	public void ArrowsAndDragsTurnOneRowWithinBounds() throws Exception {
		app.Start();
		// The left arrow at the first row leaves it at 0.
		app.Touch(10, 80);
		assertEquals(0, Row());
		app.Touch(350, 80);
		app.Wait(900);
		assertEquals(3, Row());
		// At row 3 this point is the middle icon, game 4, just as 190,123 is game 1 at row 0. Game
		// 4 is locked, so an ok dialog is shown and the game does not start.
		app.Touch(186, 123);
		assertEquals("This game opens at level 4.", app.messages.get(app.messages.size() - 1));

		// A 160-pixel leftward drag moves one row forward, from 3 to 6.
		app.Run(() -> {
			Cuc.GetScreens().ProcessDown(300, 200);
			Cuc.GetScreens().ProcessDragged(250, 200);
			Cuc.GetScreens().ProcessDragged(150, 200);
			Cuc.GetScreens().ProcessDragged(140, 200);
			Cuc.GetScreens().ProcessUp(140, 200);
		});
		app.Wait(900);
		assertEquals(6, Row());
		// Six taps from 6 would reach 24, but the list stops at its last row, 21.
		for (int i = 0; i < 6; i++) {
			app.Touch(350, 80);
			app.Wait(800);
		}
		assertEquals(21, Row());
	}

	@Test
	public void SoundChoiceIsReadBackAtStart() throws Exception {
		// Sound is saved as off; tapping the sound button turns it on and saves 1.
		app.prefs.put("sound-on", 0L);
		app.Start();
		app.Touch(345, 168);
		assertEquals(1L, app.prefs.get("sound-on"));
	}

	@Test
	public void BonusTimerCountsDownThenShowsTheBonus() throws Exception {
		// bonus-time is in seconds, and the bonus opens a day after it. So 3662 s ahead plus 86400
		// gives 25:01:02, which reads 25:01:01 or 25:01:00 after the 1.1 s wait.
		app.prefs.put("bonus-time", System.currentTimeMillis() / 1000 + 3662);
		app.Start();
		BonusPanel panel = TestApp.Get(Cuc.GetLobby(), "bonusPanel");
		Item timer = TestApp.Get(panel, "bonusTimer");
		assertTrue(timer.visible);
		app.Wait(1100);
		assertTrue(TestApp.<String>Get(TestApp.Get(timer, "info"), "value").matches("25:01:0[01]"));

		app.Stop();
		app = new TestApp();
		// Here the day ends 2 s after start, so the button is hidden at start and shown within the
		// 3.2 s wait.
		app.prefs.put("bonus-time", System.currentTimeMillis() / 1000 - 86400 + 2);
		app.Start();
		Item button = TestApp.Get(TestApp.Get(Cuc.GetLobby(), "bonusPanel"), "button");
		assertFalse(button.visible);
		app.Wait(3200);
		assertTrue(button.visible);
	}
}
