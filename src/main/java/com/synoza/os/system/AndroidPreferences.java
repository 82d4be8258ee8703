/*
 * Implements IPreferences on a SharedPreferences instance for long and string values. One Editor,
 * created in the constructor, is reused for every write. Each Put calls commit, which writes
 * synchronously before returning.
 */
package com.synoza.os.system;

import android.content.SharedPreferences;

import com.synoza.system.IPreferences;

public class AndroidPreferences implements IPreferences {
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public AndroidPreferences(SharedPreferences prefs){
		this.prefs = prefs;
		editor = prefs.edit();
	}

	@Override
	public void PutLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}
	
	@Override
	public long GetLong(String key, long defaultValue) {
		return prefs.getLong(key, defaultValue);
	}
	

	@Override
	public void PutString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}
	
	@Override
	public String GetString(String key, String defaultValue) {
		// The default is returned when the key has no stored value.
		return prefs.getString(key, defaultValue);
	}

}
