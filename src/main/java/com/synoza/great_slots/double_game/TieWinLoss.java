package com.synoza.great_slots.double_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;

/**
 * The result label of a round: "TIE", "WIN" or "LOSS", centred on its x.
 */
public class TieWinLoss extends ItemsContainer {
	private CenteredText text;

	public TieWinLoss() {
		text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		// Twice the normal font size.
		text.SetScale(2);
		AddItem(text);
	}

	public void Tie() {
		Show("TIE", Color.YELLOW);
	}

	public void Win() {
		Show("WIN", Color.GREEN);
	}

	public void Loss() {
		Show("LOSS", Color.RED);
	}

	private void Show(String value, Color color) {
		// Each call sets both colour and text; showing and hiding is left to the visible flag the
		// scene sets.
		text.SetColor(color);
		text.SetText(value);
	}
}
