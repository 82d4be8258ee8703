/*
 * Groups the money display, experience panel and free-spins label into one top bar with default
 * positions. SetCoords can replace all of them in a single call, and Reset only zeroes the
 * free-spins count.
 */
package com.synoza.great_slots.lobby.panels;

import com.synoza.great_slots.lobby.ExpPanel;
import com.synoza.great_slots.lobby.FreeSpinsLabel;
import com.synoza.items.ItemsContainer;

///------------------------
//
public class TopPanel extends ItemsContainer {
//------------------------
	// var
	private MoneyInfo moneyInfo;
	private ExpPanel expPanel;
	private FreeSpinsLabel freeSpins;
	
//------------------------
	public TopPanel() {
		moneyInfo = new MoneyInfo();
		expPanel = new ExpPanel();
		freeSpins = new FreeSpinsLabel();
		
		AddItem(moneyInfo);
		AddItem(expPanel);
		AddItem(freeSpins);
		
		// value by default
		expPanel.x = 15;
		
		moneyInfo.x = 165;
		moneyInfo.y = 4;
		
		freeSpins.x = 127;
		freeSpins.y = 2;
	}

	
//------------------------
	public void SetFreeSpins(int val) {
		// Passes the count straight to the label; Reset uses this with 0.
		freeSpins.Set(val);
	}
	

	/**
	 * Overwrites all six coordinates, including expPanel.y, which the constructor leaves at its
	 * default.
	 */
	public void SetCoords(float moneyX, float moneyY, float expPanelX, float expPanelY, float freeSpinsX, float freeSpinsY) {
		moneyInfo.x = moneyX;
		moneyInfo.y = moneyY;
		
		expPanel.x = expPanelX;
		expPanel.y = expPanelY;
		
		freeSpins.x = freeSpinsX;
		freeSpins.y = freeSpinsY;
	}

	
//------------------------
// initialize an object
	public void Reset() {
		SetFreeSpins(0);
	}
//------------------------
}
