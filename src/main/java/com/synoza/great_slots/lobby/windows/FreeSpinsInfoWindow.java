/*
 * A window that reports the total won in a free-spins round and offers a button to share it. The
 * button takes the localized "share-fs" text and opens the share list with a fixed picture.
 */
package com.synoza.great_slots.lobby.windows;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

//------------------------------------------
//
public class FreeSpinsInfoWindow extends GSWindow {
	//------------------------------------------
	// var
	private final String sharePicture = "http://images.example/hosting/share-fs_1.png"; 
	
	private CenteredText totalPrize;
	private ClickableItem tellButton;
	
	//------------------------------------------
	public FreeSpinsInfoWindow() {
		totalPrize = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		totalPrize.SetColor(new Color(0.87f, 0.78f, 0.54f, 1));
		
		tellButton = new ClickableItem(
				Cuc.Resources().GetLangSprite("info-window-tell"),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						Tell();
					}
				});
		
		AddItem(totalPrize);
		AddItem(tellButton);
		
		totalPrize.x = 140;
		totalPrize.y = 80;
		
		tellButton.x = 105;
		tellButton.y = 20;
	}
	
	//------------------------------------------
	private void Tell() {
		// Create message about winning
		String message = Strings.Get("share-fs");
		
		Cuc.Dialogs().ShowShareList(message, sharePicture);
	}
	
	//------------------------------------------
	public void SetTotalPrize(int cntSpinsReceived, long currentPrize, long savedPrize, int multiplier) {
		// The multiplier applies only to savedPrize. For example, currentPrize 100, savedPrize 50
		// and multiplier 3 give 100 + 150 = 250. The int multiplier is widened to long for the
		// product.
		long value = currentPrize + multiplier * savedPrize;
		
		// A multiplier of 1 or less drops the "x n" part of the text, but value still uses it, so
		// a multiplier of 0 leaves only currentPrize. With 10 spins and the numbers above, the
		// text reads "10 free spins x 3 = 250".
		if (multiplier > 1)
			totalPrize.SetText(cntSpinsReceived + " free spins x " + multiplier + " = " + value);
		else
			totalPrize.SetText(cntSpinsReceived + " free spins = " + value);
	}
	
	
//------------------------------------------
}
