package com.synoza.great_slots.lobby;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;

/**
 * The number of free spins left, shown in the top panel while there are any.
 */
public class FreeSpinsLabel extends ItemsContainer {
	private CenteredText text = new CenteredText(Cuc.Resources().GetFont("f-normal"));

	public FreeSpinsLabel() {
		text.SetColor(Color.YELLOW);
		text.SetScale(0.8f);
		AddItem(text);
	}

	public void Set(int freeSpins) {
		// Zero or fewer sets an empty text, so the label disappears without changing visibility.
		text.SetText(freeSpins > 0 ? "FREE " + freeSpins : "");
	}
}
