/*
 * Provides the fixed list of wheel scripts the bonus round chooses from: GetRandomScript picks one
 * of the 33 Rpoint arrays with equal chance, and MusicBonusGame.Start passes it to the wheel.
 */
package com.synoza.great_slots.games.music.bonus_game;

import com.synoza.great_slots.wheel_of_fortune.Rpoint;

import java.util.Random;

public class Scripts {
	/**
	 * Each script holds one to three Rpoints; every first value is one of 45, 90, 135, 225, 270 or
	 * 315, every second value is 25 and every third is 0. A script may repeat a value, as in {90,
	 * 90} or three times 135.
	 */
	private static Rpoint[][] scripts={
		{ new Rpoint( 45,25,0), new Rpoint( 90,25,0) },
		{ new Rpoint(135,25,0), new Rpoint(315,25,0), new Rpoint(270,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint(270,25,0) },
		{ new Rpoint(225,25,0), new Rpoint( 45,25,0) },
		{ new Rpoint(315,25,0), new Rpoint(225,25,0) },
		{ new Rpoint(225,25,0), new Rpoint(135,25,0) },
		{ new Rpoint(270,25,0), new Rpoint(315,25,0) },
		{ new Rpoint( 45,25,0), new Rpoint(225,25,0) },
		{ new Rpoint( 45,25,0), new Rpoint(135,25,0) },
		{ new Rpoint( 45,25,0), new Rpoint(270,25,0) },
		{ new Rpoint( 45,25,0), new Rpoint(315,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint(225,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint(135,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint(315,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint( 90,25,0) },
		{ new Rpoint(225,25,0), new Rpoint(270,25,0) },
		{ new Rpoint(225,25,0), new Rpoint(315,25,0) },
		{ new Rpoint(225,25,0), new Rpoint(225,25,0) },
		{ new Rpoint(135,25,0), new Rpoint(270,25,0) },
		{ new Rpoint(135,25,0), new Rpoint(315,25,0) },
		{ new Rpoint(135,25,0), new Rpoint(135,25,0), new Rpoint(135,25,0) },
		
		{ new Rpoint( 45,25,0), new Rpoint( 90,25,0), new Rpoint(225,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint( 45,25,0), new Rpoint(225,25,0) },
		{ new Rpoint(225,25,0), new Rpoint( 45,25,0), new Rpoint( 90,25,0) },
		
		{ new Rpoint(135,25,0), new Rpoint(270,25,0), new Rpoint(315,25,0) },
		{ new Rpoint( 45,25,0), new Rpoint(225,25,0), new Rpoint(270,25,0) },
		{ new Rpoint( 90,25,0), new Rpoint(135,25,0), new Rpoint(315,25,0) },
		
		{ new Rpoint( 45,25,0) },
		{ new Rpoint( 90,25,0) },
		{ new Rpoint(135,25,0) },
		{ new Rpoint(225,25,0) },
		{ new Rpoint(270,25,0) },
		{ new Rpoint(315,25,0) }
	};
	
	/**
	 * A new Random is made on every call, and nextInt(scripts.length) gives an index from 0 to 32,
	 * so each script has a 1 in 33 chance; the stored array itself is returned, so a caller that
	 * changed it would change later rounds too.
	 */
	public static Rpoint[] GetRandomScript() {
		Random r=new Random();
		int idx=r.nextInt(scripts.length);
		return scripts[idx];
	}
}
