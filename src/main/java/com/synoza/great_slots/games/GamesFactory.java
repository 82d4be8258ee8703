/*
 * Maps a catalogue id string to a new instance of the matching slot game by comparing it with each
 * Apps id in turn.
 */
package com.synoza.great_slots.games;

import com.synoza.great_slots.games.chess.Chess;
import com.synoza.great_slots.games.fruit.Fruit;
import com.synoza.great_slots.games.greece.Greece;
import com.synoza.great_slots.games.music.Music;
import com.synoza.great_slots.games.resort.Resort;
import com.synoza.great_slots.games.valentine.Valentine;
import com.synoza.great_slots.games.vikings.Vikings;
import com.synoza.great_slots.games.ww2.WW2;
import com.synoza.resource.Apps;

/**
 * Creates the game of a catalogue id; ids with no game code give null.
 */
public class GamesFactory {

	public static Game Create(String id) {
		// equals is called on the argument, so a null id throws NullPointerException rather than
		// returning null.
		if (id.equals(Apps.CHESS_ID))
			return new Chess();
		if (id.equals(Apps.FRUIT_ID))
			return new Fruit();
		if (id.equals(Apps.GREECE_ID))
			return new Greece();
		if (id.equals(Apps.MUSIC_ID))
			return new Music();
		if (id.equals(Apps.RESORT_ID))
			return new Resort();
		if (id.equals(Apps.VALENTINE_ID))
			return new Valentine();
		if (id.equals(Apps.VIKINGS_ID))
			return new Vikings();
		if (id.equals(Apps.WW2_ID))
			return new WW2();
		// Callers must check for null before using the result.
		return null;
	}
}
