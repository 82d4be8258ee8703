/*
 * Supplies the payout tables for this game's line patterns. Each of ten tables maps a match count
 * to a payout: indices 0–7 for the digit symbols from lowest to highest, 8 for the wild, and 9 for
 * the values the help screen shows as scatter prizes.
 */
package com.synoza.great_slots.games.valentine;

import com.synoza.great_slots.games.patterns.LinePatterns;

import java.util.Hashtable;

public class ValentineLinePatterns extends LinePatterns {

    public ValentineLinePatterns(char[] alphabet, char wild, char[] nonWildSymbols, char bonus, char scatter)
    {
        super(alphabet, wild, nonWildSymbols, bonus, scatter, 1);
    }

    @Override
    protected void SetPrizes()
    {
        // Exactly ten tables are filled, so indices above 9 are never set here.
        for (int i = 0; i < 10; ++i)
            prizes[i] = new Hashtable<>();

        // Index 0 pays least and index 7 pays most. Help shows these values under symbols '8'
        // through '1'.
        prizes[0].put(3, 3);
        prizes[0].put(4, 15);
        prizes[0].put(5, 50);

        prizes[1].put(3, 4);
        prizes[1].put(4, 20);
        prizes[1].put(5, 75);

        prizes[2].put(3, 6);
        prizes[2].put(4, 25);
        prizes[2].put(5, 100);

        prizes[3].put(3, 8);
        prizes[3].put(4, 40);
        prizes[3].put(5, 125);

        prizes[4].put(3, 10);
        prizes[4].put(4, 50);
        prizes[4].put(5, 200);

        prizes[5].put(3, 12);
        prizes[5].put(4, 70);
        prizes[5].put(5, 250);

        prizes[6].put(3, 15);
        prizes[6].put(4, 80);
        prizes[6].put(5, 400);

        prizes[7].put(3, 25);
        prizes[7].put(4, 90);
        prizes[7].put(5, 750);

        // Only tables 8 and 9 have an entry for two matches; tables 0–7 start at three.
        prizes[8].put(2, 5); // wild
        prizes[8].put(3, 200);
        prizes[8].put(4, 2000);
        prizes[8].put(5, 10000);

        prizes[9].put(2, 2);
        prizes[9].put(3, 10);
        prizes[9].put(4, 25);
        prizes[9].put(5, 100);
    }
}
