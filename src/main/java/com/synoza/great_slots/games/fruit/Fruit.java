/*
 * Sets up the fruit slot game. The constructor builds a double-up scene, a FruitBonusGame and the
 * background items, passes them with the symbol strings and line patterns to Init, and then nudges
 * the line and wheel positions. InitAnimations registers an animation for each symbol character.
 * InitHelp fills the help page from the first frame of those animations, so it needs them
 * registered first, and the payout numbers it shows repeat those in FruitLinePatterns.
 */
package com.synoza.great_slots.games.fruit;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.double_game.DoubleGameScene;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.great_slots.games.fruit.bonus_game.FruitBonusGame;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.help.Help;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_Fruit;

public class Fruit extends Game {
    /**
     * Given both to Init and to the help page's scatter parameters, so the two always agree.
     */
    private static final int FREE_SPINS = 25;
    private static final String PACK = "local/fruit";
    /**
     * Five symbol strings, one for each of the five wheel x positions set in the constructor; the
     * second holds an extra B block, so B appears twice in it and once in each of the others.
     */
    private static final String[] symbols = {
            "S12345678W12345678B12345678",
            "S12345678W12345678B12345678B12345678",
            "S12345678W12345678B12345678",

            "S12345678W12345678B12345678",
            "S12345678W12345678B12345678",
    };

    /**
     * W is passed as the wild, B as the bonus and S as the scatter symbol; both char arrays are
     * empty.
     */
    private static final LinePatterns linePatterns = new FruitLinePatterns(
            new char[]{},
            'W',
            new char[]{},
            'B', 'S'
    );

    /**
     * Kept as a field because InitHelp reuses it as the help background.
     */
    private Sprite backSprite;

    public Fruit() {
        IDoubleGame doubleGame = new DoubleGameScene(this, PACK);
        doubleGame.AlignCards(8, 65f, 75f, 68f);

        backSprite = Cuc.Resources().GetSprite(PACK, "back");

        Init(FREE_SPINS, linePatterns, symbols,
                new StaticItem[]{
                        new StaticItem(Cuc.Resources().GetSprite(PACK, "field")),
                        new StaticItem(backSprite),
                        new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
                        new StaticItem(Cuc.Resources().GetSprite(PACK, "side")),
                },
                doubleGame,
                new FruitBonusGame(this, PACK),
                PACK,
                0, 5f, 2f, 1);

        lines.SetNumbersX(-4f, 338f);
        slot.SetWheelsX(new float[]{2.5f, 66f, 129.5f, 192.5f, 257f});
        lines.x += 0.5f;
        slot.y += 2.5f;
    }

    @Override
    protected void InitAnimations() {
        AddAnimation('B', PACK, Animations_Fruit.SYM_B, 3.5f);
        AddAnimation('W', PACK, Animations_Fruit.SYM_W, 12.5f);
        AddAnimation('S', PACK, Animations_Fruit.SYM_S, 11.5f);
        AddAnimation('1', PACK, Animations_Fruit.SYM_1, 9.5f);
        AddAnimation('2', PACK, Animations_Fruit.SYM_2, 10f);
        AddAnimation('3', PACK, Animations_Fruit.SYM_3, 16.5f);
        AddAnimation('4', PACK, Animations_Fruit.SYM_4, 1f);
        AddAnimation('5', PACK, Animations_Fruit.SYM_5, 1f);
        AddAnimation('6', PACK, Animations_Fruit.SYM_6, 1f);
        AddAnimation('7', PACK, Animations_Fruit.SYM_7, 1f);
        AddAnimation('8', PACK, Animations_Fruit.SYM_8, 1f);
    }

    @Override
    protected void InitHelp(Help help) {
        help.SetBackground(backSprite);

        // The wild prizes (10000, 2000, 200, 5) repeat prizes[8] in FruitLinePatterns for 5, 4, 3
        // and 2 symbols on a line, so change both together.
        help.SetWildSymbol(GetAnimation('W').GetFrame(0));
        help.SetWildMul(1);
        help.SetWildPrizes(10000, 2000, 200, 5);
        help.SetNonWildSymbols(GetAnimation('B').GetFrame(0),
                GetAnimation('1').GetFrame(0),
                GetAnimation('S').GetFrame(0));
        help.SetBonusSymbols(GetAnimation('B').GetFrame(0));
        help.SetScatterSymbol(GetAnimation('S').GetFrame(0));
        // Repeats prizes[9] in FruitLinePatterns, from 5 symbols down to 2.
        help.SetScatterPrizes(100, 25, 10, 2);
        help.SetScatterParams(FREE_SPINS, 1);
        // The last three numbers repeat the 3-, 4- and 5-symbol entries of prizes[7] in
        // FruitLinePatterns; the rows below walk down to prizes[0] for '8'.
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
