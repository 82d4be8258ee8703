/*
 * Runs a wheel-of-fortune bonus round as its own scene. Start(bet) resets the round, gives the
 * wheel a random script from Scripts and shows the Go button; each click hides the button and asks
 * the wheel for its next rotation. When the wheel stops, a positive result adds result times bet
 * to the running prize and shows the button again. Zero or less marks a loss, shows the loss label
 * and, after a three-second pause, leaves the scene and returns the accumulated prize to the game.
 * The loss flag, bet and prize are shared by the callbacks and reset only in Start.
 */
package com.synoza.great_slots.games.music.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.double_game.TieWinLoss;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IBonusGame;
import com.synoza.great_slots.wheel_of_fortune.WheelOfFortune;
import com.synoza.items.BlinkingItem;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.Font;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

public class MusicBonusGame extends Scene implements IBonusGame {
	/**
	 * Set when the wheel stops on a result of zero or less; it blocks further rotations and is
	 * cleared only by Start.
	 */
	private boolean loss=false;
	
	private final float SPEED=300;
	
	/**
	 * Stored by Start and used as the multiplier for every wheel result in the round.
	 */
	private int bet;
	/**
	 * Running total for the round; Exit hands it to the game, so wins made before a loss are still
	 * returned.
	 */
	private long prize;
	
	private Game game;
	
	private StaticItem back;
	private TextItem betText, prizeText;
	private PauseItem exitPause;
	private CenteredText hint;
	private final WheelOfFortune wheel;
	private ClickableItem buttonGo;
	private BlinkingItem arrow;
	
	private CenteredText currentPrizeText;
	private TieWinLoss lossLabel;
	
	public MusicBonusGame(Game game, String packName) {
		this.game=game;
		
		back=new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
		StaticItem leftSide=new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		StaticItem rightSide=new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		leftSide.GetSprite().flip(true, false);
		
		betText=new TextItem(Cuc.Resources().GetFont("f-normal"));
		prizeText=new TextItem(Cuc.Resources().GetFont("f-normal"));
		exitPause=new PauseItem();
		
		StaticItem panel=new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		hint=new CenteredText(Cuc.Resources().GetFont("f-normal"));
		Sprite wheelSprite=Cuc.Resources().GetSprite(packName, "gear-extern");
		wheelSprite.setOrigin(wheelSprite.getWidth()/2, wheelSprite.getHeight()/2);
		
		wheel=new WheelOfFortune(new StaticItem(wheelSprite), SPEED, 0,
				new WheelOfFortune.RotationCallback() {
					@Override public void SetRotation(float r) {
					
					}
				},
				new ItemCallback() {
					// Called with the wheel's result when it stops: for example, result 5 with bet
					// 10 gives (int)5*10 = 50, shown as "+50" and added to prize.
					@Override public void Event(long param) {
						Cuc.Resources().PlaySound("spin_stop");
						if(param>0){
							int prize=(int)param*bet;
							currentPrizeText.SetText("+"+prize);
							AddPrize(prize);
							
							// Showing the button again is what allows the next spin; it is reshown
							// only after a win.
							buttonGo.visible=true;
						} else {
							loss=true;
							
							lossLabel.visible=true;
							
							currentPrizeText.SetText("LOSS");
							
							// pauseCallback is a field declared further down, but Java runs field
							// initialisers before the constructor body, so it is already set when
							// this line runs.
							exitPause.Pause(3000, pauseCallback);
						}
					}
				});
		buttonGo=new ClickableItem(
				Cuc.Resources().GetSprite(packName, "button-bonus"),
				new ItemCallback() {
					// The button hides itself first, so one click starts at most one rotation;
					// after a loss a click only hides it.
					@Override public void Event(long param) {
						buttonGo.visible=false;
						if(!loss) {
							currentPrizeText.SetText("");
							wheel.NextRotation();
						}
					}
				});
		arrow=new BlinkingItem(
				new StaticItem(Cuc.Resources().GetSprite("local/music", "bonus-arrow", 1)),
				new StaticItem(Cuc.Resources().GetSprite("local/music", "bonus-arrow", 2))
				);
		
		currentPrizeText=new CenteredText(Cuc.Resources().GetFont("f-normal"));
		currentPrizeText.SetColor(Color.WHITE);
		
		lossLabel=new TieWinLoss();
		lossLabel.Loss();
		
		AddItem(back);
		AddItem(leftSide);
		AddItem(rightSide);
		AddItem(panel);
		AddItem(wheel);
		AddItem(buttonGo);
		AddItem(betText);
		AddItem(prizeText);
		AddItem(hint);
		AddItem(arrow);
		AddItem(lossLabel);
		AddItem(currentPrizeText);
		
		hint=new CenteredText(Cuc.Resources().GetFont("f-normal"));
		AddItem(hint);
		hint.SetColor(Color.WHITE);
		hint.x=260;
		hint.y=20;
		
		AddItem(exitPause);
		
		back.y=36;
		leftSide.y=36;
		rightSide.y=36;
		// The left side sits just off the left edge, at minus its own width, and the right side
		// starts at 360, framing the area between 0 and 360.
		leftSide.x=-leftSide.GetWidth();
		rightSide.x=360;
		
		// The panel width is divided by Root.ratio.h and the panel is shifted left by half the
		// growth to stay centred: a 360-wide panel with ratio 0.75 becomes 480 wide at x = -60;
		// the height gains 2.
		float prevWidth=panel.GetSprite().getWidth();
		float width=prevWidth/Root.ratio.h;
		float height=panel.GetSprite().getHeight()+2;
		panel.GetSprite().setSize(width, height);
		panel.x=-(width-prevWidth)/2;
		
		betText.x=10;
		betText.y=21;
		
		prizeText.x=10;
		prizeText.y=3;
		
		betText.SetColor(new Color(1,1,0.8f,1));
		prizeText.SetColor(new Color(1,1,0.8f,1));
		
		wheel.x=92;
		wheel.y=47;
		
		buttonGo.x=164;
		buttonGo.y=119;		
		
		currentPrizeText.x=180;
		currentPrizeText.y=85;
		
		arrow.x=160;
		arrow.y=223;
		
		arrow.StartBlink();
		
		lossLabel.x=180;
		lossLabel.y=130;
	}
	
