/*
 * Counts down a number of seconds and shows what remains as HH:MM:SS text. Start stores the count
 * and arms a one-second PauseItem. Each expiry runs Countdown, which decrements, redraws, and then
 * either re-arms the pause or stops and fires the stop callback. One StringBuilder is reused for
 * every redraw.
 */
package com.synoza.great_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.types.ItemCallback;

//-----------------------
//
public class BonusTimer extends ItemsContainer {
//-----------------------
	// var
	private long time = 0;
	private StringBuilder sb = new StringBuilder();
	
	private CenteredText info = new CenteredText(Cuc.Resources().GetFont("f-normal")); 
	private PauseItem timer;
	private ItemCallback stopCallback;
	private ItemCallback timerCallback;
	
//-----------------------
	public BonusTimer(ItemCallback onStopCallback) {
		info.SetColor(new Color(1f, 1f, 8f/10f, 1));
		timer = new PauseItem();
		stopCallback = onStopCallback;
		timerCallback = new ItemCallback() {
			@Override
			public void Event(long arg) {
				Countdown();
			}
		};
		
		AddItem(info);
		AddItem(timer);
	}

//-----------------------
	public void Start(long interval) {
		// The text is not refreshed here, so the label keeps its previous content until the first
		// tick a second later.
		time = interval;
		timer.Pause(1000, timerCallback);
	}
	
//-----------------------
	private void Countdown() {
		time--;
		
		UpdateInfo();
		
		// Because the test is <=, an interval of 0 or less still ends after one tick instead of
		// counting into negatives.
		if(time <= 0) {
			// Stop counter
			timer.Stop();
			
			// Call the callback
			stopCallback.Event(0);
		} else
			timer.Pause(1000, timerCallback);
	}
	
//-----------------------
	// update info on the screen
	private void UpdateInfo() {
		info.SetText(GetTimeString()); 
	}
	
//-----------------------
	private String GetTimeString() {
		sb.setLength(0);
		
		// For example, time 3725 gives hours 1, minutes 3725 % 3600 / 60 = 2 and seconds 5, shown
		// as 01:02:05. Hours are not capped, so 100 or more print three digits.
		long hours = time / 3600;
		
		if(hours < 10)
			sb.append("0");
		
		sb.append(hours);
		sb.append(":");
		
		long minutes = time % 3600 / 60;
		
		if(minutes < 10)
			sb.append("0");
		
		sb.append(minutes);
		sb.append(":");
		
		long seconds = (time % 3600) % 60;

		if(seconds < 10)
			sb.append("0");
		
		sb.append(seconds);
		
		return sb.toString();
	}
	
//-----------------------
}
