/*
 * Daily-bonus implementation whose claim does nothing and whose check counts down seconds from a
 * stored time.
 */
package com.synoza.system;

import com.synoza.great_slots.Cuc;

public class DailyBonusDummy implements IDailyBonus {

	private static final long forwardTime = 24 * 60 * 60;

	@Override
	public void Get() {
	}

	@Override
	public long CheckBonusTime() {

		long lastBonusTime = Cuc.Prefs().GetLong("bonus-time", 0);
		// Gives seconds left of a 86400 s day: stored 1000 s ago gives 85400, and past a day it
		// goes negative.
		return forwardTime - (System.currentTimeMillis()/1000 - lastBonusTime);
	}

}
