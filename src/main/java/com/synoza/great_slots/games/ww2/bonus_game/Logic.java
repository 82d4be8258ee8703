/*
 * A state machine, polled each frame, runs the rounds of the bonus game. Each Update checks the
 * condition that the Events interface reports for the current state. When that condition is true,
 * it calls the matching Callback action and moves on: reset, wait for fire, wait for the ship,
 * shoot, wait for the explosion, show results, then wait for the pause. A win loops back to START;
 * a loss finishes the game and goes to STOP. STOP has no case, so Update does nothing there until
 * Start is called again.
 */
package com.synoza.great_slots.games.ww2.bonus_game;

import com.synoza.items.ItemsContainer;

public class Logic extends ItemsContainer
{
	public interface Events
	{
		boolean OnShipReady();
		boolean OnExploded();
		boolean OnResultPause();
		boolean OnFireButton();
	}
	
	public interface Callback
	{
		void Reset();
		void Shoot();
		void ShowResults();
		void NextStep();
		void FinishGame();
		
		boolean IsWin();
	}
	
	private enum State
	{
		START,
		FIRE_BUTTON,
		SHIP_READY,
		EXPLOSION,
		RESULTS,
		STOP
	}

	
	private final Events events;
	private final Callback callback;

	private State state= State.START;


	public Logic(Events events, Callback callback)
	{
		this.events= events;
		this.callback= callback;
	}	
	
	
	@Override public void Update(float dt)
	{
		switch(state)
		{
		case START:
			ProcessStart();
			break;
			
		case FIRE_BUTTON:
			ProcessFireButton();
			break;
			
		case SHIP_READY:
			ProcessShipReady();
			break;
		case EXPLOSION:
			ProcessExplosion();
			break;
		case RESULTS:
			ProcessResult();
			break;
 			
		}		
	}

	
	/**
	 * This only rewinds the state; Callback.Reset runs on the next Update.
	 */
	public void Start()
	{
		state= State.START;
	}
	
	private void ProcessStart()
	{
		callback.Reset();

		state= State.FIRE_BUTTON;
	}

	private void ProcessFireButton()
	{
		if(events.OnFireButton()) state= State.SHIP_READY;
	}

	private void ProcessShipReady()
	{
		if(events.OnShipReady())
		{
			callback.Shoot();
			state= State.EXPLOSION;
		}
	}

	private void ProcessExplosion()
	{
		if(events.OnExploded())
		{
			callback.ShowResults();
			state= State.RESULTS;
		}
	}
	
	/**
	 * IsWin is read only after the result pause, so the callback must set its outcome inside
	 * ShowResults.
	 */
	private void ProcessResult()
	{
		if(events.OnResultPause())
		{
			if(callback.IsWin())
			{

				callback.NextStep();
				state= State.START;
			}
			else 
			{
				callback.FinishGame();
				state= State.STOP;
			}
		}
	}
}
