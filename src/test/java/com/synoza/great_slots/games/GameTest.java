/*
 * Plays slot games end to end on a headless TestApp. Each game is started through the lobby's
 * StartGame, and its outcome is steered by replacing the game's random source. Open, Spin and
 * Shown are package helpers that BonusGamesTest and DoubleAndHelpTest also use, so changing their
 * timing or tap points affects those tests. Money checks follow the balance from its start of 100,
 * through the bet of 9, to each paytable win.
 */
package com.synoza.great_slots.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.great_slots.games.chess.Chess;
import com.synoza.great_slots.lobby.GameIconsList;
import com.synoza.great_slots.lobby.panels.GeneralPanel;
import com.synoza.great_slots.lobby.windows.FreeSpinsInfoWindow;
import com.synoza.items.Item;

import org.junit.After;
import org.junit.Test;

import java.util.Random;

/**
 * The slot games as the lobby starts them: opening, spinning, free spins, level up, back.
 */
public class GameTest {
	private TestApp app = new TestApp();

	@After
	public void Stop() throws Exception {
		app.Stop();
	}

	/**
	 * Every reel stops at the same place of its strip.
	 */
	static Random Stops(final int stop) {
		// nextInt returns stop mod bound, so every strip stops at index stop, wrapping when the
		// strip is shorter. Other Random methods keep their normal behaviour.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return stop % bound;
			}
		};
	}

	static Game Open(TestApp app, int index, int stop) throws Exception {
		// Invoked by reflection on the application thread, with the game's index in the lobby's
		// list.
		app.Run(() -> TestApp.Call(Cuc.GetLobby(), "StartGame", index));
		Game game = (Game) Cuc.GetScreens().GetTopScene();
		// Replaced after the game opens, so only spins after Open follow the fixed stops.
		TestApp.Set(game, "random", Stops(stop));
		return game;
	}

	static void Spin(TestApp app) throws Exception {
		// Taps the spin button; the 2200 ms wait lets the reels stop and pay before the test reads
		// the money.
		app.Touch(330, 18);
		app.Wait(2200);
	}

	static boolean Shown(String window) {
		// Looks up a lobby field holding a window by its name and reports whether that window is
		// shown.
		return TestApp.Shown(TestApp.Get(Cuc.GetLobby(), window));
	}

	@Test
	public void IconStartsTheGameWithTheGeneralPanel() throws Exception {
		app.Start();
		app.Touch(190, 123);
		assertTrue(Cuc.GetScreens().GetTopScene() instanceof Chess);
		GeneralPanel panel = TestApp.Get(Cuc.GetLobby(), "generalPanel");
		assertTrue(TestApp.<Item>Get(panel, "bottomPanel").visible);
	}

	@Test
	public void SpinTakesTheBetAndPaysTheStoppedLines() throws Exception {
		app.Start();
		Open(app, 1, 1);
		Spin(app);
		// Rows 1, 2, 3 of every strip: 11111 pays 750, 22222 400, 33333 250; nothing else pays.
		assertEquals(100 - 9 + 1400, Cuc.GetData().money.Get());
		// The balance and exp are saved too; exp grows by 9 for the one spin.
		assertEquals(1491L, app.prefs.get("money-value"));
		assertEquals(9L, app.prefs.get("exp-value"));
		assertTrue(Shown("shareWindow"));
	}

	@Test
	public void ScattersGiveFreeSpinsThatComeBackAndEndWithTheirTotal() throws Exception {
		// An exp of 600 lets game 4, Greece, open; at the default exp its icon is locked, as
		// LobbyTest checks.
		app.prefs.put("exp-value", 600L);
		app.Start();
		Game game = Open(app, 4, 0);
		Spin(app);
		// 5 scatters pay 100 x 9 besides 750 + 400 on the lines, and give Greece's 15 free spins.
		assertEquals(100 - 9 + 2050, Cuc.GetData().money.Get());
		assertEquals(15, (int) TestApp.<Integer>Get(game, "freeSpins"));
		app.CloseWindows();
		// Free spins take no bet and triple the 1400 line win at stop 1, so 2141 + 4200 = 6341.
		TestApp.Set(game, "random", Stops(1));
		Spin(app);
		assertEquals(2141 + 3 * 1400, Cuc.GetData().money.Get());
		assertEquals(14, (int) TestApp.<Integer>Get(game, "freeSpins"));

		app.CloseWindows();
		app.Run(() -> Cuc.GetScreens().OnBack());
		assertSame(Cuc.GetLobby(), Cuc.GetScreens().GetTopScene());
		app.CloseWindows();
		// Leaving and reopening the game keeps the 14 remaining free spins.
		game = Open(app, 4, 1);
		assertEquals(14, (int) TestApp.<Integer>Get(game, "freeSpins"));
		// Cut to the last free spin, so the next spin ends the series.
		TestApp.Set(game, "freeSpins", 1);
		Spin(app);
		assertEquals(0, (int) TestApp.<Integer>Get(game, "freeSpins"));
		assertEquals(6341 + 3 * 1400, Cuc.GetData().money.Get());
		assertTrue(TestApp.Shown(TestApp.Get(game, "freeSpinsWindow")));
		// The total, 2050 + 3 x 2800 = 10450, equals all this series paid: 2050 on the scatter
		// spin plus 4200 on each of the two free spins.
		assertEquals("15 free spins x 3 = " + (2050 + 3 * 2800), TestApp.Get(TestApp.Get(TestApp.Get(game, "freeSpinsWindow"), "totalPrize"), "value"));
	}

	@Test
	public void PassingALevelPaysItsBonusAndShowsTheOpenedGame() throws Exception {
		// 95 exp plus the spin's 9 crosses into level 2.
		app.prefs.put("exp-value", 95L);
		app.Start();
		Game game = Open(app, 1, 4);
		Spin(app);
		assertEquals(2, Cuc.GetData().exp.GetLevel());
		// Rows 4, 5, 6 pay 200 + 125 + 100 on the lines, and level 2 adds 200.
		assertEquals(100 - 9 + 425 + 200, Cuc.GetData().money.Get());
		Item window = TestApp.Get(game, "newLevelWindow");
		assertTrue(TestApp.Shown(window));
		GameIconsList icons = TestApp.Get(Cuc.GetLobby(), "gamesList");
		// The level-up window shows the sprite of lobby icon 3, scaled to 0.5 while shown and back
		// to 1 once the game returns to the lobby.
		assertSame(icons.GetIcon(3).GetSprite(), TestApp.<Item>Get(window, "icon").GetSprite());
		assertEquals(0.5f, icons.GetIcon(3).GetSprite().getScaleX(), 0);
		app.CloseWindows();
		app.Run(() -> Cuc.GetScreens().OnBack());
		assertEquals(1f, icons.GetIcon(3).GetSprite().getScaleX(), 0);
	}

	@Test
	public void BackReturnsToTheLobbyAndAsksForARatingAfterAWin() throws Exception {
		app.Start();
		Open(app, 1, 1);
		Spin(app);
		app.CloseWindows();
		// Back button at the top left of the game.
		app.Touch(20, 18);
		assertSame(Cuc.GetLobby(), Cuc.GetScreens().GetTopScene());
		assertFalse(TestApp.<Item>Get(TestApp.Get(Cuc.GetLobby(), "generalPanel"), "bottomPanel").visible);
		assertTrue(Shown("rateWindow"));
		// Tapping the rate window's button at this point stores 0 under show-rate-window.
		app.Touch(175, 72);
		assertEquals(0L, app.prefs.get("show-rate-window"));
	}

	@Test
	public void FreeSpinsTotalLeavesOutAMultiplierOfOne() throws Exception {
		app.Start();
		app.Run(() -> {
			FreeSpinsInfoWindow window = new FreeSpinsInfoWindow();
			// With a multiplier of 1 the text drops the "x" part, and the 150 shown is 100 + 50.
			window.SetTotalPrize(25, 100, 50, 1);
			assertEquals("25 free spins = 150", TestApp.Get(TestApp.Get(window, "totalPrize"), "value"));
		});
	}

	@Test
	public void EmptyStripRepeatsThePreviousReel() {
		// An empty entry copies the entry before it, so a run of empties carries the last value
		// forward.
		assertArrayEquals(new String[] {"S1", "S1", "B2", "B2", "B2"}, Game.FillStrips(new String[] {"S1", "", "B2", "", ""}));
	}
}
