/*
 * Sprite name keys for the vikings game: eight numbered symbols, four bonus sprites and three
 * lettered symbols. Apart from the four bonus keys, the strings match those of the other sprite
 * classes.
 */
package com.synoza.resource;

public class Sprites_Vikings {
    public static final String SYM_1 = "sym-1";
    public static final String SYM_2 = "sym-2";
    public static final String SYM_3 = "sym-3";
    public static final String SYM_4 = "sym-4";

    public static final String SYM_5 = "sym-5";
    public static final String SYM_6 = "sym-6";
    public static final String SYM_7 = "sym-7";
    public static final String SYM_8 = "sym-8";

    /**
     * Four bonus sprite keys; the win and loss keys share their strings with the WW2 class.
     */
    public static final String BONUS_SIGN = "bonus-sign";
    public static final String BONUS_OPEN = "bonus-open";
    public static final String BONUS_WIN  = "bonus-win";
    public static final String BONUS_LOSS = "bonus-loss";

    public static final String SYM_S = "sym-S";
    public static final String SYM_B = "sym-B";
    public static final String SYM_W = "sym-W";
}
