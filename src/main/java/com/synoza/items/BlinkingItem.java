/*
 * Shows one of two items at a time and, after StartBlink, swaps which one is visible each time
 * Update's summed delta reaches 0.2; StopBlink leaves the first shown.
 */
package com.synoza.items;

public class BlinkingItem extends ItemsContainer{
	
	private float blinkTime;
	private final float BLINK_INTERVAL = 0.2f;
	private boolean blink = false;
	
	private Item first;
	private Item second;
	
	public BlinkingItem(Item first, Item second){
		this.first = first;
		this.second = second;
		AddItem(first);
		AddItem(second);
	}

	public void StartBlink(){
		blinkTime = BLINK_INTERVAL;
		blink = true;		
	}
	
	public void StopBlink(){
		blink = false;
		first.visible = true;
		second.visible = false;
	}
	
	@Override
	public float GetWidth() {
		return first.GetWidth();
	}

	@Override
	public float GetHeight() {
		return first.GetHeight();
	}
	
	@Override
	public void Update(float delta){
		super.Update(delta);
		if (blink){
			blinkTime -= delta;
			// The countdown restarts at the full interval instead of carrying the overshoot, so
			// even a large delta flips the pair at most once per Update.
			if (blinkTime <= 0){
				blinkTime = BLINK_INTERVAL;
				if (first.visible){
					first.visible = false;
					second.visible = true;
				}
				else{
					first.visible = true;
					second.visible = false;
				}
			}
		}
	}
	
}
