/*
 * Builds one container that holds a top panel and a bottom panel of six buttons and two text
 * lines. Five of the buttons forward to whatever Game was last passed to SetButtonsCallbacks; the
 * back button goes to the screen stack instead. SetValues rewrites the texts, and
 * SetBottomPanelVisiblity hides the whole bottom row.
 */
package com.synoza.great_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.Root;
import com.synoza.great_slots.games.Game;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

/**
 * The panel shared by the lobby and the games: the top panel (money, exp, free spins) and, in a
 * game, the bottom panel with back, help, lines, bet, double and spin and the lines, bet and win
 * texts. The buttons act on the game given to SetButtonsCallbacks.
 */
public class GeneralPanel extends ItemsContainer {
	private TopPanel topPanel = new TopPanel();
	private ItemsContainer bottomPanel = new ItemsContainer();
	private TextItem betText = new TextItem(Cuc.Resources().GetFont("f-normal"), 0.8f);
	private TextItem winText = new TextItem(Cuc.Resources().GetFont("f-normal"), 0.8f);
	/**
	 * This is null until SetButtonsCallbacks runs. The help, lines, bet, double and spin buttons
	 * dereference it, so it must be set before they can be clicked.
	 */
	private Game game;

	public GeneralPanel() {
		StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
		float prevWidth = panel.GetSprite().getWidth();
		// The bottom sprite is widened by 1 / Root.ratio.h and moved left by half the extra width,
		// so it stays centred.
		float width = prevWidth / Root.ratio.h;
		panel.GetSprite().setSize(width, panel.GetSprite().getHeight());
		panel.x = -(width - prevWidth) / 2;
		bottomPanel.AddItem(panel);

		AddButton("button-back", 2, new ItemCallback() {
			@Override
			public void Event(long param) {
				Cuc.GetScreens().Back(false);
			}
		});
		AddButton("button-help", 38, new ItemCallback() {
			@Override
			public void Event(long param) {
				game.ShowHelp();
			}
		});
		AddButton("button-lines", 164, new ItemCallback() {
			@Override
			public void Event(long param) {
				game.NextLines();
			}
		});
		AddButton("button-bet", 210, new ItemCallback() {
			@Override
			public void Event(long param) {
				game.NextBet();
			}
		});
		AddButton("button-double", 252, new ItemCallback() {
			@Override
			public void Event(long param) {
				game.Double();
			}
		});
		AddButton("button-spin", 306, new ItemCallback() {
			@Override
			public void Event(long param) {
				game.Spin();
			}
		});

		betText.SetColor(new Color(1f, 1f, 0.8f, 1f));
		winText.SetColor(new Color(1f, 1f, 0.8f, 1f));
		// Both texts share x 75, and the bet line sits 16 above the win line.
		betText.x = winText.x = 75;
		betText.y = 20;
		winText.y = 4;
		bottomPanel.AddItem(betText);
		bottomPanel.AddItem(winText);

		AddItem(bottomPanel);
		AddItem(topPanel);
		topPanel.y = 218;
	}

	private void AddButton(String name, float x, ItemCallback callback) {
		ClickableItem button = new ClickableItem(Cuc.Resources().GetLangSprite(name), callback);
		button.x = x;
		// Every button sits on the same row, 3 above the bottom of the panel.
		button.y = 3;
		bottomPanel.AddItem(button);
	}

	public TopPanel GetTopPanel() {
		return topPanel;
	}

	public void SetBottomPanelVisiblity(boolean visible) {
		bottomPanel.visible = visible;
	}

	public void SetButtonsCallbacks(Game game) {
		this.game = game;
	}

	public void SetValues(int lines, int bet, long win) {
		betText.SetValue("LINES " + lines + " x " + bet);
		winText.SetValue("WIN " + win);
	}
}
