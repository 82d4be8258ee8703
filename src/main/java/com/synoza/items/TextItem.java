/*
 * Draws a string glyph by glyph from the font's sprites, scaled and tinted. It handles newlines
 * and spaces itself, and aligns text horizontally through an offset derived from GetWidth.
 */
package com.synoza.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.items.types.Align;

public class TextItem extends Item{

	private String value = "";
	private Font font;
	private float scale = 1;
	private float fontHeight = 15;
	private Align align = Align.LEFT;
	private float offset = 0;
	private Color color=Color.WHITE;

	public TextItem(Font font){
		this.font = font;
	}
	
	public TextItem(Font font, float scale){
		this.font = font;
		SetScale(scale);
	}

	public void SetColor(Color color){this.color = color;}
	public Color GetColor(){return this.color;}
	
	public void SetAlign(Align align){
		this.align = align;
		UpdateOffset();
	}
	
	public void SetValue(String value){
		this.value = value;
		UpdateOffset();
	}

	/**
	 * Shifts the start x so that RIGHT text ends at the draw x and CENTER text is centred on it.
	 * For example, a width of 40 gives offsets 0, -40 and -20. Only SetAlign and SetValue call
	 * this, so a new scale reaches the offset only after one of them runs.
	 */
	private void UpdateOffset(){
		switch (align){
		case LEFT:
			offset = 0;
			break;
		case RIGHT:
			offset = - GetWidth();
			break;
		case CENTER:
			offset = -GetWidth() / 2;
			break;
		}
	}
	
	public void SetScale(float scale){
		this.scale = scale;
	}
	
	public void SetFontHeight(float value){
		this.fontHeight = value;
	}
			
	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (visible){
			float posX = x + offset;
			float posY = y;
			for (int i=0; i<value.length(); i++){
				int index = value.codePointAt(i);
				
				// Code point 10 moves y down by fontHeight times scale and returns x to the
				// aligned start. Code point 32 advances a fixed 7 units times scale without
				// drawing a sprite.
				if (index == 10){
					posY -= fontHeight*scale;
					posX = x + offset;
				}
				else if (index == 32){
					posX += 7*scale;
				}
				else{
					Sprite sprite = font.GetChar(index);
					if (sprite != null){
						sprite.setPosition(posX, posY);
						// The font's sprite is resized only for this draw and its size is restored
						// afterwards, so the next lookup starts from its unscaled size. The
						// advance uses the scaled width.
						float saveWidth = sprite.getWidth();
						float saveHeight = sprite.getHeight();
						sprite.setSize(scale*saveWidth, scale*saveHeight);
						sprite.setColor(color);
						sprite.draw(spriteBatch);
						posX += sprite.getWidth();
						sprite.setSize(saveWidth, saveHeight);
					}					
				}
			}
		}
	}

	@Override
	public float GetWidth() {
		// The result is the widest line: each newline closes a line, and the last line is compared
		// after the loop. Characters with no sprite add nothing, as in Draw.
		float width = 0;
		float maxWidth = 0;
		
		for (int i=0; i<value.length(); i++){
			int index = value.codePointAt(i);
			
			if (index == 10){
				if (width > maxWidth)
					maxWidth = width;
				width = 0;
			}
			else if (index == 32){
				width += 7*scale;
			}
			else{
				Sprite sprite = font.GetChar(index);
				if (sprite != null){
					float saveWidth = sprite.getWidth();
					float saveHeight = sprite.getHeight();
					sprite.setSize(scale*saveWidth, scale*saveHeight);		
					width += sprite.getWidth();
					sprite.setSize(saveWidth, saveHeight);
				}
			}
		}		
		if (width > maxWidth)
			maxWidth = width;
		
		return maxWidth;
	}
	
}
