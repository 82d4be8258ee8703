/*
 * Configures a five-reel slot game from the "local/valentine" pack: reel strips built from symbol
 * characters, line patterns with 'W' as wild, 'B' as bonus and 'S' as scatter, background items, a
 * card double-up scene and a four-target bonus scene, all handed to the base class through Init.
 * InitAnimations registers one animation per symbol character. InitHelp builds the help screen
 * from the first frames of those animations, so any character it looks up must be registered
 * there. The help prize tables repeat the payout tables in ValentineLinePatterns and must be
 * changed together with them.
 */
package com.synoza.great_slots.games.valentine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.games.valentine.bonus_game.ValentineBonusGame;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_Valentine;

public class Valentine extends Game {

    /**
     * Number of free spins, also shown on the help screen through SetScatterParams.
     */
    private final static int FREE_SPINS = 10;
    final static private String PACK = "local/valentine";

    /**
     * Each character is one reel position and must be a key registered in InitAnimations: 'S',
     * 'W', 'B' or a digit 1–8.
     */
    private final static String[] symbols = {
            "S"+"12345678"+"W"+"12345678"+"B"+"W"+"1234567812345678",
            "S"+"12345678"+"W"+"12345678"+"B"+"12345678345678",
            "",
            "S"+"12345678"+"W"+"12345678"+"B"+"12345678",
            ""
    };

    /**
     * Only the wild, bonus and scatter characters are given here; the alphabet and non-wild arrays
     * are empty.
     */
    final static private LinePatterns linePatterns = new ValentineLinePatterns(new char[]{}, 'W', new char[]{}, 'B', 'S');

    /**
     * Kept as a field because InitHelp reuses it as the help background.
     */
    private Sprite backSprite;

    public Valentine()
    {
        // Built before Init because Init receives it; the four numbers place the cards in that
        // scene.
        IDoubleGame doubleGame = new DoubleGameScene(this, PACK);
        doubleGame.AlignCards(7, 65, 81, 66);

        backSprite = Cuc.Resources().GetSprite(PACK, "back");

        Init(
                FREE_SPINS,
                linePatterns,
                symbols,
                new StaticItem[]{new StaticItem(Cuc.Resources().GetSprite(PACK, "field")),
                        new StaticItem(backSprite),
                        new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
                        new StaticItem(Cuc.Resources().GetSprite(PACK, "side"))
                },
                doubleGame,
                new ValentineBonusGame(this, PACK),
                PACK, 0,
                7, 2, 3);

        // slot and lines are used only after Init, so these layout tweaks must stay below it.
        slot.y += 2;
        lines.x += 0.5;
        lines.SetNumbersX(-4, 338);
        // One x offset per reel, about 65 apart, giving five reels.
        slot.SetWheelsX(new float[]{0, 64, 129.5f, 194.5f, 259});
    }

    @Override
    protected void InitAnimations()
    {
        AddAnimation('B', PACK, Animations_Valentine.SYM_B, 14.5f);
        AddAnimation('W', PACK, Animations_Valentine.SYM_W, 5.5f);
        AddAnimation('S', PACK, Animations_Valentine.SYM_S, 9.5f);
        AddAnimation('1', PACK, Animations_Valentine.SYM_1, 14.5f);
        AddAnimation('2', PACK, Animations_Valentine.SYM_2, 12);
        AddAnimation('3', PACK, Animations_Valentine.SYM_3, 10.5f);
        AddAnimation('4', PACK, Animations_Valentine.SYM_4, 1);
        AddAnimation('5', PACK, Animations_Valentine.SYM_5, 1);
        AddAnimation('6', PACK, Animations_Valentine.SYM_6, 1);
        AddAnimation('7', PACK, Animations_Valentine.SYM_7, 1);
        AddAnimation('8', PACK, Animations_Valentine.SYM_8, 1);
    }

    @Override
    protected void InitHelp(Help help)
    {
        help.SetBackground(backSprite);

        // Help pictures are frame 0 of each symbol animation, which must already be registered in
        // InitAnimations.
        help.SetWildSymbol(GetAnimation('W').GetFrame(0));
        help.SetWildMul(1);
        // Listed from five matches down to two; these are prizes[8] in ValentineLinePatterns in
        // reverse order.
        help.SetWildPrizes(10000, 2000, 200, 5);

        help.SetNonWildSymbols(GetAnimation('B').GetFrame(0), GetAnimation('1').GetFrame(0), GetAnimation('S').GetFrame(0));
        help.SetBonusSymbols(GetAnimation('B').GetFrame(0));

        help.SetScatterSymbol(GetAnimation('S').GetFrame(0));
        // Same values as prizes[9] in ValentineLinePatterns, again from five matches down to two.
        help.SetScatterPrizes(100, 25, 10, 2);
        help.SetScatterParams(FREE_SPINS, 3);

        // The last three numbers are the 3-, 4- and 5-match payouts. Symbol '1' uses prizes[7]
        // (25, 90, 750) and '8' uses prizes[0] (3, 15, 50), so symbol n maps to table 8 − n.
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
