/*
 * A ship shuttles horizontally between fromX and toX at SPEED units per second and flips its
 * sprite at each end. Win and Loss stop the movement, hide the sprite and play one of two
 * animations. Reset restores the sprite and movement. IsReady uses the position from before the
 * last step to detect the moment the ship passes a firing mark.
 */
package com.synoza.great_slots.games.ww2.bonus_game;

import com.synoza.great_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.resource.Animations_WW2;

public class Ship extends ItemsContainer
{
	private final float SPEED= 100;
	private boolean right= true;
	private boolean move= true;
	/**
	 * Only moving updates record this value, so after Win or Loss it equals x.
	 */
	private float prevX= 0;
	private final StaticItem sprite;
	private final Animation win;
	private final Animation loss;
	private final float fromX;
	private final float toX;
	
	
	public Ship(float fromX, float toX)
	{
		sprite= new StaticItem(Cuc.Resources().GetSprite("local/ww2", "bonus-ship"));
		win= new Animation(Cuc.Resources().GetAnimation("local/ww2", Animations_WW2.BONUS_WIN));
		loss= new Animation(Cuc.Resources().GetAnimation("local/ww2", Animations_WW2.BONUS_LOSS));

		this.fromX= fromX; this.toX= toX;
		
		// The sprite starts flipped and is flipped again at each turn, so it stays in step with
		// the direction.
		sprite.GetSprite().flip(true, false);
		
		AddItem(sprite);
		AddItem(win);
		AddItem(loss);

		win.SetEndCallback(true, null);
		loss.SetEndCallback(true, null);

		win.SetFPS(5);
		loss.SetFPS(2);
		
		Reset();

		// The result animations sit 25 units below the ship's origin.
		win.y= -25;
		loss.y= -25;
	}
	
	public void Reset()
	{
		sprite.visible= true;
		win.visible= false;
		loss.visible= false;
		
		win.Reset();
		loss.Reset();
		
		move= true;
	}
	
	public void Win()
	{
		sprite.visible= false;
		win.visible= true;
		loss.visible= false;
		
		move= false;
		
		win.Play();
	}

	public void Loss()
	{
		sprite.visible= false;
		win.visible= false;
		loss.visible= true;
		
		move= false;
		
		loss.Play();
	}
	
	@Override
	public void Update(float dt)
	{
		// The container update runs before the early return, so the win and loss animations still
		// advance after the ship stops.
		super.Update(dt);
		
		if(!move) return;
		
		if(right)
		{			
			prevX= x;
			x+= SPEED * dt;
			// An overshoot is clamped: with x at 245 and dt at 0.05, x becomes 250, which is at
			// least 249, so it is set to 249 and the ship turns.
			if(x >= toX) 
			{
				x= toX;
				right= false;

				sprite.GetSprite().flip(true,  false);
			}
		}
		else
		{
			prevX= x;
			x-= SPEED * dt;
			if(x <= fromX) 
			{
				x= fromX;
				right= true;

				sprite.GetSprite().flip(true,  false);
			}
		}
	}
	
	// True when the ship has just crossed the firing mark for its current direction
	public boolean IsReady(float rightX, float leftX)
	{
		// The direction comes from the last step, not the field, because the field has already
		// flipped at a turn.
		boolean right= x - prevX > 0;
		
		// Moving right from prevX 88 to x 92 with rightX 90 gives true, and on the next frame
		// prevX is 92, so it is false again. A stopped ship has x equal to prevX, which always
		// gives false.
		return right ? (x > rightX) && (prevX < rightX) : (x < leftX) && (prevX > leftX); 
	}
}
