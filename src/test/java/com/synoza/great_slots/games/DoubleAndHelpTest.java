/*
 * Drives the double game and the help screen with taps on a started TestApp. The double test spins
 * Chess (game 1) with every reel at stop 1 for a 1400 win and opens the double game. It then fixes
 * the dealer's rank and checks that picking and collecting pay the staked win on top of what was
 * left. The help test reads the first help page's texts by reflection and checks Chess's paytable
 * line.
 */
package com.synoza.great_slots.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.help.Help;
import com.synoza.items.TextItem;

import org.junit.After;
import org.junit.Test;

/**
 * The double game and the help screen, opened from a game's bottom panel.
 */
public class DoubleAndHelpTest {
	private TestApp app = new TestApp();

	@After
	public void Stop() throws Exception {
		app.Stop();
	}

	@Test
	public void DoubleStakesTheWinAndCollectPaysWhatIsLeft() throws Exception {
		app.Start();
		Game game = GameTest.Open(app, 1, 1);
		GameTest.Spin(app);
		app.CloseWindows();
		app.Touch(278, 18);
		DoubleGameScene scene = (DoubleGameScene) Cuc.GetScreens().GetTopScene();
		// Opening the double game takes the win out of the balance: 1491 after the spin becomes 91
		// once the 1400 is staked.
		assertEquals(1491 - 1400, Cuc.GetData().money.Get());
		// The dealer shows the lowest card, so the pick keeps or doubles the win.
		TestApp.Set(scene, "dealerRank", 1);
		app.Touch(96, 94);
		long win = TestApp.Get(scene, "win");
		assertTrue(win == 1400 || win == 2800);
		// Collect returns to the game and adds the remaining win to the 91 left after staking.
		app.Touch(315, 18);
		assertSame(game, Cuc.GetScreens().GetTopScene());
		assertEquals(91 + win, Cuc.GetData().money.Get());
	}

	@Test
	public void HelpShowsTheGamesPaytableAndGoesBack() throws Exception {
		app.Start();
		Game game = GameTest.Open(app, 1, 0);
		// Help button on the game's bottom panel.
		app.Touch(55, 18);
		Help help = (Help) Cuc.GetScreens().GetTopScene();
		assertEquals(1, help.GetScatterMultiplier());
		String page = "";
		// Joins the text values of the first page's items one per line, so a failing assert prints
		// the whole page.
		for (Object item : TestApp.<java.util.List<?>>Get(TestApp.<Object[]>Get(help, "pages")[0], "items"))
			if (item instanceof TextItem)
				page += TestApp.Get(item, "value") + "\n";
		// Chess symbol 1 pays 750 for five, 90 for four and 25 for three, as LinePatternsTest
		// checks against the same table.
		assertTrue(page, page.contains("5 - 750  4 - 90  3 - 25"));
		// Posted through Run, so OnBack runs on the application thread between frames.
		app.Run(() -> Cuc.GetScreens().OnBack());
		assertSame(game, Cuc.GetScreens().GetTopScene());
	}
}
