/*
 * Subclasses call Init with their strips, patterns and art, and AddPanel must follow before the
 * controls are used, because UpdatePanel reads the panel. Spin takes the stake and starts the
 * Slot; Slot.Update advances time each frame and calls EndSpin once the last reel stops, which
 * pays and decides on free spins, shares and the bonus game. The spinning flag blocks the controls
 * and Back in between. Slot and Lines work on each other: Lines reads the stopped symbols, and
 * Slot draws winning cells animated. Free-spin counters are saved per pack, and the double and
 * bonus scenes hand their results back through the two Return methods.
 */
package com.synoza.great_slots.games;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.games.patterns.LinePatterns;
import com.synoza.great_slots.help.Help;
import com.synoza.great_slots.lobby.GameIconsList;
import com.synoza.great_slots.lobby.panels.GeneralPanel;
import com.synoza.great_slots.lobby.windows.FreeSpinsInfoWindow;
import com.synoza.great_slots.lobby.windows.NewLevelWindow;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.AnimationRes;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;

import java.util.HashMap;
import java.util.Random;

/**
 * A five-reel, three-row slot game. A spin takes lines x bet from the money (nothing during free
 * spins), stops each reel on a random window of its strip, pays the winning lines by the game's
 * LinePatterns and the scatters anywhere, and adds the total bet to the exp. Three or more
 * scatters give free spins whose wins are multiplied as the help says; three or more bonus
 * symbols open the bonus game; a win may be staked in the double game.
 */
public abstract class Game extends Scene {
	public static final int REELS = 5;
	public static final int ROWS = 3;
	public static final float SYMBOL_WIDTH = 62;
	/**
	 * Rows are 60 apart; row 0 is drawn at the top, 120 above the slot's origin.
	 */
	public static final float SYMBOL_HEIGHT = 60;
	/**
	 * Rows of each payline, row 0 at the top.
	 */
	public static final int[][] PAYLINES = {
		{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2},
		{0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}
	};
	/**
	 * Bet per line; the total stake is lines times this, e.g. 9 lines at 5 = 45.
	 */
	private static final int[] BETS = {1, 2, 3, 5, 10, 20, 50};
	/**
	 * Reaching level L pays L * 100, e.g. 300 for level 3.
	 */
	private static final int LEVEL_BONUS = 100;

	protected Slot slot;
	protected Lines lines;
	/**
	 * Six values that a subclass can set before AddPanel to place the top panel's parts.
	 */
	protected float[] topPanelCoords = null;

	private final Random random = new Random();
	/**
	 * One animation per symbol character; Slot.Draw and Lines.AddWin look up every symbol here, so
	 * InitAnimations must add one for each character on the strips.
	 */
	private final HashMap<Character, Animation> animations = new HashMap<Character, Animation>();
	private LinePatterns patterns;
	private IDoubleGame doubleGame;
	private IBonusGame bonusGame;
	private String pack;
	private int freeSpinsPrize;
	private GeneralPanel panel;
	private GameIconsList gamesList;
	private Help help;
	private NewLevelWindow newLevelWindow;
	private FreeSpinsInfoWindow freeSpinsWindow;
	private PauseItem bonusPause = new PauseItem();

	private boolean spinning = false;
	private boolean freeSpin = false;
	/**
	 * A game starts with all nine lines active.
	 */
	private int linesNum = PAYLINES.length;
	private int betIdx = 0;
	private long lastWin = 0;
	/**
	 * Spins left in the current series, spins given in it, the win of the spin that started it,
	 * and the unmultiplied free-spin wins; all four are kept in the preferences.
	 */
	private int freeSpins = 0;
	private int freeSpinsReceived = 0;
	private long freeSpinsCurrent = 0;
	private long freeSpinsSaved = 0;

	protected abstract void InitAnimations();

	protected abstract void InitHelp(Help help);

