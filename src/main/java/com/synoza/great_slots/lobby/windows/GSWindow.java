package com.synoza.great_slots.lobby.windows;

import com.synoza.great_slots.Cuc;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

/**
 * A modal window in the middle of the screen, shown by Cuc.GetScreens().ShowWindow and closed
 * by its close button or the back key.
 */
public class GSWindow extends ItemsContainer {

	public GSWindow() {
		StaticItem back = new StaticItem(Cuc.Resources().GetSprite("lobby", "window-back"));
		ClickableItem closeButton = new ClickableItem(Cuc.Resources().GetLangSprite("button-close"), new ItemCallback() {
			@Override
			public void Event(long param) {
				// Closes this window only.
				Cuc.GetScreens().HideWindow(GSWindow.this);
			}
		});
		AddItem(back);
		AddItem(closeButton);

		// Places the button 4 px in from the back's right and top edges, with y growing upward.
		closeButton.x = back.GetWidth() - closeButton.GetWidth() - 4;
		closeButton.y = back.GetHeight() - closeButton.GetHeight() - 4;
		// Centres the window on the 360 px wide screen: a 290 px back gives x = 35.
		x = (360 - back.GetWidth()) / 2;
		y = 40;
	}
}
