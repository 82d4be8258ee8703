/*
 * One reusable sharing window whose content is chosen by one of six Share_ methods. Each sets the
 * icon sprite, the localized message and the picture to share. Show then writes the message into
 * the text and asks Cuc.GetScreens() to display this window. The tell button later passes the
 * stored message and picture to the share list, so it shares whatever the latest Share_ call
 * chose.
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

//-------------------------------------
//
public class ShareWindow extends GSWindow {
//-------------------------------------
	// var
	private String message;
	/**
	 * message and picture stay null until a Share_ method runs, and SendRequest passes them on as
	 * they are.
	 */
	private String picture;
	
	private final String share_4_url = "http://images.example/hosting/share-4_1.png"; 
	private final String share_5_url = "http://images.example/hosting/share-5_1.png";
	private final String share_2000_url = "http://images.example/hosting/share-2000_1.png";
	private final String share_5000_url = "http://images.example/hosting/share-5000_1.png";
	private final String share_bonus_url = "http://images.example/hosting/share-bonus_1.png";
	private final String share_tell_url = "http://images.example/hosting/share-tell_1.png";
	
	/**
	 * Created without a sprite; each Share_ method sets one before the window is shown.
	 */
	private StaticItem icon = new StaticItem(null);
	
	/**
	 * These sprites are fetched once per window, when the fields are initialized, not on each
	 * Share_ call.
	 */
	private Sprite share_4 = Cuc.Resources().GetSprite("lobby", "share-4");
	private Sprite share_5 = Cuc.Resources().GetSprite("lobby", "share-5");
	private Sprite share_2000 = Cuc.Resources().GetSprite("lobby", "share-2000");
	private Sprite share_5000 = Cuc.Resources().GetSprite("lobby", "share-5000");
	private Sprite share_bonus = Cuc.Resources().GetSprite("lobby", "share-bonus");
	private Sprite share_tell = Cuc.Resources().GetSprite("lobby", "share-tell");
	
	private ClickableItem tellButton;
	private CenteredText text;
	
	
//-------------------------------------
	public ShareWindow() {
		tellButton = new ClickableItem(
				Cuc.Resources().GetLangSprite("info-window-tell"),
				new ItemCallback() {
					@Override
					public void Event(long arg) {
						SendRequest();
					}
				});
		
		text = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		text.SetColor(Color.WHITE);
		
		AddItem(icon);
		AddItem(tellButton);
		AddItem(text);

		icon.x = 15;
		icon.y = 100;
		
		tellButton.x = 105;
		tellButton.y = 20;
		
		text.x = 140;
		text.y = 100;
	}
	

	//-------------------------------------
	private void Show() {
		// The text is set first, so the window appears already holding the new message.
		text.SetText(message);
		Cuc.GetScreens().ShowWindow(this);
	}
	
	private void SendRequest() {
		Cuc.Dialogs().ShowShareList(message, picture);
	}
	
	//-------------------------------------
	public void Share_4() {
		icon.SetSprite(share_4);
		message = Strings.Get("share-4");
		picture = share_4_url;
		Show();
	}
	
	public void Share_5() {
		icon.SetSprite(share_5);
		message = Strings.Get("share-5");
		picture = share_5_url;
		Show();
	}

	public void Share_2000() {
		icon.SetSprite(share_2000);
		message = Strings.Get("share-2000");
		picture = share_2000_url;
		Show();
	}

	public void Share_5000() {
		icon.SetSprite(share_5000);
		message = Strings.Get("share-5000");
		picture = share_5000_url;
		Show();
	}

	public void Share_Bonus() {
		icon.SetSprite(share_bonus);
		message = Strings.Get("share-bonus");
		picture = share_bonus_url; 
		Show();
	}

	public void Share_Tell() {
		icon.SetSprite(share_tell);
		message = Strings.Get("share-tell");
		picture = share_tell_url;
		Show();
	}
	//-------------------------------------
}
