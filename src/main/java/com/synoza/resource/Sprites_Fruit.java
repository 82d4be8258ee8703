/*
 * Sprite name keys for the fruit game: eight numbered symbols, a gear, a bonus button and a bonus
 * arrow, and three lettered symbols. Each value is a string identical to the chess and music
 * constant of the same name.
 */
package com.synoza.resource;

public class Sprites_Fruit {
    public static final String SYM_1 = "sym-1";
    public static final String SYM_2 = "sym-2";
    public static final String SYM_3 = "sym-3";
    public static final String SYM_4 = "sym-4";

    public static final String SYM_5 = "sym-5";
    public static final String SYM_6 = "sym-6";
    public static final String SYM_7 = "sym-7";
    public static final String SYM_8 = "sym-8";

    public static final String GEAR_EXTERN = "gear-extern";
    public static final String BUTTON_BONUS = "button-bonus";
    public static final String BONUS_ARROW = "bonus-arrow";

    /**
     * The lettered symbols use an uppercase suffix, unlike the numbered ones above.
     */
    public static final String SYM_S = "sym-S";
    public static final String SYM_B = "sym-B";
    public static final String SYM_W = "sym-W";
}
