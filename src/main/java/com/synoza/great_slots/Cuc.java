/*
 * Static access point for the game's shared objects: Root.create calls Init, which stores the
 * root, screens and resources and creates a fresh GameData, so the getters below only work once
 * that has run. The service getters (Prefs, Dialogs, Market and the rest) read Root's fields on
 * each call. The lobby is set on its own through SetLobby and stays null until then.
 */
package com.synoza.great_slots;

import com.synoza.great_slots.data.GameData;
import com.synoza.great_slots.lobby.Lobby;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.items.types.ItemCallback;
import com.synoza.system.IBannersCollection;
import com.synoza.system.IDailyBonus;
import com.synoza.system.IDialogs;
import com.synoza.system.IFileLoader;
import com.synoza.system.IGameLoader;
import com.synoza.system.IMarket;
import com.synoza.system.IPreferences;
import com.synoza.system.IShare;

/**
 * The program's services in one place, set up by Root when the application is created.
 */
public class Cuc {
	private static Root root;
	private static Lobby lobby;
	private static Screens screens;
	private static ResourceManager resources;
	private static GameData data;

	static void Init(Root root, Screens screens, ResourceManager resources) {
		Cuc.root = root;
		Cuc.screens = screens;
		Cuc.resources = resources;
		Cuc.data = new GameData();
	}

	/**
	 * Game reaches the share window and AfterBackFromGame through GetLobby, so this must be set
	 * before a game scene is used.
	 */
	public static void SetLobby(Lobby lobby) {
		Cuc.lobby = lobby;
	}

	public static Lobby GetLobby() {
		return lobby;
	}

	public static Screens GetScreens() {
		return screens;
	}

	public static ResourceManager Resources() {
		return resources;
	}

	public static GameData GetData() {
		return data;
	}

	public static IPreferences Prefs() {
		return root.prefs;
	}

	public static IDialogs Dialogs() {
		return root.dialogs;
	}

	public static IFileLoader FileLoader() {
		return root.fileLoader;
	}

	public static IDailyBonus DailyBonus() {
		return root.dailyBonus;
	}

	public static IMarket Market() {
		return root.market;
	}

	public static IShare Share() {
		return root.share;
	}

	public static IBannersCollection GetBannersCollection() {
		return root.banners;
	}

	/**
	 * Root ignores the camera type and always recentres on the 360 x 240 game area.
	 */
	public static void ChangeCamera(Camera camera) {
		root.ChangeCamera(camera);
	}

	/**
	 * How and on which thread the callback runs is up to the IGameLoader that Root was given.
	 */
	public static void LoadInBackground(ItemCallback load) {
		root.gameLoader.Load(load);
	}
}
