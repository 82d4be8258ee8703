/*
 * Implements IPreloader by calling Remove on the splashScreen field of the activity it was given.
 */
package com.synoza.os.system;

import com.synoza.os.great_slots.GreatSlotsActivity;
import com.synoza.system.IPreloader;

public class AndroidPreloader implements IPreloader {
	private GreatSlotsActivity activity;

	public AndroidPreloader(GreatSlotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void RemoveSplashScreen() {
		activity.splashScreen.Remove();
	}
}