	/**
	 * items are the reels' field, the background and the left and right sides; the last four
	 * values place the line numbers on the right (x, y) and on the left (x, y).
	 */
	protected void Init(int freeSpinsPrize, LinePatterns patterns, String[] symbols, StaticItem[] items, IDoubleGame doubleGame,
			IBonusGame bonusGame, String pack, float rightX, float rightY, float leftX, float leftY) {
		this.freeSpinsPrize = freeSpinsPrize;
		this.patterns = patterns;
		this.doubleGame = doubleGame;
		this.bonusGame = bonusGame;
		this.pack = pack;
		InitAnimations();

		slot = new Slot(FillStrips(symbols));
		lines = new Lines(leftX, leftY, rightX, rightY);
		newLevelWindow = new NewLevelWindow();
		freeSpinsWindow = new FreeSpinsInfoWindow();

		// items[2] is mirrored and set just left of x 0, items[3] starts at x 360; both are only
		// seen when the screen is wider than the game area.
		items[2].GetSprite().flip(true, false);
		items[0].x = 15;
		items[0].y = 36;
		items[2].x = -items[2].GetWidth();
		items[3].x = 360;
		AddItem(items[1]);
		AddItem(items[0]);
		AddItem(items[2]);
		AddItem(items[3]);
		AddItem(slot);
		AddItem(lines);
		AddItem(bonusPause);
		// Slot and Lines share one origin, so the drawn win lines meet the cells.
		slot.x = lines.x = 16;
		slot.y = lines.y = 38;
	}

	/**
	 * An empty strip repeats the previous reel's strip.
	 */
	public static String[] FillStrips(String[] symbols) {
		String[] strips = new String[symbols.length];
		for (int i = 0; i < symbols.length; i++)
			strips[i] = (symbols[i].length() == 0 && i > 0) ? strips[i - 1] : symbols[i];
		return strips;
	}

	protected void AddAnimation(char symbol, String pack, AnimationRes res, float fps) {
		Animation animation = new Animation(Cuc.Resources().GetAnimation(pack, res));
		animation.SetFPS(fps);
		animations.put(symbol, animation);
	}

	protected Animation GetAnimation(char symbol) {
		return animations.get(symbol);
	}

	public void AddPanel(GeneralPanel panel, GameIconsList gamesList, Help help) {
		this.panel = panel;
		this.gamesList = gamesList;
		this.help = help;
		AddItem(panel);
		panel.SetBottomPanelVisiblity(true);
		if (topPanelCoords != null)
			panel.GetTopPanel().SetCoords(topPanelCoords[0], topPanelCoords[1], topPanelCoords[2], topPanelCoords[3],
					topPanelCoords[4], topPanelCoords[5]);
		InitHelp(help);
		UpdatePanel();
	}

	public int GetTotalBet() {
		return linesNum * BETS[betIdx];
	}

	private void UpdatePanel() {
		panel.SetValues(linesNum, BETS[betIdx], lastWin);
		panel.GetTopPanel().SetFreeSpins(freeSpins);
	}

	public void NextLines() {
		if (!spinning && freeSpins == 0) {
			// Cycles 1 to 9: 9 % 9 + 1 = 1, 3 % 9 + 1 = 4.
			linesNum = linesNum % PAYLINES.length + 1;
			lines.ShowLines();
			UpdatePanel();
		}
	}

	public void NextBet() {
		if (!spinning && freeSpins == 0) {
			// Wraps from 50 back to 1.
			betIdx = (betIdx + 1) % BETS.length;
			UpdatePanel();
		}
	}

	public void ShowHelp() {
		if (!spinning)
			help.Show();
	}

	public void Spin() {
		if (spinning)
			return;
		// Remembered for EndSpin, which multiplies only free-spin wins.
		freeSpin = freeSpins > 0;
		if (freeSpin) {
			freeSpins--;
			// Saved at once, so restarting the app does not give the used spin back.
			SaveFreeSpins();
		} else {
			// Without enough money the spin does nothing.
			if (Cuc.GetData().money.Get() < GetTotalBet())
				return;
			Cuc.GetData().money.Add(-GetTotalBet());
			// Exp grows only on paid spins, by the stake.
			AddExp(GetTotalBet());
		}
		spinning = true;
		lastWin = 0;
		lines.Clear();
		UpdatePanel();
		// The result comes later: Slot.Update calls EndSpin when the reels stop.
		slot.Start();
	}

