/*
 * Holds one paytable scene that is reused across games. The Set methods only store sprites and
 * numbers, and nothing is built until Show runs. Show replaces the three page containers, lays out
 * symbol rows on the first two pages and the wild, bonus and scatter blocks on the third, shows
 * page 0 and pushes the scene. The prev and next buttons cycle through the pages using ShowPage,
 * which keeps exactly one page visible.
 */
package com.synoza.great_slots.help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.items.types.ItemCallback;

/**
 * The paytable shared by every game: the game fills it in InitHelp, Show builds its three pages
 * (two of symbol rows, one of wild, bonus and scatter) and opens it.
 */
public class Help extends Scene {
	private final static int PAGES = 3;

	private StaticItem background = new StaticItem(null);
	private ItemsContainer[] pages = new ItemsContainer[PAGES];
	private int page = 0;

	private Sprite wild, scatter;
	/**
	 * These are empty by default, so Show's loops draw nothing when a game sets none.
	 */
	private Sprite[] nonWild = {}, bonus = {};
	private Sprite[][] symbols = new Sprite[2][4];
	/**
	 * Each row's prizes are stored five-of-a-kind first, which is the order Prizes prints.
	 */
	private int[][][] symbolPrizes = new int[2][4][];
	private int[] wildPrizes = new int[4], scatterPrizes = new int[4];
	/**
	 * A value of 1 leaves the multiplier suffix out of the wild and free-spin texts.
	 */
	private int wildMul = 1, freeSpins, scatterMul = 1;

	public Help() {
		AddItem(background);
		StaticItem window = new StaticItem(Cuc.Resources().GetSprite("lobby", "window-back"));
		window.x = 35;
		window.y = 40;
		AddItem(window);
		ClickableItem prev = new ClickableItem(Cuc.Resources().GetSprite("lobby", "button-prev"), new ItemCallback() {
			@Override
			public void Event(long param) {
				// Adding PAGES before the modulo wraps backwards without a negative result: from
				// page 0 it goes to page 2.
				ShowPage((page + PAGES - 1) % PAGES);
			}
		});
		ClickableItem next = new ClickableItem(Cuc.Resources().GetSprite("lobby", "button-next"), new ItemCallback() {
			@Override
			public void Event(long param) {
				ShowPage((page + 1) % PAGES);
			}
		});
		ClickableItem close = new ClickableItem(Cuc.Resources().GetLangSprite("button-close"), new ItemCallback() {
			@Override
			public void Event(long param) {
				Cuc.GetScreens().Back(true);
			}
		});
		prev.x = 2;
		prev.y = 105;
		next.x = 328;
		next.y = 105;
		close.x = 332;
		close.y = 212;
		AddItem(prev);
		AddItem(next);
		AddItem(close);
	}

	public void SetBackground(Sprite sprite) {
		// A copy is stored, so later changes to the background leave the caller's sprite alone.
		background.SetSprite(new Sprite(sprite));
	}

	public void SetWildSymbol(Sprite sprite) {
		wild = sprite;
	}

	public void SetWildMul(int mul) {
		wildMul = mul;
	}

	public void SetWildPrizes(int p5, int p4, int p3, int p2) {
		wildPrizes = new int[] { p5, p4, p3, p2 };
	}

	public void SetNonWildSymbols(Sprite... sprites) {
		nonWild = sprites;
	}

	public void SetBonusSymbols(Sprite... sprites) {
		bonus = sprites;
	}

	public void SetScatterSymbol(Sprite sprite) {
		scatter = sprite;
	}

	public void SetScatterPrizes(int p5, int p4, int p3, int p2) {
		scatterPrizes = new int[] { p5, p4, p3, p2 };
	}

	public void SetScatterParams(int freeSpins, int multiplier) {
		this.freeSpins = freeSpins;
		scatterMul = multiplier;
	}

