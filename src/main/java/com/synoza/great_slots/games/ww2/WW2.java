/*
 * Sets up a five-reel slot game and passes its configuration to the inherited Game.Init: free-spin
 * count, line patterns, symbol strings, static background layers, a double-up scene and a bonus
 * game. After Init, the constructor moves the slot and lines to their final positions.
 * InitAnimations registers one animation for each symbol character, and InitHelp builds the help
 * screen from the first frames of those animations, so the help relies on those characters being
 * registered.
 */
package com.synoza.great_slots.games.ww2;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.games.ww2.bonus_game.WW2BonusGame;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_WW2;

public class WW2 extends Game
{
	private final static int FREE_SPINS= 15;
	private final static String PACK= "local/ww2";
	/**
	 * Every character here is a key that InitAnimations also registers, including 'W', 'B' and
	 * 'S', which linePatterns treats specially.
	 */
	private final static String symbols[]= new String[] {
		"S12345678W12345678BW1234567812345678",
		"S12345678W12345678B12345678345678",
		"",
		"S12345678W12345678B12345678",
		""
	};
	/**
	 * By the WW2LinePatterns constructor order, 'W' is the wild, 'B' the bonus and 'S' the
	 * scatter, and the alphabet and non-wild arrays are empty.
	 */
	private final static LinePatterns linePatterns= new WW2LinePatterns(
			new char[] {}, 'W', new char[] {}, 'B', 'S'
		);
	
	private Sprite backSprite;

	
	public WW2()
	{
		IDoubleGame doubleGame= new DoubleGameScene(this, PACK);
		doubleGame.AlignCards(19,  60, 70, 65);

		// The background sprite is kept in a field because InitHelp reuses it as the help screen
		// background.
		backSprite= Cuc.Resources().GetSprite(PACK, "back");
		
		Init(
				FREE_SPINS, linePatterns, symbols, 
				new StaticItem[] {
						new StaticItem(Cuc.Resources().GetSprite(PACK, "field")),
						new StaticItem(backSprite),
						new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
						new StaticItem(Cuc.Resources().GetSprite(PACK, "side"))
				},
				doubleGame, new WW2BonusGame(this, PACK),
				PACK, 0, 7, 2, 2
			);
		// These offsets are applied after Init and shift the layout by a few units.
		slot.y+= 1; lines.x+= 2;
		lines.SetNumbersX(-3, 334);
		slot.SetWheelsX(new float[] {-1, 64, 130, 194.5f, 260});
	}
	

	@Override
	protected void InitAnimations()
	{
		AddAnimation('B', PACK, Animations_WW2.SYM_B, 5);
		AddAnimation('W', PACK, Animations_WW2.SYM_W, 5);
		AddAnimation('S', PACK, Animations_WW2.SYM_S, 5);
		AddAnimation('1', PACK, Animations_WW2.SYM_1, 5);
		AddAnimation('2', PACK, Animations_WW2.SYM_2, 4);
		AddAnimation('3', PACK, Animations_WW2.SYM_3, 5);
		AddAnimation('4', PACK, Animations_WW2.SYM_4, 1);
		AddAnimation('5', PACK, Animations_WW2.SYM_5, 1);
		AddAnimation('6', PACK, Animations_WW2.SYM_6, 1);
		AddAnimation('7', PACK, Animations_WW2.SYM_7, 1);
		AddAnimation('8', PACK, Animations_WW2.SYM_8, 1);
	}


	@Override
	protected void InitHelp(Help help)
	{
		help.SetBackground(backSprite);
		help.SetWildSymbol(GetAnimation('W').GetFrame(0));
		help.SetWildMul(1);
		// These help figures are separate literals that must match WW2LinePatterns by hand: 10000,
		// 2000, 200 and 5 are prizes[8] for 5, 4, 3 and 2 matches.
		help.SetWildPrizes(10000, 2000, 200, 5);
		help.SetNonWildSymbols(
				GetAnimation('B').GetFrame(0), 
				GetAnimation('1').GetFrame(0),
				GetAnimation('S').GetFrame(0)				
			);
		
		help.SetBonusSymbols(GetAnimation('B').GetFrame(0));
		help.SetScatterSymbol(GetAnimation('S').GetFrame(0));
		// The scatter figures 100, 25, 10 and 2 repeat prizes[9] for 5 down to 2 matches.
		help.SetScatterPrizes(100, 25, 10, 2);
		help.SetScatterParams(FREE_SPINS, 2);
		// Each symbol lists its 3-, 4- and 5-match prizes in reverse table order: '1' shows 25,
		// 90, 750, which are prizes[7], and '8' shows 3, 15, 50, which are prizes[0].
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