	/**
	 * Pays the stopped window: lines, scatters, then free spins, bonus and shares.
	 */
	private void EndSpin() {
		char[][] window = slot.GetWindow();
		int bet = BETS[betIdx];
		long win = 0;
		int maxCount = 0;
		for (int i = 0; i < linesNum; i++) {
			char[] line = new char[REELS];
			for (int r = 0; r < REELS; r++)
				line[r] = window[r][PAYLINES[i][r]];
			int prize = patterns.GetLinePrize(line);
			if (prize > 0) {
				int count = patterns.GetLineCount(line);
				// Line prizes are per-line bet, scatters are per total bet: a line prize of 10 at
				// bet 5 pays 50; a scatter prize of 2 with 9 lines at 5 pays 90.
				win += (long) prize * bet;
				maxCount = Math.max(maxCount, count);
				lines.AddWin(i, count);
			}
		}
		win += (long) patterns.GetScatterPrize(window) * GetTotalBet();
		if (freeSpin) {
			// The unmultiplied win is recorded before the multiplier is applied.
			freeSpinsSaved += win;
			win *= help.GetScatterMultiplier();
		}
		lastWin = win;
		// The win is paid at once; Double takes it back out if staked.
		Cuc.GetData().money.Add(win);
		Cuc.Resources().PlaySound("spin_stop");

		if (patterns.GetScatterCount(window) >= 3) {
			// A trigger outside free spins starts a new series and records this spin's win; a
			// trigger during free spins only adds spins.
			if (!freeSpin) {
				freeSpinsReceived = 0;
				freeSpinsSaved = 0;
				freeSpinsCurrent = win;
			}
			freeSpins += freeSpinsPrize;
			freeSpinsReceived += freeSpinsPrize;
		} else if (freeSpin && freeSpins == 0) {
			freeSpinsWindow.SetTotalPrize(freeSpinsReceived, freeSpinsCurrent, freeSpinsSaved, help.GetScatterMultiplier());
			Cuc.GetScreens().ShowWindow(freeSpinsWindow);
		}
		SaveFreeSpins();
		UpdatePanel();
		// Cleared before the share and bonus steps; a bonus sets it again below.
		spinning = false;

		// At most one share offer per spin, checked from the biggest win down.
		if (win >= 5000)
			Cuc.GetLobby().GetShareWindow().Share_5000();
		else if (win >= 2000)
			Cuc.GetLobby().GetShareWindow().Share_2000();
		else if (maxCount == 5)
			Cuc.GetLobby().GetShareWindow().Share_5();
		else if (maxCount == 4)
			Cuc.GetLobby().GetShareWindow().Share_4();

		if (patterns.GetBonusCount(window) >= 3) {
			// Held true through the 1.5 s pause and the bonus game, so controls and Back stay
			// blocked until ReturnFromBonusGame.
			spinning = true;
			bonusPause.Pause(1500, new ItemCallback() {
				@Override
				public void Event(long param) {
					bonusGame.Start(GetTotalBet());
					bonusGame.AddToScreens();
				}
			});
		}
	}

	private void AddExp(long exp) {
		// Levels are compared before and after: going from exp 290 to 335 moves from level 2 to 3
		// and pays 300; crossing several levels at once pays and shows only the newest.
		int level = Cuc.GetData().exp.GetLevel();
		Cuc.GetData().exp.Add(exp);
		int newLevel = Cuc.GetData().exp.GetLevel();
		if (newLevel > level) {
			int bonus = newLevel * LEVEL_BONUS;
			Cuc.GetData().money.Add(bonus);
			Sprite icon = null;
			for (int i = 0; i < Apps.appList.length && icon == null; i++)
				if (Apps.appList[i].Level() == newLevel) {
					// The lobby's own icon, shown at half size until the lobby is back.
					icon = gamesList.GetIcon(i).GetSprite();
					icon.setOrigin(0, 0);
					icon.setScale(0.5f);
				}
			// The icon stays null when no game unlocks at this level.
			newLevelWindow.SetParams(newLevel, bonus);
			newLevelWindow.SetIcon(icon);
			Cuc.GetScreens().ShowWindow(newLevelWindow);
		}
	}

	public void Double() {
		// Only a paid spin's win can be staked, and only once, since lastWin is cleared below.
		if (!spinning && freeSpins == 0 && lastWin > 0) {
			// The win EndSpin already paid is taken back as the stake.
			Cuc.GetData().money.Add(-lastWin);
			doubleGame.Start(lastWin);
			doubleGame.AddToScreens();
			lastWin = 0;
			lines.Clear();
			UpdatePanel();
		}
	}

	public void ReturnFromDoubleGame(long win) {
		Cuc.GetData().money.Add(win);
		// The returned win is shown but not put back into lastWin, so it cannot be doubled again
		// here.
		panel.SetValues(linesNum, BETS[betIdx], win);
	}

