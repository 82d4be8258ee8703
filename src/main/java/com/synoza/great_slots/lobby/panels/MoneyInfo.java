/*
 * Shows the player's money in a panel next to a buy button, which calls
 * Cuc.Market().ShowProductsList(). The text is refreshed from Cuc.GetData().money each time that
 * value notifies its subscribers.
 */
package com.synoza.great_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

//-----------------------------------
//
public class MoneyInfo extends ItemsContainer {
	//-----------------------------------
	// var
	private CenteredText moneyValue;
	private StaticItem panel;
	private ClickableItem buyButton;
	
//-----------------------------------
	public MoneyInfo() {
		moneyValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		moneyValue.SetColor(new Color(1f, 1f, 8f/10f, 1));
		
		panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "money-panel"));

		buyButton = new ClickableItem(
				Cuc.Resources().GetLangSprite("button-buy"),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						Buy();
					}
				});
		
		AddItem(panel);
		AddItem(buyButton);
		AddItem(moneyValue);
		
		// Positions are relative to this container, so the button sits to the right of the money
		// text at x 60.
		buyButton.x = 100;
		
		moneyValue.x = 60;
		moneyValue.y = 2;
		
		// Refresh the shown value whenever the money changes
		Cuc.GetData().money.Subscribe(new Publisher.Notification() {
			@Override public void Notify() {
				UpdateValue();
			}
		});
	}
	
//-----------------------------------
	private void Buy() {
		Cuc.Market().ShowProductsList();
	}
	
//-----------------------------------
	private void UpdateValue() {
		// The constructor never calls this directly. The label is filled only on notification, so
		// it keeps CenteredText's initial content until the money first changes.
		moneyValue.SetText(Cuc.GetData().money.Get() + "");
	}
	
	//-----------------------------------
}
