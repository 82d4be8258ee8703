/*
 * Configures the music-themed slot machine from the PACK resource pack: symbol strings, a
 * MusicLinePatterns evaluator with its prize tables, 25 free spins, background sprites, a card
 * double game and a MusicBonusGame. The constructor hands these to Init and afterwards shifts the
 * drawn wheels, line numbers and line overlay. InitAnimations registers one animation per symbol
 * character. InitHelp reads frame 0 of each animation to build the help page, whose prize numbers
 * repeat those set in MusicLinePatterns, so the two must change together.
 */
package com.synoza.great_slots.games.music;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.music.bonus_game.MusicBonusGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_Music;

public class Music extends Game {
	/**
	 * Pack name passed to the double game, the bonus game and Init, and used for every sprite
	 * fetched in this class.
	 */
	private static final String PACK="local/music";
	private static final int FREE_SPINS=25;//количество бесплатных пробросов	
	
	/**
	 * Five strings, one for each of the five X positions later given to slot.SetWheelsX; each is
	 * joined from nine-character groups of S, W or B followed by the digits 1 to 8.
	 */
	private static final String[] symbols={
		"S12345678"+//8
		"W12345678"+//16
		"B12345678",//24
		"S12345678"+//8
		"W12345678"+//16
		"B12345678"+//24
		"B12345678",//32
		"S12345678"+//8
		"W12345678"+//16
		"B12345678",//24
		"S12345678"+//8
		"W12345678"+//16
		"B12345678",//24
		"S12345678"+//8
		"W12345678"+//16
		"B12345678"//24
	};
	
	/**
	 * The payouts come from MusicLinePatterns.SetPrizes; W, B and S are the wild, bonus and
	 * scatter characters, and the empty arrays add no further symbols.
	 */
	private static final LinePatterns linePatterns=new MusicLinePatterns(
			new char[]{/*без символов*/}, 
			'W',//wild	
			new char[]{},
			'B',//bonus
			'S');//scatter
	private Sprite backSprite;

	public Music() {
		topPanelCoords=new float[]{159,6, 0,2  ,113,0};
		
		IDoubleGame doubleGame=new DoubleGameScene(this, PACK);
		doubleGame.AlignCards(10,62, 90,64);
		
		backSprite=Cuc.Resources().GetSprite(PACK, "back");
		
		Init(FREE_SPINS, linePatterns, symbols, 
				new StaticItem[]{
				new StaticItem(Cuc.Resources().GetSprite(PACK, "field")),
				new StaticItem(backSprite),
				new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
				new StaticItem(Cuc.Resources().GetSprite(PACK, "side"))
				}, doubleGame, new MusicBonusGame(this, PACK), PACK,  0,5,  2,1);
		
		//смещаем колеса и числа для выигранных линий
		lines.SetNumbersX(-2, 336);
		// Wheel X positions step by about 65 units: the gaps between -1, 64, 129.5, 195 and 260
		// are 65, 65.5, 65.5 and 65.
		slot.SetWheelsX(new float[]{-1, 64, 129.5f, 195, 260});
		// Moves the line overlay half a unit right, the same fractional step that appears in the
		// wheel positions.
		lines.x+=0.5f;
	}

	/**
	 * Registers an animation for each of the eleven characters in the symbol strings; InitHelp
	 * depends on every one of these entries through GetAnimation.
	 */
	protected void InitAnimations() {
		AddAnimation('B', PACK, Animations_Music.SYM_B, 4.5f);
		AddAnimation('W', PACK, Animations_Music.SYM_W, 3.5f);
		AddAnimation('S', PACK, Animations_Music.SYM_S, 2.0f);
		
		AddAnimation('1', PACK, Animations_Music.SYM_1, 4.0f);
		AddAnimation('2', PACK, Animations_Music.SYM_2, 7.5f);
		AddAnimation('3', PACK, Animations_Music.SYM_3, 3.5f);
		AddAnimation('4', PACK, Animations_Music.SYM_4, 1.0f);
		AddAnimation('5', PACK, Animations_Music.SYM_5, 1.0f);
		AddAnimation('6', PACK, Animations_Music.SYM_6, 1.0f);
		AddAnimation('7', PACK, Animations_Music.SYM_7, 1.0f);
		AddAnimation('8', PACK, Animations_Music.SYM_8, 1.0f);
	}


	/**
	 * Builds the help page; its prize figures equal the MusicLinePatterns tables, e.g. wild 10000,
	 * 2000, 200, 5 match prizes[8] for counts 5, 4, 3 and 2, and scatter 100, 25, 10, 2 match
	 * prizes[9].
	 */
	@Override protected void InitHelp(Help help) {
		help.SetBackground(backSprite);
		
		help.SetWildSymbol(GetAnimation('W').GetFrame(0));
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
		// FREE_SPINS (25) keeps the help text equal to the count passed to Init.
		help.SetScatterParams(FREE_SPINS, 1);
		
		// Rows 0 and 1 hold four symbols each; the three prizes per symbol equal the entries for
		// 3, 4 and 5 in one prizes table, with '1' matching prizes[7] and '8' matching prizes[0].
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
