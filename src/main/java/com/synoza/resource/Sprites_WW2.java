/*
 * Sprite name keys for the WW2 game: eight numbered symbols, five bonus sprites (ship, torpedo,
 * fire button, win, loss) and three lettered symbols. The numbered and lettered values match the
 * other sprite classes.
 */
package com.synoza.resource;

public class Sprites_WW2 {
    public static final String SYM_1 = "sym-1";
    public static final String SYM_2 = "sym-2";
    public static final String SYM_3 = "sym-3";
    public static final String SYM_4 = "sym-4";

    public static final String SYM_5 = "sym-5";
    public static final String SYM_6 = "sym-6";
    public static final String SYM_7 = "sym-7";
    public static final String SYM_8 = "sym-8";

    /**
     * Bonus keys; "bonus-win" and "bonus-loss" are the same strings the vikings class uses.
     */
    public static final String BONUS_SHIP  = "bonus-ship";
    public static final String BONUS_TORPEDO = "bonus-torpedo";
    public static final String BONUS_FIRE_BUTTON  = "bonus-fire-button";
    public static final String BONUS_WIN  = "bonus-win";
    public static final String BONUS_LOSS = "bonus-loss";

    public static final String SYM_S = "sym-S";
    public static final String SYM_B = "sym-B";
    public static final String SYM_W = "sym-W";
}
