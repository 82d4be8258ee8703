/*
 * Holds the fixed stop scripts for the fruit bonus wheel and hands out one at random;
 * FruitBonusGame.Start passes the result to the wheel's SetScript.
 */
package com.synoza.great_slots.games.fruit.bonus_game;

import com.synoza.great_slots.wheel_of_fortune.Rpoint;

import java.util.Random;

public class Scripts {
  /**
   * Holds 33 scripts of one to three Rpoints each. Every first number is a multiple of 45 and
   * always comes with the same second number: 45 with 5, 90 with 75, 135 with 10, 225 with 50, 270
   * with 25 and 315 with 15, so a new entry should keep that pairing. Repeats are allowed, as in
   * the script of three 135 entries.
   */
  private static Rpoint[][] scripts = {
          {new Rpoint(45, 5, 0), new Rpoint(90, 75, 0)},
          {new Rpoint(135, 10, 0), new Rpoint(315, 15, 0), new Rpoint(270, 25, 0)},

          {new Rpoint(90, 75, 0), new Rpoint(270, 25, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(45, 5, 0)},
          {new Rpoint(315, 15, 0), new Rpoint(225, 50, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(135, 10, 0)},
          {new Rpoint(270, 25, 0), new Rpoint(315, 15, 0)},
          {new Rpoint(45, 5, 0), new Rpoint(225, 50, 0)},

          {new Rpoint(45, 5, 0), new Rpoint(135, 10, 0)},
          {new Rpoint(45, 5, 0), new Rpoint(270, 25, 0)},
          {new Rpoint(45, 5, 0), new Rpoint(315, 15, 0)},
          {new Rpoint(90, 75, 0), new Rpoint(225, 50, 0)},
          {new Rpoint(90, 75, 0), new Rpoint(135, 10, 0)},
          {new Rpoint(90, 75, 0), new Rpoint(315, 15, 0)},

          {new Rpoint(90, 75, 0), new Rpoint(90, 75, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(270, 25, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(315, 15, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(225, 50, 0)},
          {new Rpoint(135, 10, 0), new Rpoint(270, 25, 0)},
          {new Rpoint(135, 10, 0), new Rpoint(315, 15, 0)},
          {new Rpoint(135, 10, 0), new Rpoint(135, 10, 0), new Rpoint(135, 10, 0)},

          {new Rpoint(45, 5, 0), new Rpoint(90, 75, 0), new Rpoint(225, 50, 0)},
          {new Rpoint(90, 75, 0), new Rpoint(45, 5, 0), new Rpoint(225, 50, 0)},
          {new Rpoint(225, 50, 0), new Rpoint(45, 5, 0), new Rpoint(90, 75, 0)},

          {new Rpoint(135, 10, 0), new Rpoint(270, 25, 0), new Rpoint(315, 15, 0)},
          {new Rpoint(45, 5, 0), new Rpoint(225, 50, 0), new Rpoint(270, 25, 0)},
          {new Rpoint(90, 75, 0), new Rpoint(135, 10, 0), new Rpoint(315, 15, 0)},

          {new Rpoint(45, 5, 0)},
          {new Rpoint(90, 75, 0)},
          {new Rpoint(135, 10, 0)},
          {new Rpoint(225, 50, 0)},
          {new Rpoint(270, 25, 0)},
          {new Rpoint(315, 15, 0)},
  };

    /**
     * Picks each of the 33 scripts with equal chance, using a fresh Random per call, and returns
     * the shared array itself, so any change to it would carry into later rounds.
     */
    public static Rpoint[] GetRandomScript() {
        int idx = new Random().nextInt(scripts.length);
        return scripts[idx];
    }
}
