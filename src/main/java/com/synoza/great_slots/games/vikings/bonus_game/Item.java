/*
 * One clickable stone in the bonus game. It starts closed, with a blinking sign, and is opened
 * once by Win or Loss. Either call shows the win or loss picture and plays the opening animation.
 * When that animation ends, its callback hides it and, only after a win, shows the prize text.
 * Reset returns every part to the closed state so the same Item can be reused in later rounds.
 */
package com.synoza.great_slots.games.vikings.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.BlinkingItem;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Animations_Vikings;

public class Item extends ItemsContainer {
	/**
	 * True from Win or Loss until the next Reset; the bonus game reads it through IsOpen to ignore
	 * further clicks.
	 */
	private boolean open = false;
	/**
	 * Read by the animation end callback to decide whether to show the prize text.
	 */
	private boolean isWin = false;

	private BlinkingItem blinkStone = new BlinkingItem(new StaticItem(Cuc.Resources().GetSprite("local/vikings", "bonus-sign", 1)), new StaticItem(Cuc.Resources().GetSprite("local/vikings", "bonus-sign", 2)));
	private Animation winWealth;
	private StaticItem lossVikings;
	private CenteredText prize;
	private Animation openStone;
	
	private ClickableItem button;
	
	public Item(int idx, ItemCallback clickCallback) {
		blinkStone.StartBlink();
		winWealth = new Animation(Cuc.Resources().GetAnimation("local/vikings", Animations_Vikings.BONUS_WIN));
		lossVikings = new StaticItem(Cuc.Resources().GetSprite("local/vikings", "bonus-loss"));
		prize = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		prize.SetColor(Color.WHITE);
		openStone = new Animation(Cuc.Resources().GetAnimation("local/vikings", Animations_Vikings.BONUS_OPEN));
		openStone.SetFPS(5.0f);
		// Fires when the opening animation ends, so the prize number is only revealed after the
		// stone has finished opening.
		openStone.SetEndCallback(true, new ItemCallback() {			
			@Override
			public void Event(long param) {
				openStone.visible = false;
				if(isWin) {
					prize.visible = true;
				}
			}
		});
		
		// The bonus game casts the callback param to a chest index, so idx must be this Item's
		// position in its chests array.
		button = new ClickableItem(idx, openStone, clickCallback);
		AddItem(button);
		AddItem(blinkStone);
		AddItem(winWealth);
		AddItem(lossVikings);
		AddItem(openStone);
		AddItem(prize);		
		// Sets the hidden and closed state before the item is first shown.
		Reset();		
		prize.x = 54;
		prize.y = 170;		
	}
	
	public void Reset() {
		isWin = false;
		open = false;
		button.visible = true;
		blinkStone.visible = true;
		openStone.visible = false;
		winWealth.visible = false;
		lossVikings.visible = false;
		openStone.Reset();
		prize.visible = false;
	}

	/**
	 * Win and Loss show only their own picture and leave the other one as Reset left it, so each
	 * opened stone must be reset before it can be opened again.
	 */
	public void Win(int prize) {
		open = true;
		isWin = true;
		button.visible = false;
		blinkStone.visible = false;
		winWealth.visible = true;
		openStone.visible = true;
		openStone.Play();
		// The text is set now but stays hidden until the opening animation's end callback makes it
		// visible.
		this.prize.SetText("" + prize);
	}
	
	public void Loss() {
		open = true;
		isWin = false;
		button.visible = false;
		blinkStone.visible = false;
		lossVikings.visible = true;
		openStone.visible = true;
		openStone.Play();
	}
	
	public boolean IsOpen() {
		return open;
	}
}
