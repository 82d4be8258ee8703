package com.synoza.items.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.synoza.items.Font;

import java.util.HashMap;

/**
 * Packs are texture atlases kept under a key: "P/pack.atlas" in the assets for a pack loaded by
 * name, or "pack.atlas" in a folder for a downloaded one. Every GetSprite hands out a new Sprite.
 * Fonts are "fonts/NAME.fnt" and sounds "sounds/NAME.wav" in the assets, loaded on first use.
 */
public class ResourceManager {
	private static final String ATLAS = "pack.atlas";
	private static final String LANG = "lang";

	private HashMap<String, TextureAtlas> packs = new HashMap<String, TextureAtlas>();
	private HashMap<String, Font> fonts = new HashMap<String, Font>();
	private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private boolean soundOn = true;

	public void LoadAndProcessPack(String pack) {
		LoadPack(pack, Gdx.files.internal(pack + "/" + ATLAS));
	}

	public void LoadAbsolutePack(String id, String path) {
		LoadPack(id, Gdx.files.absolute(path + "/" + ATLAS));
	}

	private void LoadPack(String key, FileHandle atlas) {
		// A second load under the same key keeps the first atlas and ignores the new path until
		// DisposePack.
		if (!packs.containsKey(key))
			packs.put(key, new TextureAtlas(atlas));
	}

	public void DisposePack(String pack) {
		TextureAtlas atlas = packs.remove(pack);
		if (atlas != null)
			atlas.dispose();
	}

	public Sprite GetSprite(String pack, String name) {
		// The pack must be loaded first.
		return packs.get(pack).createSprite(name);
	}

	public Sprite GetSprite(String pack, String name, int index) {
		// The index picks among the regions that share this name, e.g. animation frames.
		return packs.get(pack).createSprite(name, index);
	}

	public Sprite GetLangSprite(String name) {
		// Needs a pack loaded under the key "lang".
		return GetSprite(LANG, name);
	}

	public Sprite[] GetAnimation(String pack, AnimationRes res) {
		Sprite[] frames = new Sprite[res.frames.length];
		for (int i = 0; i < frames.length; i++)
			frames[i] = GetSprite(pack, res.name, res.frames[i]);
		return frames;
	}

	public Font GetFont(String name) {
		Font font = fonts.get(name);
		// Loaded once per name and then reused.
		if (font == null) {
			font = new Font(new BitmapFont(Gdx.files.internal("fonts/" + name + ".fnt")));
			fonts.put(name, font);
		}
		return font;
	}

	public void SoundOn(boolean on) {
		soundOn = on;
	}

	public void PlaySound(String name) {
		// Checked before loading, so with sound off no sound is ever loaded; Gdx.audio is null
		// where there is no audio backend.
		if (!soundOn || Gdx.audio == null)
			return;
		Sound sound = sounds.get(name);
		if (sound == null) {
			// The first play of each name loads the file synchronously.
			sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
			sounds.put(name, sound);
		}
		sound.play();
	}
}
