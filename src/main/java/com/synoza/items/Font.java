package com.synoza.items;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.IntMap;

/**
 * A bitmap font whose glyphs are handed out as sprites, one shared sprite per character.
 */
public class Font {
	private BitmapFont font;
	private IntMap<Sprite> chars = new IntMap<Sprite>();

	public Font(BitmapFont font) {
		this.font = font;
	}

	/**
	 * Returns null for a character the font has no glyph for.
	 */
	public Sprite GetChar(int index) {
		Sprite sprite = chars.get(index);
		// Code points above 0xFFFF are never looked up, since the cast to char would wrap them
		// onto another glyph; they return null, as do glyphs with no width.
		if (sprite == null && index < 0x10000) {
			BitmapFont.Glyph glyph = font.getData().getGlyph((char) index);
			if (glyph != null && glyph.width > 0) {
				// Placed by its bottom, so it is moved by how far it sits above or below the line.
				final float offset = glyph.yoffset - font.getData().getGlyph('x').yoffset;
				sprite = new Sprite(font.getRegion(glyph.page).getTexture(), glyph.srcX, glyph.srcY, glyph.width, glyph.height) {
					@Override
					public void setPosition(float x, float y) {
						super.setPosition(x, y + offset);
					}
				};
				// Cached, so every caller of this character shares one sprite and its position.
				chars.put(index, sprite);
			}
		}
		return sprite;
	}

	public void Dispose() {
		font.dispose();
	}
}
