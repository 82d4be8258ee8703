/*
 * Shows a daily-bonus panel with a claim button and a fixed "500" amount, or, in its place, a
 * countdown. StartBonusTimer hides the panel pieces and runs the BonusTimer. When that countdown
 * ends, the timer's callback calls ShowPanel, which swaps the visible set back. Pressing the
 * button calls Cuc.DailyBonus().Get().
 */
package com.synoza.great_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

//------------------------
//
public class BonusPanel extends ItemsContainer {
//------------------------
	// const
	private final long BONUS_TIME = 24 * 3600;
	
	// var
	private StaticItem panel;
	private StaticItem label;
	private ClickableItem button;
	private CenteredText value;
	
	private BonusTimer bonusTimer;

//------------------------
	public BonusPanel() {
		panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bonus-panel"));
		label = new StaticItem(Cuc.Resources().GetLangSprite("bonus-label"));
		
		button = new ClickableItem(
				Cuc.Resources().GetLangSprite("button-get-bonus"),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						GetBonus();
					}
				});
		
		value = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		value.SetText("500");
		value.SetColor(new Color(1f, 1f, 8f/10f, 1));
		
		// Within this class, this callback is the only path that reveals the claim button again
		// after StartBonusTimer hid it.
		bonusTimer = new BonusTimer(new ItemCallback() {
			
			@Override
			public void Event(long arg) {
				ShowPanel();
			}
		});
		
		AddItem(panel);
		AddItem(label);
		AddItem(button);
		AddItem(value);
		AddItem(bonusTimer);
		
		// The timer starts hidden and shares the container with the panel; only one of the two
		// sets is visible at a time.
		bonusTimer.x = 80;
		bonusTimer.visible = false;
		
		panel.x = 20;
		
		label.x = 50;
		label.y = 20;
		
		value.x = 97;
		value.y = 2;
	}
	
	private void GetBonus() {
		Cuc.DailyBonus().Get();
	}
	
	/**
	 * time is a count of seconds, because BonusTimer subtracts one per 1000 ms pause.
	 */
	public void StartBonusTimer(long time) {
		bonusTimer.visible = true;
		bonusTimer.Start(time);
		
		panel.visible = false;
		button.visible = false;
		value.visible = false;
	}
	
	public void ShowPanel() {
		bonusTimer.visible = false;
		
		panel.visible = true;
		button.visible = true;
		value.visible = true;
	}
}
