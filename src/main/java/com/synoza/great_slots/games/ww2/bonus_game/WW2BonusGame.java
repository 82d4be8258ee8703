/*
 * Runs the torpedo bonus scene: background, bet and prize texts, a blinking fire button, a
 * torpedo, a moving ship and a Logic state machine, all updated as scene items. The click,
 * torpedo-end and pause callbacks only raise boolean flags, which Logic polls through Events and
 * acts on through Callback. Each explosion takes the next value from BonusGameLogic. A positive
 * value adds bet times that value and starts another round; a zero ends the game and returns the
 * total prize to the Game. Start must be called with the bet before a round runs.
 */
package com.synoza.great_slots.games.ww2.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.bonus_game.BonusGameLogic;
import com.synoza.great_slots.bonus_game.DistributeLogic_4;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IBonusGame;
import com.synoza.items.BlinkingItem;
import com.synoza.items.ClickableItem;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

public class WW2BonusGame extends Scene implements IBonusGame
{
	/**
	 * This is the item count given to BonusGameLogic together with DistributeLogic_4.
	 */
	private final int ITEMS_NUM= 4;

	private int bet;
	private long prize;
	private boolean loss= false;
	
	private BonusGameLogic logic= new BonusGameLogic(ITEMS_NUM, new DistributeLogic_4());
	
	private float coords[]= new float[] {
			77, 100, 170, 100, 216, 100, 263, 100
		};
	
	private Game game;
	private String packName;

	private StaticItem back;
		
	private TextItem betText;
	private TextItem prizeText;


	/**
	 * This fires when the 3000 ms result pause ends, which lets Logic leave the RESULTS state.
	 */
	private ItemCallback pauseCallback= new ItemCallback()
		{

			@Override
			public void Event(long param) 
			{
				onResultPause= true;
			}
		}; 
	/**
	 * The callbacks set these flags, and they are cleared only in Callback.Reset at the start of
	 * each round, so a click made before that reset does not carry over.
	 */
	private boolean onResultPause= false;
	private boolean onShipReady= false;
	private boolean onFireButton= false;
	private boolean onExploded= false;
	
	private PauseItem resultPause;
	private final BlinkingItem fireButton;
	private final Torpedo torpedo;
	private final Ship ship;
	
	private final Logic stateMachine;

	public WW2BonusGame(Game game, String packName)
	{
		this.game= game;
		this.packName= packName;
		
		back= new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
		StaticItem leftSide= new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		StaticItem rightSide= new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		leftSide.GetSprite().flip(true, false);
		
		betText= new TextItem(Cuc.Resources().GetFont("f-normal"));
		prizeText= new TextItem(Cuc.Resources().GetFont("f-normal"));
		
		resultPause= new PauseItem();
		
		StaticItem panel= new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		
		ItemCallback fireCallback= new ItemCallback()
			{
				@Override public void Event(long param)
				{
					OnFireButton();
				}
			};
		
		ClickableItem fireButton1= new ClickableItem(Cuc.Resources().GetSprite("local/ww2", "bonus-fire-button", 1), fireCallback);
		ClickableItem fireButton2= new ClickableItem(Cuc.Resources().GetSprite("local/ww2", "bonus-fire-button", 2), fireCallback);

		// Both frames of the blinking button share fireCallback, so a click on either one
		// registers.
		fireButton= new BlinkingItem(fireButton1, fireButton2);
		fireButton.StartBlink();

		torpedo= new Torpedo(new ItemCallback()
			{
				@Override
				public void Event(long param) 
				{
					onExploded= true;
				}
			});
		
		// The ship moves between x 40 and 249; the fire marks checked in OnShipReady, 90 and 200,
		// lie inside that range.
		ship= new Ship(40, 249);
		
		stateMachine= new Logic(CreateEvents(), CreateCallback());
		
		AddItem(back);
		AddItem(leftSide);
		AddItem(rightSide);
		AddItem(panel);
		AddItem(betText);
		AddItem(prizeText);
		AddItem(fireButton);
		AddItem(torpedo);
		AddItem(ship);
		// Adding the state machine as an item makes the scene call its Update every frame.
		AddItem(stateMachine);
		
		AddItem(resultPause);
		
		back.y= 36; 
		leftSide.y= 36; rightSide.y= 36; leftSide.x= -leftSide.GetWidth(); rightSide.x= 360;
		
		// The panel is widened by 1 / Root.ratio.h and shifted left by half the extra width to
		// keep it centred: a 360-wide panel at a ratio of 0.9 becomes 400 wide at x = -20.
		float prevWidth= panel.GetSprite().getWidth();
		float width= prevWidth / Root.ratio.h;
		float height= panel.GetSprite().getHeight() + 2;
		panel.GetSprite().setSize(width, height);
		panel.x= -(width - prevWidth) / 2;

		betText.x= 10; betText.y= 21; prizeText.x= 10; prizeText.y= 3;
		
		betText.SetColor(new Color(1.0f, 1.0f, 0.8f, 1.0f));
		prizeText.SetColor(new Color(1.0f, 1.0f, 0.8f, 1.0f));

		fireButton.x= 153; fireButton.y= 42;
		
		ship.x= 40; ship.y= 98;
		torpedo.x= 145; torpedo.y= 70;
	}