	/**
	 * Called before each round: it clears the loss state, stores the bet, gives the wheel a new
	 * random script, zeroes the prize and shows the Go button.
	 */
	@Override public void Start(int bet) {
		loss=false;
		lossLabel.visible=false;
		
		this.bet=bet;
		wheel.SetScript(Scripts.GetRandomScript());
		
		betText.SetValue(""+bet);
		SetPrize(0);
		
		buttonGo.visible=true;
		currentPrizeText.SetText("");
	}
	
	/**
	 * SetPrize replaces the total and AddPrize adds to it; both rewrite the text, so the label
	 * always shows the field's value.
	 */
	private void SetPrize(int p) {
		prize=p;
		prizeText.SetValue("PRIZE: "+prize);
	}
	private void AddPrize(int p) {
		prize+=p;
		prizeText.SetValue("PRIZE: "+prize);
	}

	/**
	 * Returns the current total, which during a round includes every win so far.
	 */
	public long GetPrize() {
		return prize;
	}

	@Override public boolean Back() {
		return false;
	}
	
	/**
	 * Leaves this scene with Back(true) before handing prize to the game's ReturnFromBonusGame; it
	 * is reached only through pauseCallback after a loss.
	 */
	private void Exit() {
		Cuc.GetScreens().Back(true);
		game.ReturnFromBonusGame(prize);
	}

	/**
	 * Registers the scene with the screen manager, calling AddScene each time it is invoked.
	 */
	@Override public void AddToScreens() {
		Cuc.GetScreens().AddScene(this);
	}
	
	private ItemCallback pauseCallback=new ItemCallback() {
		@Override public void Event(long value) { Exit(); }
	};
	
	private void InitPrizeLabels() {
		Font font=Cuc.Resources().GetFont("f-normal");
		CenteredText prizeLabel;
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("15");
		prizeLabel.x=55;
		prizeLabel.y=200;
		AddItem(prizeLabel);
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("50");
		prizeLabel.x=55;
		prizeLabel.y=155;
		AddItem(prizeLabel);
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("25");
		prizeLabel.x=55;
		prizeLabel.y=110;
		AddItem(prizeLabel);
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("5");
		prizeLabel.x=335;
		prizeLabel.y=200;
		AddItem(prizeLabel);
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("10");
		prizeLabel.x=335;
		prizeLabel.y=155;
		AddItem(prizeLabel);
		
		prizeLabel=new CenteredText(font);
		prizeLabel.SetText("75");
		prizeLabel.x=335;
		prizeLabel.y=110;
		AddItem(prizeLabel);
	}
}
