/*
 * A torpedo animation, hidden until Launch, is shown, rewound and played there at 10 fps. The
 * callback given to the constructor is attached as the animation's end callback, so the owner is
 * told when a launch finishes. Reset only hides it.
 */
package com.synoza.great_slots.games.ww2.bonus_game;

import com.synoza.great_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Animations_WW2;

public class Torpedo extends ItemsContainer
{
	private final Animation anim= new Animation(Cuc.Resources().GetAnimation("local/ww2", Animations_WW2.BONUS_TORPEDO));  
	
	public Torpedo(ItemCallback endCallback)
	{		
		AddItem(anim);
		
		anim.SetFPS(10);
		
		Reset();
		
		anim.SetEndCallback(true, endCallback);
	}
		
	public void Launch()
	{
		anim.visible= true;
		anim.Reset();
		anim.Play();
	}
	
	public void Reset()
	{
		anim.visible= false;
	}
}
