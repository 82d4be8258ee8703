/*
 * A level-up window. SetParams fills two localized lines with the new level and the credits
 * granted. SetIcon shows a sprite, and the "new game" caption is visible only while that sprite is
 * non-null. The tell button shares a localized message naming the player's level.
 */
package com.synoza.great_slots.lobby.windows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

//-------------------------------
//
public class NewLevelWindow extends GSWindow {
	//-------------------------------
	// var
	private final String sharePicture = "http://images.example/hosting/share-level_1.png"; 
	private CenteredText info;
	private CenteredText newGame;
	private StaticItem icon;
	private ClickableItem tellButton;
	
	//-------------------------------
	public NewLevelWindow() {
		info = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		newGame = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		info.SetColor(new Color(0.87f, 0.78f, 0.54f, 1));
		newGame.SetColor(new Color(0.87f, 0.78f, 0.54f, 1));
		
		// Starts with no sprite; SetIcon supplies one later or keeps it null.
		icon = new StaticItem(null);

		tellButton = new ClickableItem(
				Cuc.Resources().GetLangSprite("info-window-tell"),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						Tell();
					}
				});
		
		AddItem(info);
		AddItem(icon);
		AddItem(newGame);
		AddItem(tellButton);
		
		info.x = 140;
		info.y = 125;
		
		newGame.x = 140;
		newGame.y = 95;
		
		icon.x = 120;
		icon.y = 43;
		
		newGame.SetText(Strings.Get("new-game-access"));
		
		tellButton.x = 105;
		tellButton.y = 18;
	}

	//-------------------------------
	private void Tell() {
		// Create message about the reached level
		String message = Strings.Get("share-level").replace("{1}", "" + Cuc.GetData().exp.GetLevel());
		
		// The level in the message is read from Cuc.GetData().exp when the button is pressed, not
		// taken from the value passed to SetParams.
		Cuc.Dialogs().ShowShareList(message, sharePicture);
	}
	
	//-------------------------------
	public void SetParams(int newLevel, int bonus) {
		// Each localized string has its {1} placeholder replaced, and the two lines are joined
		// with a newline into one text item.
		info.SetText(Strings.Get("new-level-2").replace("{1}", newLevel + "") + "\n" + Strings.Get("new-credits").replace("{1}", bonus + ""));
	}
	
	//-------------------------------
	public void SetIcon(Sprite sprite) {
		// A null sprite hides the caption so it does not sit above an empty icon.
		if(sprite == null)
			newGame.visible = false;
		else
			newGame.visible = true;
		
		icon.SetSprite(sprite);
	}
	
	//-------------------------------
}
