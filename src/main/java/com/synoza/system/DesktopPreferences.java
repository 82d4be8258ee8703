package com.synoza.system;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Preferences for desktop builds over libGDX's "great_slots" store, written out after each put.
 */
public class DesktopPreferences implements IPreferences {

    private Preferences prefs;

    /**
     * Opened on first use, since Gdx.app is not set before the application starts.
     */
    private Preferences Prefs() {
        if (prefs == null) {
            // The same store name as the Android build's preferences.
            prefs = Gdx.app.getPreferences("great_slots");
        }
        return prefs;
    }

    @Override
    public void PutLong(String key, long value) {
        Prefs().putLong(key, value);
        // Flushed after every put, so each value is written at once rather than batched.
        Prefs().flush();
    }

    @Override
    public long GetLong(String key, long defaultValue) {
        // The default is returned when the key is absent.
        return Prefs().getLong(key, defaultValue);
    }

    @Override
    public void PutString(String key, String value) {
        Prefs().putString(key, value);
        Prefs().flush();
    }

    @Override
    public String GetString(String key, String defaultValue) {
        return Prefs().getString(key, defaultValue);
    }

}