	private void OnFireButton()
	{
		onFireButton= true;
	}

	private Logic.Events CreateEvents()
	{
		return new Logic.Events()
		{

			@Override
			public boolean OnShipReady()
			{
				// A shot fires as the ship passes x 90 heading right or x 200 heading left.
				return ship.IsReady(90, 200);
			}

			@Override
			public boolean OnResultPause()
			{
				return onResultPause;
			}

			@Override
			public boolean OnFireButton()
			{
				return onFireButton;
			}

			@Override
			public boolean OnExploded()
			{
				return onExploded;
			}
			
		};
	}
	
	private Logic.Callback CreateCallback()
	{
		return new Logic.Callback()
		{
			@Override
			public void ShowResults()
			{
				// The torpedo is hidden before Explode replaces the ship with the result
				// animation.
				torpedo.Reset();
				Explode();
				
				System.out.println("Show results");
			}

			@Override
			public void Shoot()
			{
				torpedo.Launch();
				
				System.out.println("Shoot");
			}

			@Override
			public void Reset()
			{
				onResultPause= false;
				onShipReady= false;
				onFireButton= false;
				onExploded= false;
				
				ship.Reset();
				
				System.out.println("Reset");
			}

			@Override
			public void NextStep()
			{
				System.out.println("NextStep");
			}

			@Override
			public boolean IsWin()
			{
				return !loss;
			}

			@Override
			public void FinishGame() 
			{
				System.out.println("FinishGame");
				Exit();
			}
		};
	}
	
	@Override public void Start(int bet)
	{
		// The previous game's loss flag is cleared so a new game does not start as lost.
		loss= false;
		
		this.bet= bet;
		
		betText.SetValue("" + bet);
		SetPrize(0);
		
		stateMachine.Start();
				
		// BonusGameLogic is reset here so each game draws its prize values from a fresh start.
		logic.Reset();
	}
	
	private void SetPrize(int prize)
	{
		this.prize= prize; 
		prizeText.SetValue("PRIZE: " + this.prize);
	}
	
	private void AddPrize(int prize)
	{
		this.prize+= prize; 
		prizeText.SetValue("PRIZE: " + this.prize);
	}
	
	public long GetPrize()
	{
		return prize;
	}
	
	@Override public boolean Back()
	{
		return false;
	}
	
	/**
	 * The scene is left before the accumulated prize is handed to the game.
	 */
	private void Exit()
	{
		Cuc.GetScreens().Back(true);
		game.ReturnFromBonusGame(prize);
	}

	@Override public void AddToScreens()
	{
		Cuc.GetScreens().AddScene(this);
	}
	
	private void Explode()
	{
		// The value is a multiplier of the bet: with a bet of 10 and a value of 5, the prize rises
		// by 50.
		int prize= logic.GetNextPrize();
		if(prize > 0)
		{
			Cuc.Resources().PlaySound("bonus-won");
			
			loss= false;
			ship.Win();
			AddPrize(bet * prize);
			// IsWin reads loss after this pause, so loss has to be set before the pause starts.
			resultPause.Pause(3000, pauseCallback);
		}
		else
		{
			Cuc.Resources().PlaySound("bonus-loss");
			
			// A zero value ends the game: after the pause, IsWin returns false and FinishGame
			// exits the scene.
			loss= true; 
			ship.Loss();
			resultPause.Pause(3000, pauseCallback);
		}
	}
}