	public void ReturnFromBonusGame(long prize) {
		// Clears the hold EndSpin set before the bonus game.
		spinning = false;
		Cuc.GetData().money.Add(prize);
		panel.SetValues(linesNum, BETS[betIdx], prize);
		if (prize > 0)
			Cuc.GetLobby().GetShareWindow().Share_Bonus();
	}

	private void SaveFreeSpins() {
		// Keys carry the pack name, so each game keeps its own series.
		Cuc.Prefs().PutLong("free-spins-" + pack, freeSpins);
		Cuc.Prefs().PutLong("free-spins-received-" + pack, freeSpinsReceived);
		Cuc.Prefs().PutLong("free-spins-current-" + pack, freeSpinsCurrent);
		Cuc.Prefs().PutLong("free-spins-saved-" + pack, freeSpinsSaved);
	}

	public void RestoreFreeSpins() {
		// Needs pack and the panel, so it only works after Init and AddPanel.
		freeSpins = (int) Cuc.Prefs().GetLong("free-spins-" + pack, 0);
		freeSpinsReceived = (int) Cuc.Prefs().GetLong("free-spins-received-" + pack, 0);
		freeSpinsCurrent = Cuc.Prefs().GetLong("free-spins-current-" + pack, 0);
		freeSpinsSaved = Cuc.Prefs().GetLong("free-spins-saved-" + pack, 0);
		UpdatePanel();
	}

	/**
	 * The back key or button: back to the lobby, but not while the reels turn.
	 */
	@Override
	public boolean Back() {
		if (spinning)
			return false;
		panel.SetBottomPanelVisiblity(false);
		panel.GetTopPanel().Reset();
		gamesList.ResetIconsScale();
		Cuc.GetLobby().AfterBackFromGame();
		return true;
	}

	@Override
	public void Update(float delta) {
		// Animations advance every frame, whether or not a cell shows them.
		super.Update(delta);
		for (Animation animation : animations.values())
			animation.Update(delta);
	}

	/**
	 * The reels: each shows three symbols of its strip; while turning the strip runs by, and each
	 * reel stops a little after the one on its left.
	 */
	public class Slot extends ItemsContainer {
		/**
		 * Symbols per second that scroll past while a reel turns.
		 */
		private static final float SPEED = 20;
		private final String[] strips;
		private final float[] wheelX = new float[REELS];
		private final int[] stops = new int[REELS];
		private final float[] stopTime = new float[REELS];
		private float time;
		private boolean turning = false;

		Slot(String[] strips) {
			this.strips = strips;
			for (int r = 0; r < REELS; r++) {
				// Reels sit 65 apart: 62 wide symbols with a 3 unit gap.
				wheelX[r] = r * 65;
				// A random starting window, so the reels show symbols before the first spin.
				stops[r] = random.nextInt(strips[r].length());
			}
		}

		public void SetWheelsX(float[] x) {
			System.arraycopy(x, 0, wheelX, 0, REELS);
		}

		void Start() {
			time = 0;
			turning = true;
			for (int r = 0; r < REELS; r++) {
				// Each result is chosen here at the start; the turning only scrolls past it.
				stops[r] = random.nextInt(strips[r].length());
				// Reel 0 stops at 0.8 s, each next one 0.25 s later, reel 4 at 1.8 s.
				stopTime[r] = 0.8f + 0.25f * r;
			}
		}

		char Symbol(int reel, int row) {
			String strip = strips[reel];
			int pos = stops[reel];
			// Before its stop time a reel is shifted by time times speed: at 0.5 s, 10 positions;
			// afterwards it shows its stop.
			if (time < stopTime[reel])
				pos += (int) (time * SPEED);
			// The modulo lets a window wrap past the end of the strip.
			return strip.charAt((pos + row) % strip.length());
		}

		char[][] GetWindow() {
			char[][] window = new char[REELS][ROWS];
			for (int r = 0; r < REELS; r++)
				for (int w = 0; w < ROWS; w++)
					window[r][w] = Symbol(r, w);
			return window;
		}

		@Override
		public void Update(float delta) {
			if (!turning)
				return;
			time += delta;
			// The spin ends only after the last reel stops.
			if (time > stopTime[REELS - 1]) {
				turning = false;
				EndSpin();
			}
		}

