package com.synoza.great_slots.double_game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.IDoubleGame;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

/**
 * The double game: the dealer's card face up against one of four face-down cards the player
 * picks. Higher doubles the win, equal keeps it, lower loses it; COLLECT (or the back key)
 * returns the current win to the game.
 */
public class DoubleGameScene extends Scene implements IDoubleGame {
	private final static float GAP = 20;

	private Game game;
	private StaticItem dealer;
	private StaticItem[] faces = new StaticItem[4];
	private ClickableItem[] cards = new ClickableItem[4];
	private ClickableItem buttonCollect;
	private TextItem winText;
	private TieWinLoss label;
	private PauseItem pause;

	private long win;
	private int dealerRank;
	private boolean picked;

	public DoubleGameScene(Game game, String pack) {
		this.game = game;

		StaticItem back = new StaticItem(Cuc.Resources().GetSprite(pack, "back"));
		StaticItem leftSide = new StaticItem(Cuc.Resources().GetSprite(pack, "side"));
		StaticItem rightSide = new StaticItem(Cuc.Resources().GetSprite(pack, "side"));
		// Only the left side is mirrored, so the two sides frame the 360 wide area from outside.
		leftSide.GetSprite().flip(true, false);
		StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		AddItem(back);
		AddItem(leftSide);
		AddItem(rightSide);
		AddItem(panel);

		back.y = 36;
		leftSide.y = 36;
		rightSide.y = 36;
		leftSide.x = -leftSide.GetWidth();
		rightSide.x = 360;

		// The panel is widened to the real screen's width and re-centred.
		float prevWidth = panel.GetSprite().getWidth();
		// Root.ratio.h must be set by resize before this runs. At 0.9, a 360 wide panel becomes
		// 400 wide and moves to x = -20.
		float width = prevWidth / Root.ratio.h;
		panel.GetSprite().setSize(width, panel.GetSprite().getHeight() + 2);
		panel.x = -(width - prevWidth) / 2f;

		dealer = new StaticItem(Cuc.Resources().GetSprite("lobby", "card-back"));
		AddItem(dealer);
		ItemCallback pick = new ItemCallback() {
			@Override
			public void Event(long param) {
				// Pick uses param as an index into faces, so it must be 0 to 3, the indexes the
				// cards are created with.
				Pick((int) param);
			}
		};
		for (int i = 0; i < 4; i++) {
			faces[i] = new StaticItem(Cuc.Resources().GetSprite("lobby", "card-back"));
			cards[i] = new ClickableItem(i, faces[i], pick);
			AddItem(cards[i]);
		}

		buttonCollect = new ClickableItem(Cuc.Resources().GetLangSprite("button-collect"), new ItemCallback() {
			@Override
			public void Event(long param) {
				Exit();
			}
		});
		buttonCollect.x = 280;
		buttonCollect.y = 6;
		AddItem(buttonCollect);

		winText = new TextItem(Cuc.Resources().GetFont("f-normal"));
		winText.SetColor(new Color(1f, 1f, 0.8f, 1f));
		winText.x = 10;
		winText.y = 12;
		AddItem(winText);

		CenteredText hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));
		hint.SetScale(0.8f);
		hint.SetText("PICK A CARD HIGHER THAN THE DEALER'S");
		hint.x = 180;
		hint.y = 215;
		AddItem(hint);

		label = new TieWinLoss();
		label.x = 180;
		label.y = 150;
		AddItem(label);

		pause = new PauseItem();
		AddItem(pause);
		// Default layout; a game can move the cards later through AlignCards.
		AlignCards(30, 60, 80, 60);
	}

	/**
	 * The win after a round: doubled when the player's rank is higher, kept when equal, else 0.
	 */
	static long Result(long win, int playerRank, int dealerRank) {
		// With win 100: a higher card gives 200, an equal one 100, a lower one 0.
		if (playerRank > dealerRank)
			return win * 2;
		return playerRank == dealerRank ? win : 0;
	}

	@Override
	public void AlignCards(float dealerX, float dealerY, float cardsX, float cardsY) {
		dealer.x = dealerX;
		dealer.y = dealerY;
		for (int i = 0; i < 4; i++) {
			// Cards are spaced by their own width plus GAP.
			cards[i].x = cardsX + i * (faces[i].GetWidth() + GAP);
			cards[i].y = cardsY;
		}
	}

	@Override
	public void Start(long win) {
		// Stops a pause left from an earlier round, so its callback can't deal or exit into this
		// one.
		pause.Stop();
		this.win = win;
		Deal();
	}

	private void Deal() {
		picked = false;
		// Both bounds count, so ranks run 1 to 13.
		dealerRank = MathUtils.random(1, 13);
		dealer.SetSprite(Cuc.Resources().GetSprite("lobby", "card", dealerRank));
		for (StaticItem face : faces)
			face.SetSprite(Cuc.Resources().GetSprite("lobby", "card-back"));
		label.visible = false;
		buttonCollect.visible = true;
		winText.SetValue("WIN: " + win);
	}

	private void Pick(int idx) {
		// Further picks are ignored until the next deal, so a round is settled once.
		if (picked)
			return;
		picked = true;
		// Drawn apart from the dealer's card, so equal ranks happen: a tie has a 1 in 13 chance.
		int rank = MathUtils.random(1, 13);
		faces[idx].SetSprite(Cuc.Resources().GetSprite("lobby", "card", rank));
		long result = Result(win, rank, dealerRank);
		label.visible = true;
		if (result == 0) {
			label.Loss();
			// With COLLECT hidden, only the pause or the back key ends the scene.
			buttonCollect.visible = false;
		} else if (result > win) {
			label.Win();
		} else {
			label.Tie();
		}
		win = result;
		winText.SetValue("WIN: " + win);
		// After a loss the scene returns with nothing; otherwise a new deal lets the player double again.
		pause.Pause(win == 0 ? 2000 : 1500, new ItemCallback() {
			@Override
			public void Event(long param) {
				if (win == 0)
					Exit();
				else
					Deal();
			}
		});
	}

	private void Exit() {
		// Stopping the pause first keeps a pending deal or exit from running after the scene has
		// gone.
		pause.Stop();
		Cuc.GetScreens().Back(true);
		// Pays the remaining win after the scene has left the stack; after a loss this is 0.
		game.ReturnFromDoubleGame(win);
	}

	/**
	 * The back key collects; the scene removes itself, so the screens must not remove it again.
	 */
	@Override
	public boolean Back() {
		Exit();
		return false;
	}

	@Override
	public void AddToScreens() {
		Cuc.GetScreens().AddScene(this);
	}
}
