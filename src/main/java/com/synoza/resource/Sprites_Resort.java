/*
 * Sprite name keys for the resort game: eight numbered symbols, one "bonus" sprite and three
 * lettered symbols. Its numbered and lettered values match the other sprite classes; only the
 * bonus key differs.
 */
package com.synoza.resource;

public class Sprites_Resort {
    public static final String SYM_1 = "sym-1";
    public static final String SYM_2 = "sym-2";
    public static final String SYM_3 = "sym-3";
    public static final String SYM_4 = "sym-4";

    public static final String SYM_5 = "sym-5";
    public static final String SYM_6 = "sym-6";
    public static final String SYM_7 = "sym-7";
    public static final String SYM_8 = "sym-8";

    public static final String BONUS = "bonus";

    public static final String SYM_S = "sym-S";
    public static final String SYM_B = "sym-B";
    public static final String SYM_W = "sym-W";
}
