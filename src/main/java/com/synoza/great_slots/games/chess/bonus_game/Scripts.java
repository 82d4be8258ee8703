/*
 * Holds a fixed table of wheel stop scripts and hands one out at random. ChessBonusGame passes the
 * chosen script to its wheel at the start of each round.
 */
package com.synoza.great_slots.games.chess.bonus_game;

import com.synoza.great_slots.wheel_of_fortune.Rpoint;

import java.util.Random;

public class Scripts {

	private static Rpoint[][] scripts;
	
	static {
		// There are 33 scripts of one to three Rpoint entries: 19 have two points, 8 have three
		// and 6 have one. Every point uses 25 and 0 as its last two arguments, and its first
		// argument is one of 0, 45, 90, 135, 225 or 270.
		scripts = new Rpoint[][] {
			new Rpoint[] {
				new Rpoint(45, 25, 0), 
				new Rpoint(90, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0), 
				new Rpoint(0, 25, 0), 
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(45, 25, 0)
			}, new Rpoint[] {
				new Rpoint(0, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(135, 25, 0)
			}, new Rpoint[] {
				new Rpoint(270, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(135, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(135, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(90, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0),
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0),
				new Rpoint(135, 25, 0),
				new Rpoint(135, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(90, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(45, 25, 0),
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0),
				new Rpoint(45, 25, 0),
				new Rpoint(90, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0),
				new Rpoint(270, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0),
				new Rpoint(225, 25, 0),
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0),
				new Rpoint(135, 25, 0),
				new Rpoint(0, 25, 0)
			}, new Rpoint[] {
				new Rpoint(45, 25, 0)
			}, new Rpoint[] {
				new Rpoint(90, 25, 0)
			}, new Rpoint[] {
				new Rpoint(135, 25, 0)
			}, new Rpoint[] {
				new Rpoint(225, 25, 0)
			}, new Rpoint[] {
				new Rpoint(270, 25, 0)
			}, new Rpoint[] {
				new Rpoint(0, 25, 0)
			}
		};
	};
	
	
	public static Rpoint[] GetRandomScript() {
		// nextInt(33) yields 0 to 32 with equal chance, so each script, whatever its length, is
		// picked with probability 1/33. A new Random is built on every call.
		int num = new Random().nextInt(scripts.length);
		// The stored array itself is returned, not a copy, so any change a caller makes to it
		// stays in the table for later rounds.
		return scripts[num];
	};
	
}
