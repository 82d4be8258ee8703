/*
 * One pickable tile in the bonus round. A container stacks a clickable button that shows the win
 * animation, a separate loss animation and a prize label. The owner calls Reset before a round,
 * then Win or Loss when the tile is picked. The open flag lets the owner ignore repeat picks and
 * detect when every tile has been opened.
 */
package com.synoza.great_slots.games.resort.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Animations_Resort;

public class Item extends ItemsContainer {
	
	private boolean open;
	private Animation win, loss;
	private ClickableItem button;
	private CenteredText prizeValue;
	
	public Item(int idx, ItemCallback clickCallback) {
		open = false;
		
		win = new Animation(Cuc.Resources().GetAnimation("local/resort", Animations_Resort.BONUS_WIN));
		loss = new Animation(Cuc.Resources().GetAnimation("local/resort", Animations_Resort.BONUS_LOSS));
		
		// idx is passed along so that the click callback's param names this tile, which is how
		// ResortBonusGame indexes its items.
		button = new ClickableItem(idx, win, clickCallback);
		prizeValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		prizeValue.SetScale(1.5f);
		prizeValue.SetColor(Color.WHITE);
		AddItem(button);
		AddItem(win);
		AddItem(loss);
		AddItem(prizeValue);
		
		win.SetFPS(5);
		loss.SetFPS(5);
		
		// The prize label appears only when the win animation ends, so the number shows after the
		// reveal. Win itself only sets the text.
		win.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param) {
				prizeValue.visible = true;
			}
		});
		
		loss.SetEndCallback(true, null);
		
		prizeValue.x = 40;
		prizeValue.y = 130;
	}
	
	/**
	 * Returns the tile to its closed look: the win animation is the visible face, and the loss
	 * animation and label are hidden.
	 */
	public void Reset() {
		open = false;
		
		prizeValue.visible = false;
		
		win.visible = true;
		loss.visible = false;
		
		win.Reset();
		loss.Reset();
	}
	
	public void Win(int prize) {
		open = true;
		win.Play();
		
		// Shows the raw prize value, not the bet-scaled amount that the owner adds to its total.
		prizeValue.SetText("" + prize);
	}
	
	public void Loss() {
		open = true;
		
		win.visible = false;
		loss.visible = true;
		loss.Play();
	}
	
	public boolean IsOpen() {
		return open;
	}
}
