/*
 * A rate-the-game prompt with five star sprites in a row, a localized question and a button.
 * Pressing the button stores 0 under "show-rate-window" in preferences and then calls
 * Cuc.Market().GoToAppPage().
 */
package com.synoza.great_slots.lobby.windows;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

//----------------------------------
//
public class RateWindow extends GSWindow {
	//----------------------------------
	// var
	private StaticItem[] stars = new StaticItem[5];
	private ClickableItem rateButton;
	private CenteredText info;
	
	//----------------------------------
	public RateWindow() {
		// The stars start at x 65 and step 30 apart, so they sit at 65, 95, 125, 155 and 185, all
		// at y 50.
		float x = 65;
		for(int i = 0; i < stars.length; i++) {
			stars[i] = new StaticItem(Cuc.Resources().GetSprite("lobby", "rate-star"));
			stars[i].x = x;
			stars[i].y = 50;
			x += 30;
			
			AddItem(stars[i]);
		}
		
		rateButton = new ClickableItem(
				Cuc.Resources().GetLangSprite("button-rate"),
				new ItemCallback() {
					
					@Override
					public void Event(long arg) {
						// The preference is written before the app page is opened.
						Cuc.Prefs().PutLong("show-rate-window", 0);
						Cuc.Market().GoToAppPage();
					}
				});
		
		info = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		info.SetColor(Color.WHITE);
		// Drawn at 0.9 scale, unlike the text in the other windows here, which keeps its default
		// scale.
		info.SetScale(0.9f);
		
		AddItem(rateButton);
		AddItem(info);
		
		rateButton.x = 100;
		rateButton.y = 20;
		
		info.x = 135;
		info.y = 120;
		info.SetText(Strings.Get("like-game"));
	}
	
	
	//----------------------------------
}
