package com.synoza.great_slots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.great_slots.lobby.windows.GSWindow;
import com.synoza.items.Item;
import com.synoza.items.Scene;

import java.util.ArrayList;

/**
 * The stack of scenes and the modal windows over them. Only the top scene is updated, drawn and
 * touched; while a window is shown, touches go to the top window alone. Items added as
 * non-blocked get every press on their scene, even one an item above them took.
 */
public class Screens {
	/**
	 * Used as a stack; the last scene is the top.
	 */
	private ArrayList<Scene> scenes = new ArrayList<Scene>();
	private ArrayList<GSWindow> windows = new ArrayList<GSWindow>();
	/**
	 * Parallel to nonBlockedScenes by index. Entries are never removed, so an item stays
	 * registered as long as the program runs.
	 */
	private ArrayList<Item> nonBlocked = new ArrayList<Item>();
	private ArrayList<Scene> nonBlockedScenes = new ArrayList<Scene>();

	public void AddScene(Scene scene) {
		scenes.add(scene);
	}

	public Scene GetTopScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	/**
	 * Removes the top scene; without force only when the scene's Back agrees. The first scene is
	 * never removed.
	 */
	public void Back(boolean force) {
		Scene top = GetTopScene();
		// The scene's Back runs before the size check, so even the first scene handles the key.
		if (top != null && (force || top.Back()) && scenes.size() > 1)
			scenes.remove(scenes.size() - 1);
	}

	/**
	 * The back key: closes the top window, else asks the top scene.
	 */
	public void OnBack() {
		if (!windows.isEmpty())
			HideWindow(windows.get(windows.size() - 1));
		else
			Back(false);
	}

	public void ShowWindow(GSWindow window) {
		// Removing first moves a window that is already shown to the top instead of listing it
		// twice.
		windows.remove(window);
		windows.add(window);
	}

	public void HideWindow(GSWindow window) {
		windows.remove(window);
	}

	public void AddNonBlockedItem(Item item) {
		nonBlocked.add(item);
		// Stores the scene that is on top now; the item gets presses only while that scene is the
		// touch target.
		nonBlockedScenes.add(GetTopScene());
	}

	public void Update(float delta) {
		Scene top = GetTopScene();
		if (top != null)
			top.Update(delta);
		// Every window updates and draws, bottom to top, not just the one that takes touches.
		for (int i = 0; i < windows.size(); i++)
			windows.get(i).Update(delta);
	}

	public void Draw(SpriteBatch batch) {
		Scene top = GetTopScene();
		if (top != null)
			top.Draw(batch, top.x, top.y);
		for (int i = 0; i < windows.size(); i++)
			windows.get(i).Draw(batch, windows.get(i).x, windows.get(i).y);
	}

	public void ProcessDown(float x, float y) {
		// Points go to the target relative to its own x and y.
		Item target = Target();
		if (target != null)
			target.ProcessDown(x - target.x, y - target.y);
		// Only with no window open. These items get the press after the target, in the order they
		// were added.
		if (windows.isEmpty())
			for (int i = 0; i < nonBlocked.size(); i++)
				if (nonBlockedScenes.get(i) == target)
					nonBlocked.get(i).ProcessDown(x - nonBlocked.get(i).x, y - nonBlocked.get(i).y);
	}

	public void ProcessUp(float x, float y) {
		// Releases and drags reach the target only, never the non-blocked items.
		Item target = Target();
		if (target != null)
			target.ProcessUp(x - target.x, y - target.y);
	}

	public void ProcessDragged(float x, float y) {
		Item target = Target();
		if (target != null)
			target.ProcessDragged(x - target.x, y - target.y);
	}

	private Item Target() {
		if (!windows.isEmpty())
			return windows.get(windows.size() - 1);
		return GetTopScene();
	}
}
