/*
 * Names of resource packs as string constants: three shared packs by bare name, and one pack per
 * game built as "local/" plus that game's id from Apps. The per-game values are computed from Apps
 * at class initialisation, so they follow any change to an id there.
 */
package com.synoza.resource;

public class Packs {
    public static final String LOADING = "loading";

    public static final String LOBBY   = "lobby";

    public static final String LANG    = "lang";

    /**
     * The trailing slash is what separates the folder from the id, since the constants below join
     * them by plain concatenation; for example, MUSIC becomes "local/music" and CAMELOT becomes
     * "local/camelot".
     */
    public static final String LOCAL      = "local/";
    public static final String MUSIC      = LOCAL + Apps.MUSIC_ID;
    public static final String CHESS      = LOCAL + Apps.CHESS_ID;
    public static final String WANTED     = LOCAL + Apps.WANTED_ID;
    public static final String JAPAN      = LOCAL + Apps.JAPAN_ID;
    public static final String GREECE     = LOCAL + Apps.GREECE_ID;
    public static final String EGYPT      = LOCAL + Apps.EGYPT_ID;
    public static final String CAMELOT    = LOCAL + Apps.NEW_CAMELOT_ID;
    public static final String FARM       = LOCAL + Apps.FARM_ID;
    public static final String UFO        = LOCAL + Apps.UFO_ID;
    public static final String ZOMBIE     = LOCAL + Apps.ZOMBIE_ID;
    public static final String HALLOWEEN  = LOCAL + Apps.HALLOWEEN_ID;
    public static final String MAYA       = LOCAL + Apps.MAYA_ID;
    public static final String PIRATES    = LOCAL + Apps.PIRATES_ID;
    public static final String CIRCUS     = LOCAL + Apps.CIRCUS_ID;
    public static final String SEA        = LOCAL + Apps.SEA_ID;
    public static final String USA        = LOCAL + Apps.USA_ID;
    public static final String RACING     = LOCAL + Apps.RACING_ID;
    public static final String CHRISTMAS  = LOCAL + Apps.CHRISTMAS_ID;
    public static final String RESORT     = LOCAL + Apps.RESORT_ID;
    public static final String FRUIT      = LOCAL + Apps.FRUIT_ID;
    public static final String VALENTINE  = LOCAL + Apps.VALENTINE_ID;
    public static final String VIKINGS    = LOCAL + Apps.VIKINGS_ID;
    public static final String WW2        = LOCAL + Apps.WW2_ID;
}
