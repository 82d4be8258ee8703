package com.synoza.great_slots.games.vikings.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.bonus_game.BonusGameLogic;
import com.synoza.great_slots.bonus_game.DistributeLogic_4;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IBonusGame;
import com.synoza.items.CenteredText;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

/**
 * Runs the Vikings bonus round with two stones. Start records the bet, clears the prize and resets
 * both the prize logic and the stones. A click reaches Open, which takes the next prize from
 * BonusGameLogic. A positive prize adds bet times prize to the total, and after a pause Next
 * closes both stones for another pick. A zero or negative prize ends the round: after a pause,
 * Exit leaves the scene and hands the total to the game.
 */
public class VikingsBonusGame extends Scene implements IBonusGame {
	private final int ITEMS_NUM = 2;
	private final int PRIZES_NUM = 4;
	
	private int bet;
	private long prize;
	
	/**
	 * Set on the first losing pick, so clicks during the closing pause are ignored; Start clears
	 * it.
	 */
	private boolean loss = false;
	
	/**
	 * Only Start resets it, so Next keeps taking prizes from the same sequence between picks.
	 */
	private BonusGameLogic logic = new BonusGameLogic(PRIZES_NUM, new DistributeLogic_4());

	private Item[] chests = new Item[ITEMS_NUM];
	private ItemCallback pauseCallback = new ItemCallback() {			
		@Override
		public void Event(long param) {
			Exit();
		}
	};
	private ItemCallback waitCallback = new ItemCallback() {
		@Override
		public void Event(long param) {
			Next();
		}
	};
	
	private Game game;
	private StaticItem back;
	private TextItem betText;
	private TextItem prizeText;
	private PauseItem pause;
	private CenteredText hint;
	
	public VikingsBonusGame(Game game, String packName) {
		this.game = game;
		
		back = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
		StaticItem leftSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		StaticItem rightSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		leftSide.GetSprite().flip(true, false);
		betText = new TextItem(Cuc.Resources().GetFont("f-normal"));
		prizeText = new TextItem(Cuc.Resources().GetFont("f-normal"));
		pause = new PauseItem();
		StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		
		AddItem(back);
		AddItem(leftSide);
		AddItem(rightSide);
		AddItem(panel);
		
		AddItem(betText);
		AddItem(prizeText);
		AddItem(hint);
		
		// Added after the text items and before the pause item.
		InitItems();
		
		AddItem(pause);
		
		hint.SetText(Strings.Get("bonus-hint"));
		hint.SetColor(Color.WHITE);
		hint.x = 260;
		hint.y = 20;
		
		back.y = 36;
		leftSide.y = 36;
		rightSide.y = 36;
		// The flipped left side is placed by its own width so its right edge sits at x 0; the
		// right side starts at 360.
		leftSide.x = -leftSide.GetWidth();
		rightSide.x = 360;
		
		// Widens the bottom panel by dividing by Root.ratio.h and shifts it left by half the added
		// width to keep it centred; for example a width of 360 and a ratio of 0.8 give 450, placed
		// at x -45.
		float prevWidth = panel.GetSprite().getWidth();
		float width = prevWidth / Root.ratio.h;
		float height = panel.GetSprite().getHeight() + 2;
		panel.GetSprite().setSize(width, height);
		panel.x = -(width - prevWidth) / 2;
		
		betText.x = 10;
		betText.y = 21;
		prizeText.x = 10;
		prizeText.y = 3;
		
		betText.SetColor(new Color(1, 1, 0.8f, 1));
		prizeText.SetColor(new Color(1, 1, 0.8f, 1));
	}
	
	private void InitItems() {
		ItemCallback callback = new ItemCallback() {
			@Override
			public void Event(long param) {
				Open((int)param);
			}
		};
	
		float offsetX = 30;
		float offsetY = 40.5f;
		
		// The stones are placed at x 30 and 222, both at y 40.5.
		for (int i = 0; i < ITEMS_NUM; i++) {			
			chests[i] = new Item(i, callback);
			AddItem(chests[i]);
			
			chests[i].x = offsetX;
			chests[i].y = offsetY;
			
			offsetX += 192;
		}
	}
	
	private boolean OneOpenned() {
		for(int i = 0; i < chests.length; ++i) {
			if(chests[i].IsOpen()) {
				return true;
			}
		}
		return false;
	}

	private void Open(int idx) {
		
		// Only one stone may be open at a time, and none after a loss, so repeated or late clicks
		// do nothing.
		if(chests[idx].IsOpen() || loss || OneOpenned()) {
			return;
		}
		
		int prize = logic.GetNextPrize();
		
		if(prize > 0) {
			Cuc.Resources().PlaySound("bonus-won");
			chests[idx].Win(prize);
			// The total grows by the bet times the multiplier: with a bet of 5 and a prize of 3,
			// 15 is added and the text shows "PRIZE: 15" if it started at 0.
			AddPrize(bet * prize);
			// After a win the chest just opened is open, so this pause always starts here and Next
			// runs after 2500.
			if(OneOpenned()) {
				pause.Pause(2500, waitCallback);
			}
		} else {
			Cuc.Resources().PlaySound("bonus-loss");
			chests[idx].Loss();
			loss = true;
			pause.Pause(2000, pauseCallback);
		}
	}
	
	/**
	 * Closes both stones for the next pick without touching the prize total or the logic.
	 */
	private void Next() {
		for(int i = 0; i < chests.length; ++i) {
			chests[i].Reset();
		}
	}
	
	@Override
	public void Start(int bet) {
		loss = false;
		this.bet = bet;
		betText.SetValue("" + bet);
		SetPrize(0);
		// Restarts the prize sequence for each new bonus round.
		logic.Reset();
		for(int i = 0; i < chests.length; ++i) {
			chests[i].Reset();
		}
	}
	
	private void SetPrize(int prize) {
		this.prize = prize;
		this.prizeText.SetValue("PRIZE: " + this.prize);
	}
	private void AddPrize(int prize) {
		this.prize += prize;
		this.prizeText.SetValue("PRIZE: " + this.prize);
	}
	public long GetPrize() {
		return this.prize;
	}

	@Override
	public boolean Back() {
		return false;
	}

	@Override
	public void AddToScreens() {
		Cuc.GetScreens().AddScene(this);
	}
	
	/**
	 * Leaves the scene, then passes the accumulated prize to the game that started the bonus
	 * round.
	 */
	private void Exit() {
		Cuc.GetScreens().Back(true);
		game.ReturnFromBonusGame(prize);
	}
}