	public void SetSymbol(int page, int row, Sprite sprite, int prize3, int prize4, int prize5) {
		symbols[page][row] = sprite;
		// The arguments arrive three-first but are stored five-first, so {p5, p4, p3} reads on
		// screen as 5 - p5  4 - p4  3 - p3.
		symbolPrizes[page][row] = new int[] { prize5, prize4, prize3 };
	}

	/**
	 * The multiplier of free spins' wins.
	 */
	public int GetScatterMultiplier() {
		return scatterMul;
	}

	/**
	 * Builds the pages from what the current game set and opens the first one.
	 */
	public void Show() {
		// Old pages are removed before new ones are added, so calling Show again does not stack
		// layouts from earlier calls.
		for (int i = 0; i < PAGES; i++) {
			if (pages[i] != null)
				RemoveItem(pages[i]);
			pages[i] = new ItemsContainer();
			AddItem(pages[i]);
		}
		for (int p = 0; p < 2; p++)
			for (int row = 0; row < 4; row++)
				if (symbols[p][row] != null) {
					// Rows go down the page 40 apart, with row 0 at y 170 and row 3 at y 50; each
					// row's text sits 18 higher than its sprite.
					float y = 170 - row * 40;
					AddSprite(pages[p], symbols[p][row], 60, y, 0.5f);
					AddText(pages[p], Prizes(symbolPrizes[p][row]), 110, y + 18, 1);
				}

		ItemsContainer info = pages[2];
		AddSprite(info, wild, 45, 165, 0.5f);
		AddText(info, "WILD: " + Prizes(wildPrizes) + (wildMul > 1 ? "  x" + wildMul : ""), 85, 195, 0.6f);
		AddText(info, "substitutes for all symbols except", 85, 183, 0.6f);
		for (int i = 0; i < nonWild.length; i++)
			AddSprite(info, nonWild[i], 85 + i * 20, 158, 0.25f);

		for (int i = 0; i < bonus.length; i++)
			AddSprite(info, bonus[i], 45 + i * 34, 110, 0.5f);
		// The text starts after the bonus sprites, so with two of them it sits at x 118.
		AddText(info, "BONUS: 3 or more start the bonus game", 50 + bonus.length * 34, 130, 0.6f);

		AddSprite(info, scatter, 45, 55, 0.5f);
		AddText(info, "SCATTER: " + Prizes(scatterPrizes), 85, 85, 0.6f);
		AddText(info, "times the total bet, anywhere", 85, 73, 0.6f);
		AddText(info, "3 or more give " + freeSpins + " free spins" + (scatterMul > 1 ? " x " + scatterMul : ""), 85, 61, 0.6f);

		// The page is chosen before the scene is added, so the scene opens on page 0.
		ShowPage(0);
		Cuc.GetScreens().AddScene(this);
	}

	private void ShowPage(int page) {
		this.page = page;
		for (int i = 0; i < PAGES; i++)
			pages[i].visible = i == page;
	}

	/**
	 * "5 - p5  4 - p4 ..." for prizes given from five of a kind down.
	 */
	private static String Prizes(int[] prizes) {
		String text = "";
		for (int i = 0; i < prizes.length; i++)
			text += (i > 0 ? "  " : "") + (5 - i) + " - " + prizes[i];
		return text;
	}

	/**
	 * Adds a copy of the sprite at the given scale, so the caller's sprite stays as it was.
	 */
	private static void AddSprite(ItemsContainer page, Sprite sprite, float x, float y, float scale) {
		// Unset sprites, such as a missing wild or scatter, are skipped, and only their text is
		// drawn.
		if (sprite == null)
			return;
		Sprite copy = new Sprite(sprite);
		copy.setSize(copy.getWidth() * scale, copy.getHeight() * scale);
		StaticItem item = new StaticItem(copy);
		item.x = x;
		item.y = y;
		page.AddItem(item);
	}

	private static void AddText(ItemsContainer page, String value, float x, float y, float scale) {
		TextItem text = new TextItem(Cuc.Resources().GetFont("f-normal"), scale);
		text.SetColor(Color.WHITE);
		text.SetValue(value);
		text.x = x;
		text.y = y;
		page.AddItem(text);
	}
}