		@Override
		public void Draw(SpriteBatch batch, float x, float y) {
			for (int r = 0; r < REELS; r++)
				for (int w = 0; w < ROWS; w++) {
					Animation animation = animations.get(Symbol(r, w));
					float cx = x + wheelX[r];
					float cy = y + (ROWS - 1 - w) * SYMBOL_HEIGHT;
					// Winning cells play their symbol's animation; all others show its first
					// frame.
					if (lines.IsWinCell(r, w))
						animation.Draw(batch, cx, cy);
					else {
						Sprite sprite = animation.GetFrame(0);
						sprite.setPosition(cx, cy);
						sprite.draw(batch);
					}
				}
		}

		float CellX(int reel) {
			return wheelX[reel] + SYMBOL_WIDTH / 2;
		}
	}

	/**
	 * The line numbers on both sides, and the winning lines drawn over the reels.
	 */
	public class Lines extends ItemsContainer {
		private final CenteredText[] left = new CenteredText[PAYLINES.length];
		private final CenteredText[] right = new CenteredText[PAYLINES.length];
		/**
		 * For each payline, how many reels from the left won; 0 means no win.
		 */
		private final int[] winCount = new int[PAYLINES.length];
		private final Sprite segment = Cuc.Resources().GetSprite("lobby", "line");

		Lines(float leftX, float leftY, float rightX, float rightY) {
			for (int i = 0; i < PAYLINES.length; i++) {
				left[i] = new CenteredText(Cuc.Resources().GetFont("f-normal"));
				right[i] = new CenteredText(Cuc.Resources().GetFont("f-normal"));
				left[i].SetText("" + (i + 1));
				right[i].SetText("" + (i + 1));
				left[i].y = leftY + i * 20;
				right[i].y = rightY + i * 20;
				AddItem(left[i]);
				AddItem(right[i]);
			}
			SetNumbersX(leftX, rightX);
			ShowLines();
		}

		public void SetNumbersX(float leftX, float rightX) {
			for (int i = 0; i < PAYLINES.length; i++) {
				left[i].x = leftX;
				right[i].x = rightX;
			}
		}

		void ShowLines() {
			for (int i = 0; i < PAYLINES.length; i++) {
				// Yellow for a winning line, white for an active one, dark grey for one not
				// played.
				Color color = winCount[i] > 0 ? Color.YELLOW : i < linesNum ? Color.WHITE : Color.DARK_GRAY;
				left[i].SetColor(color);
				right[i].SetColor(color);
			}
		}

		void Clear() {
			for (int i = 0; i < PAYLINES.length; i++)
				winCount[i] = 0;
			for (Animation animation : animations.values())
				animation.Reset();
			ShowLines();
		}

		void AddWin(int line, int count) {
			winCount[line] = count;
			for (int r = 0; r < count; r++)
				animations.get(slot.Symbol(r, PAYLINES[line][r])).Play();
			ShowLines();
		}

		boolean IsWinCell(int reel, int row) {
			for (int i = 0; i < PAYLINES.length; i++)
				if (reel < winCount[i] && PAYLINES[i][reel] == row)
					return true;
			return false;
		}

		@Override
		public void Draw(SpriteBatch batch, float x, float y) {
			super.Draw(batch, x, y);
			for (int i = 0; i < PAYLINES.length; i++)
				if (winCount[i] > 0) {
					segment.setColor(Color.YELLOW);
					for (int r = 0; r < REELS - 1; r++) {
						// Segments run between cell centres: row 0 sits at (3 - 0.5) * 60 = 150,
						// row 2 at 30.
						float x1 = x + slot.CellX(r), y1 = y + (ROWS - 0.5f - PAYLINES[i][r]) * SYMBOL_HEIGHT;
						float x2 = x + slot.CellX(r + 1), y2 = y + (ROWS - 0.5f - PAYLINES[i][r + 1]) * SYMBOL_HEIGHT;
						float dx = x2 - x1, dy = y2 - y1;
						// A 3 unit high strip stretched to the distance between the two centres
						// and turned about its left middle.
						segment.setBounds(x1, y1 - 1.5f, (float) Math.sqrt(dx * dx + dy * dy), 3);
						segment.setOrigin(0, 1.5f);
						segment.setRotation((float) Math.toDegrees(Math.atan2(dy, dx)));
						segment.draw(batch);
					}
				}
		}
	}
}
