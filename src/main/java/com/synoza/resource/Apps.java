/*
 * Central catalogue of the slot games, pairing each game's lowercase id string with a display
 * title and feeding both, with three further constructor values, into appList, which GetApp
 * indexes by position. The id constants are also read by Packs to build per-game resource paths,
 * so an id here is used both as a data key and as a folder name. Adding a game means adding an id,
 * a title and an appList entry; its position in the array is the index callers pass to GetApp.
 */
package com.synoza.resource;

import com.synoza.great_slots.data.AppData;

public class Apps {
    /**
     * Lowercase keys for each game; Packs appends these to "local/", so changing one also changes
     * the resource path of that game's pack.
     */
    public static final String MUSIC_ID =       "music";
    public static final String CHESS_ID =       "chess";
    public static final String WANTED_ID =      "wanted";
    public static final String JAPAN_ID =       "japan";
    public static final String GREECE_ID =      "greece";
    public static final String EGYPT_ID =       "egypt";
    public static final String NEW_CAMELOT_ID = "camelot";
    public static final String FARM_ID =        "farm";
    public static final String UFO_ID =         "ufo";
    public static final String ZOMBIE_ID =      "zombie";
    public static final String HALLOWEEN_ID =   "halloween";
    public static final String MAYA_ID =        "maya";
    public static final String PIRATES_ID =     "pirates";
    public static final String CIRCUS_ID =      "circus";
    public static final String SEA_ID =         "sea";
    public static final String USA_ID =         "usa";
    public static final String RACING_ID =      "racing";
    public static final String CHRISTMAS_ID =   "christmas";
    public static final String RESORT_ID =      "resort";
    public static final String FRUIT_ID =       "fruit";
    public static final String VALENTINE_ID =   "valentine";
    public static final String VIKINGS_ID =     "vikings";
    public static final String WW2_ID =         "ww2";

    /**
     * Display titles; they need not follow the id, for example the racing id is shown as "Race"
     * and the camelot id as "New Camelot".
     */
    public static final String MUSIC_TITLE =       "Music";
    public static final String CHESS_TITLE =       "Chess";
    public static final String WANTED_TITLE =      "Wanted";
    public static final String JAPAN_TITLE =       "Japan";
    public static final String GREECE_TITLE =      "Greece";
    public static final String EGYPT_TITLE =       "Egypt";
    public static final String NEW_CAMELOT_TITLE = "New Camelot";
    public static final String FARM_TITLE =        "Farm";
    public static final String UFO_TITLE =         "UFO";
    public static final String ZOMBIE_TITLE =      "Zombie";
    public static final String HALLOWEEN_TITLE =   "Halloween";
    public static final String MAYA_TITLE =        "Maya";
    public static final String PIRATES_TITLE =     "Pirates";
    public static final String CIRCUS_TITLE =      "Circus";
    public static final String SEA_TITLE =         "Sea";
    public static final String USA_TITLE =         "Usa";
    public static final String RACING_TITLE =      "Race";
    public static final String CHRISTMAS_TITLE =   "Christmas";
    public static final String RESORT_TITLE =      "Resort";
    public static final String FRUIT_TITLE =       "Fruit";
    public static final String VALENTINE_TITLE =   "Valentine";
    public static final String VIKINGS_TITLE =     "Vikings";
    public static final String WW2_TITLE =         "WW2";

    /**
     * The 23 entries keep the order of the constants above, so an entry's array index is the
     * number GetApp takes. The integer argument never falls from one entry to the next in list
     * order (1, 1, 1, 2, 4 … 46, 49), and both booleans are true for every entry.
     */
    public static final AppData[] appList = {
            new AppData(MUSIC_TITLE, MUSIC_ID, 1, true, true),
            new AppData(CHESS_TITLE, CHESS_ID, 1, true, true),
            new AppData(WANTED_TITLE, WANTED_ID, 1, true, true),
            new AppData(JAPAN_TITLE, JAPAN_ID, 2, true, true),
            new AppData(GREECE_TITLE, GREECE_ID, 4, true, true),
            new AppData(EGYPT_TITLE, EGYPT_ID, 6, true, true),
            new AppData(NEW_CAMELOT_TITLE, NEW_CAMELOT_ID, 8, true, true),
            new AppData(FARM_TITLE, FARM_ID, 10, true, true),
            new AppData(UFO_TITLE, UFO_ID, 12, true, true),
            new AppData(ZOMBIE_TITLE, ZOMBIE_ID, 14, true, true),
            new AppData(HALLOWEEN_TITLE, HALLOWEEN_ID, 16, true, true),
            new AppData(MAYA_TITLE, MAYA_ID, 18, true, true),
            new AppData(PIRATES_TITLE, PIRATES_ID, 20, true, true),
            new AppData(CIRCUS_TITLE, CIRCUS_ID, 23, true, true),
            new AppData(SEA_TITLE, SEA_ID, 26, true, true),
            new AppData(USA_TITLE, USA_ID, 29, true, true),
            new AppData(RACING_TITLE, RACING_ID, 32, true, true),
            new AppData(CHRISTMAS_TITLE, CHRISTMAS_ID, 34, true, true),
            new AppData(RESORT_TITLE, RESORT_ID, 37, true, true),
            new AppData(FRUIT_TITLE, FRUIT_ID, 40, true, true),
            new AppData(VALENTINE_TITLE, VALENTINE_ID, 43, true, true),
            new AppData(VIKINGS_TITLE, VIKINGS_ID, 46, true, true),
            new AppData(WW2_TITLE, WW2_ID, 49, true, true)
    };

    /**
     * Returns the entry at that array position, or null for any index outside 0 to length minus
     * one. For example, 0 gives the Music entry, 22 gives WW2, and 23 or -1 gives null, so callers
     * must handle null.
     */
    public static AppData GetApp(int idx) {
        if( 0 <= idx && idx < appList.length )
            return appList[idx];
        else
            return null;
    }
}
