package com.synoza.great_slots.data;

import com.badlogic.gdx.Gdx;
import com.synoza.great_slots.Cuc;
import com.synoza.resource.Packs;

/**
 * A catalogue entry: a local game is installed when its pack ships in the assets, a downloaded
 * one when its folder is kept under "app-path-ID".
 */
public class AppData {
	private final String title;
	private final String id;
	private final int level;
	private final boolean active;
	private final boolean local;

	public AppData(String title, String id, int level, boolean active, boolean local) {
		this.title = title;
		this.id = id;
		this.level = level;
		this.active = active;
		this.local = local;
	}

	public String Title() {
		return title;
	}

	public String Id() {
		return id;
	}

	public int Level() {
		return level;
	}

	public boolean Active() {
		return active;
	}

	public boolean Local() {
		return local;
	}

	public String Path() {
		// Empty when nothing is stored, which Installed reads as not downloaded.
		return Cuc.Prefs().GetString("app-path-" + id, "");
	}

	public boolean Installed() {
		// For local games the stored path is not consulted.
		if (local)
			return Gdx.files.internal(Packs.LOCAL + id + "/pack.atlas").exists();
		return Path().length() > 0;
	}
}
