/*
 * Sets up the Vikings slot game. The constructor builds a double-up card scene, loads the sprites
 * and passes everything to Init: free spins, line patterns, symbol strips, background layers,
 * double game and bonus game. It then nudges the positions of the slot, the line numbers and the
 * wheels. The two overrides register one animation per symbol character and fill the help pages.
 * The help pages repeat the payout figures held in VikingsLinePatterns and the wild multiplier
 * W_MUL, so a change to one must be made in the other.
 */
package com.synoza.great_slots.games.vikings;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.games.vikings.bonus_game.VikingsBonusGame;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_Vikings;

public class Vikings extends Game {
	private static final String PACK = "local/vikings";
	/**
	 * Passed both to Init and to help.SetScatterParams, so the game and its help page give the
	 * same number of free spins.
	 */
	private static final int FREE_SPINS = 10;
	//Patterns
	private static final String[] symbols = {
		"S12345678W12345678B1234567812345678",
		"S12345678W12345678B1234567812345678",
		"S12345678W12345678B12345678W12345678",
		"S12345678W12345678B1234567812345678",
		""
	};
	/**
	 * Shared by every Vikings instance; 'W' is the wild, 'B' the bonus and 'S' the scatter, with
	 * empty alphabet and non-wild arrays.
	 */
	private static final LinePatterns linePatterns = new VikingsLinePatterns(new char[] {}, 'W', new char[] {}, 'B', 'S');
	/**
	 * Kept as a field because the same sprite is both a background layer and the help background
	 * in InitHelp.
	 */
	private Sprite backSprite;
	    
	//Constructor
	public Vikings() {
		IDoubleGame doubleGame = new DoubleGameScene(this, PACK);
		doubleGame.AlignCards(10, 55, 81, 62);
		backSprite = Cuc.Resources().GetSprite(PACK, "back");
		Init(FREE_SPINS, linePatterns, symbols, new StaticItem[] {
				new StaticItem(Cuc.Resources().GetSprite(PACK, "field")),
				new StaticItem(backSprite),
				new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
				new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
			},
			doubleGame, new VikingsBonusGame(this, PACK), PACK, 0, 7, 2, 1);
		
		slot.y += 1;
		lines.x += 0.5f;
		lines.SetNumbersX(-3, 336.5f);
		
		// Wheel x positions step by 66, except the last step, which is 65.5.
		slot.SetWheelsX(new float[] { -2, 64, 130, 196, 261.5f });
	}
		
	@Override
	protected void InitAnimations() {
		AddAnimation('B', PACK, Animations_Vikings.SYM_B, 13.5f);
		AddAnimation('W', PACK, Animations_Vikings.SYM_W, 4);
		AddAnimation('S', PACK, Animations_Vikings.SYM_S, 9.5f);
		AddAnimation('1', PACK, Animations_Vikings.SYM_1, 4.5f);
		AddAnimation('2', PACK, Animations_Vikings.SYM_2, 4);
		AddAnimation('3', PACK, Animations_Vikings.SYM_3, 5);
		AddAnimation('4', PACK, Animations_Vikings.SYM_4, 1);
		AddAnimation('5', PACK, Animations_Vikings.SYM_5, 1);
		AddAnimation('6', PACK, Animations_Vikings.SYM_6, 1);
		AddAnimation('7', PACK, Animations_Vikings.SYM_7, 1);
		AddAnimation('8', PACK, Animations_Vikings.SYM_8, 1);
	}

	/**
	 * Takes symbol images from frame 0 of the animations registered in InitAnimations, so every
	 * character used here ('W', 'B', 'S', '1' to '8') must have an animation there.
	 */
	@Override
	protected void InitHelp(Help help) {
		help.SetBackground(backSprite);
		//Wild
		help.SetWildSymbol(GetAnimation('W').GetFrame(0));
		// Matches W_MUL in VikingsLinePatterns.
		help.SetWildMul(2);
		// Same figures as the prizes[8] table in VikingsLinePatterns, listed from the highest key
		// down.
		help.SetWildPrizes(10000, 2000, 200, 5);
		//Bonus
		help.SetNonWildSymbols(GetAnimation('B').GetFrame(0), GetAnimation('1').GetFrame(0), GetAnimation('S').GetFrame(0));
		help.SetBonusSymbols(GetAnimation('B').GetFrame(0));
		//Scatter
		help.SetScatterSymbol(GetAnimation('S').GetFrame(0));
		// Same figures as the prizes[9] table, highest key first.
		help.SetScatterPrizes(100, 25, 10, 2);
		help.SetScatterParams(FREE_SPINS, 1);
		//Symbols
		help.SetSymbol(0, 0, GetAnimation('1').GetFrame(0), 25, 90, 750);
		help.SetSymbol(0, 1, GetAnimation('2').GetFrame(0), 15, 80, 400);
		help.SetSymbol(0, 2, GetAnimation('3').GetFrame(0), 12, 70, 250);
		help.SetSymbol(0, 3, GetAnimation('4').GetFrame(0), 10, 50, 200);
		help.SetSymbol(1, 0, GetAnimation('5').GetFrame(0), 8, 40, 125);
		help.SetSymbol(1, 1, GetAnimation('6').GetFrame(0), 6, 25, 100);
		help.SetSymbol(1, 2, GetAnimation('7').GetFrame(0), 4, 20, 75);
		help.SetSymbol(1, 3, GetAnimation('8').GetFrame(0), 3, 15, 50);
	}
}
