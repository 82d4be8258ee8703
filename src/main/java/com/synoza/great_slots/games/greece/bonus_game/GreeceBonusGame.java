/*
 * Runs a pick-an-item bonus round on top of a slot game. Start resets the items, the prize logic
 * and the texts for a new round. A tap on an item calls Open with that item's index, which takes
 * the next prize from the BonusGameLogic and shows a win or a loss on the item. Wins are scaled by
 * the bet per line and summed into prize. After a loss, or once every item has opened with wins, a
 * pause runs and then Exit closes the scene and hands the summed prize to the game.
 */
package com.synoza.great_slots.games.greece.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.bonus_game.BonusGameLogic;
import com.synoza.great_slots.bonus_game.DistributeLogic_4;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IBonusGame;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.strings.Strings;

/**
 * Greece's bonus game: pick one of four closed items; a win shows its prize and the picking goes
 * on, a loss or all items open ends the game.
 */
public class GreeceBonusGame extends Scene implements IBonusGame {

	/**
	 * One item: closed until picked, then showing the win with its prize or the loss.
	 */
	private static class Item extends ItemsContainer {
		/**
		 * Set by Win or Loss and cleared by Reset; AllOpen and Open read it.
		 */
		private boolean open;
		private StaticItem closed, win, loss;
		private CenteredText prizeValue;

		public Item(String packName, int idx, ItemCallback clickCallback) {
			closed = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-item"));
			win = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-win"));
			loss = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-loss"));
			prizeValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
			prizeValue.SetScale(1.5f);
			prizeValue.SetColor(Color.WHITE);
			prizeValue.x = 35;
			prizeValue.y = 40;

			// Only the closed cover is clickable, and it carries the item's index. Once Win or
			// Loss hides it, ClickableItem ignores touches on it because they require visible.
			AddItem(new ClickableItem(idx, closed, clickCallback));
			AddItem(win);
			AddItem(loss);
			AddItem(prizeValue);
		}

		public void Reset() {
			open = false;
			closed.visible = true;
			win.visible = false;
			loss.visible = false;
			prizeValue.visible = false;
		}

		public void Win(int prize) {
			open = true;
			closed.visible = false;
			win.visible = true;
			prizeValue.SetText("" + prize);
			prizeValue.visible = true;
		}

		public void Loss() {
			open = true;
			closed.visible = false;
			loss.visible = true;
		}

		public boolean IsOpen() {
			return open;
		}
	}

	private final int ITEMS_NUM = 4;
	private int bet;
	private long prize;
	/**
	 * Once true, Open ignores further taps until Start clears it, so no item opens during the exit
	 * pause.
	 */
	private boolean loss;

	private Game game;

	private BonusGameLogic logic;
	private Item[] items;
	private TextItem betText, prizeText;
	private PauseItem exitPause;

	private ItemCallback pauseCallback = new ItemCallback() {
		@Override
		public void Event(long param) {
			Exit();
		}
	};

	public GreeceBonusGame(Game game, String packName) {
		this.game = game;

		logic = new BonusGameLogic(ITEMS_NUM, new DistributeLogic_4());
		items = new Item[ITEMS_NUM];

		StaticItem back = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
		StaticItem leftSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		StaticItem rightSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
		// Mirrored horizontally so the left side faces the right one.
		leftSide.GetSprite().flip(true, false);
		StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		betText = new TextItem(Cuc.Resources().GetFont("f-normal"));
		prizeText = new TextItem(Cuc.Resources().GetFont("f-normal"));
		CenteredText hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		exitPause = new PauseItem();

		AddItem(back);
		AddItem(leftSide);
		AddItem(rightSide);
		AddItem(panel);
		AddItem(betText);
		AddItem(prizeText);
		AddItem(hint);

		ItemCallback callback = new ItemCallback() {
			@Override
			public void Event(long param) {
				Open((int)param);
			}
		};
		// Four 70 px items spread evenly over the 360 px screen, centred on the back.
		for (int i = 0; i < ITEMS_NUM; ++i) {
			items[i] = new Item(packName, i, callback);
			AddItem(items[i]);
			items[i].x = 16 + i * 86;
			items[i].y = 88;
		}

		AddItem(exitPause);

		back.y = 36;
		leftSide.y = 36;
		rightSide.y = 36;
		leftSide.x = -leftSide.GetWidth();
		rightSide.x = 360;

		// The lobby panel is stretched by 1 / Root.ratio.h and shifted left by half the gain,
		// which keeps it centred: a 360 wide sprite with ratio 0.8 becomes 450 wide at x = -45.
		float prevWidth = panel.GetSprite().getWidth();
		float width = prevWidth / Root.ratio.h;
		float height = panel.GetSprite().getHeight() + 2;
		panel.GetSprite().setSize(width, height);
		panel.x = -(width - prevWidth) / 2;

		hint.SetText(Strings.Get("bonus-hint"));
		hint.SetColor(Color.WHITE);
		hint.x = 260;
		hint.y = 20;

		betText.x = 10;
		betText.y = 21;
		prizeText.x = 10;
		prizeText.y = 3;
		betText.SetColor(new Color(1, 1, 0.8f, 1));
		prizeText.SetColor(new Color(1, 1, 0.8f, 1));
	}

	private boolean AllOpen() {
		for (int i = 0; i < items.length; ++i) {
			if (!items[i].IsOpen()) return false;
		}
		return true;
	}

	private void Open(int idx) {
		if (items[idx].IsOpen() || loss) return;

		// A positive value is a win multiplier; zero or less is a loss.
		int prize = logic.GetNextPrize();

		if (prize > 0) {
			Cuc.Resources().PlaySound("bonus-won");
			items[idx].Win(prize);
			// The multiplier is scaled by the bet per line: bet 5 and prize 3 add 15.
			AddPrize(bet * prize);

			// With every item open and no loss, the round ends after the same pause as a loss.
			if (AllOpen()) exitPause.Pause(3000, pauseCallback);
		} else {
			Cuc.Resources().PlaySound("bonus-loss");
			items[idx].Loss();
			loss = true;
			exitPause.Pause(3000, pauseCallback);
		}
	}

	@Override
	public void Start(int bet) {
		loss = false;
		this.bet = bet;
		betText.SetValue("" + bet);
		prize = 0;
		// Adding zero to the reset total refreshes the text to PRIZE: 0.
		AddPrize(0);

		logic.Reset();

		for (int i = 0; i < items.length; ++i) items[i].Reset();
	}

	private void AddPrize(int prize) {
		this.prize += prize;
		prizeText.SetValue("PRIZE: " + this.prize);
	}

	@Override
	public boolean Back() {
		return false;
	}

	private void Exit() {
		// The scene is left before the game is handed the total.
		Cuc.GetScreens().Back(true);
		game.ReturnFromBonusGame(prize);
	}

	@Override
	public void AddToScreens() {
		Cuc.GetScreens().AddScene(this);
	}
}
