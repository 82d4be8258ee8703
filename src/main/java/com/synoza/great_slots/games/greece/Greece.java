/*
 * Sets up a slot machine by handing the base Game its symbol strings, a shared line-pattern
 * evaluator, the free-spin count, background sprites, a card double game and a bonus game, all
 * loaded from the "local/greece" resource pack. The constructor passes all of these to Init in one
 * call. InitAnimations registers one animation per symbol character, and InitHelp builds the help
 * page from frame 0 of those animations, so every character InitHelp looks up must be registered
 * in InitAnimations. The same FREE_SPINS value feeds both Init and the help text.
 */
package com.synoza.great_slots.games.greece;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.greece.bonus_game.GreeceBonusGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_Greece;

public class Greece extends Game {
	/**
	 * Passed both to Init and to help.SetScatterParams, so the spins granted and the number
	 * printed on the help page stay equal; change it here only.
	 */
	private static final int FREE_SPINS=15;//количество бесплатных пробросов	
	
	/**
	 * Each non-empty element is joined from nine-character groups, each a letter S, W or B
	 * followed by the digits 1 to 8; all eleven characters used have an animation in
	 * InitAnimations.
	 */
	private static final String[] symbols={
		"S12345678"+//8
		"W12345678"+//16
		"B12345678",//24
		"S12345678"+//8
		"W12345678"+//16
		"B12345678"+//24
		"B12345678",//32
		"",
		"S12345678"+//8
		"W12345678"+//16
		"B12345678"+//24
		"B12345678",//32
		"S12345678"+//8
		"W12345678"+//16
		"B12345678"//24
	};
	
	/**
	 * Static, so one evaluator is shared by every Greece instance; the empty arrays declare no
	 * extra alphabet or non-wild symbols, leaving W, B and S as the wild, bonus and scatter
	 * characters.
	 */
	private static final LinePatterns linePatterns=new GreeceLinePatterns(
			new char[]{/*без символов*/}, 
			'W',//wild	
			new char[]{},
			'B',//bonus
			'S');//scatter
	/**
	 * Kept in a field because it is used twice: as one of the background items passed to Init and
	 * as the help page background in InitHelp.
	 */
	private Sprite backSprite;

	public Greece() {
		topPanelCoords=new float[]{159,6, 0,2  ,113,0};
		
		// The double game is built with this game and the same pack, and its cards are aligned
		// before it is handed to Init.
		IDoubleGame doubleGame=new DoubleGameScene(this, "local/greece");
		doubleGame.AlignCards(30,75, 68,60);
		
		backSprite=Cuc.Resources().GetSprite("local/greece", "back");
		
		// The four StaticItems are passed in the order field, back, side, side; the "side" sprite
		// is requested twice so that two separate side items exist.
		Init(FREE_SPINS, linePatterns, symbols, 
				new StaticItem[]{
				new StaticItem(Cuc.Resources().GetSprite("local/greece", "field")),
				new StaticItem(backSprite),
				new StaticItem(Cuc.Resources().GetSprite("local/greece", "side")),
				new StaticItem(Cuc.Resources().GetSprite("local/greece", "side"))
				}, doubleGame, new GreeceBonusGame(this, "local/greece"), "local/greece",  337,3,  0,3);
	}
	
	/**
	 * InitHelp reads frame 0 of these entries through GetAnimation, so every character it uses
	 * must be added here.
	 */
	protected void InitAnimations() {		
		AddAnimation('W', "local/greece", Animations_Greece.SYM_W, 5.5f);
		AddAnimation('S', "local/greece", Animations_Greece.SYM_S, 5.0f);
		AddAnimation('B', "local/greece", Animations_Greece.SYM_B, 3.5f);
		AddAnimation('1', "local/greece", Animations_Greece.SYM_1, 4.5f);
		AddAnimation('2', "local/greece", Animations_Greece.SYM_2, 4.0f);
		AddAnimation('3', "local/greece", Animations_Greece.SYM_3, 4.5f);
		AddAnimation('4', "local/greece", Animations_Greece.SYM_4, 1.0f);
		AddAnimation('5', "local/greece", Animations_Greece.SYM_5, 1.0f);
		AddAnimation('6', "local/greece", Animations_Greece.SYM_6, 1.0f);
		AddAnimation('7', "local/greece", Animations_Greece.SYM_7, 1.0f);
		AddAnimation('8', "local/greece", Animations_Greece.SYM_8, 1.0f);
	}


	/**
	 * Fills the help page: the wild, bonus and scatter symbols with their prizes, then eight
	 * ordinary symbols placed by the first two arguments of SetSymbol, which run 0 to 1 and 0 to
	 * 3, giving a two-by-four grid.
	 */
	@Override protected void InitHelp(Help help) {
		help.SetBackground(backSprite);
		
		help.SetWildSymbol(GetAnimation('W').GetFrame(0));
		// Wild multiplier of 1, followed by four wild prizes listed from highest to lowest.
		help.SetWildMul(1);
		help.SetWildPrizes(10000, 2000, 200, 5);
		
		help.SetNonWildSymbols(
				GetAnimation('B').GetFrame(0),
				GetAnimation('1').GetFrame(0),
				GetAnimation('S').GetFrame(0)
				);
		
		help.SetBonusSymbols(GetAnimation('B').GetFrame(0));
		
		help.SetScatterSymbol(GetAnimation('S').GetFrame(0));
		help.SetScatterPrizes(100, 25, 10, 2);
		// Uses FREE_SPINS (15) so the help shows the same count that Init was given.
		help.SetScatterParams(FREE_SPINS, 3);
		
		// Each call takes a grid position, the symbol's first frame and three prizes in rising
		// order; symbol '1' has the largest (25, 90, 750) and '8' the smallest (3, 15, 50).
		help.SetSymbol(0, 0, GetAnimation('1').GetFrame(0), 25, 90, 750);
		help.SetSymbol(0, 1, GetAnimation('2').GetFrame(0), 15, 80, 400);
		help.SetSymbol(0, 2, GetAnimation('3').GetFrame(0), 12, 70, 250);
		help.SetSymbol(0, 3, GetAnimation('4').GetFrame(0), 10, 50, 200);
		
		help.SetSymbol(1, 0, GetAnimation('5').GetFrame(0),  8, 40, 125);
		help.SetSymbol(1, 1, GetAnimation('6').GetFrame(0),  6, 25, 100);
		help.SetSymbol(1, 2, GetAnimation('7').GetFrame(0),  4, 20,  75);
		help.SetSymbol(1, 3, GetAnimation('8').GetFrame(0),  3, 15,  50);
	}
}
