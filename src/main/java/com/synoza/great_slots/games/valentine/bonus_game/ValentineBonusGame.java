/*
 * Bonus round scene with four targets. Start(bet) resets the prize logic, the prize total and
 * every target. Each click reaches Open, which takes the next prize from BonusGameLogic. A
 * positive value reveals a win and adds bet × prize. Any other value reveals a loss and blocks
 * further clicks. After a loss, or once all four targets are open, a 3000 pause calls Exit. Exit
 * leaves the screen and hands the accumulated prize to the owning game.
 */
package com.synoza.great_slots.games.valentine.bonus_game;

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

public class ValentineBonusGame extends Scene implements IBonusGame {

    private final int ITEMS_NUM = 4;

    private boolean loss = false;
    private float[] coords;
    private long prize;
    private int bet;
    private BonusGameLogic logic = new BonusGameLogic(ITEMS_NUM, new DistributeLogic_4());
    private Target[] items = new Target[ITEMS_NUM];
    private PauseItem exitPause;
    private Game game;
    private StaticItem back;
    private TextItem betText;
    private TextItem prizeText;
    private CenteredText hint;
    private String packName;

    public ValentineBonusGame(Game game, String packName)
    {

        // x,y pairs for the four targets, read two at a time in InitItems; the targets sit 90
        // apart at y = 83.
        coords = new float[]{1, 83, 91, 83, 181, 83, 271, 83};

        this.game = game;
        this.packName = packName;
        back = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
        StaticItem leftSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
        StaticItem rightSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
        leftSide.GetSprite().flip(true, false);
        betText = new TextItem(Cuc.Resources().GetFont("f-normal"));
        prizeText = new TextItem(Cuc.Resources().GetFont("f-normal"));
        exitPause = new PauseItem();
        StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
        hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));

        AddItem(back);
        AddItem(leftSide);
        AddItem(rightSide);
        AddItem(panel);
        AddItem(betText);
        AddItem(prizeText);
        AddItem(hint);

        hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        AddItem(hint);
        hint.SetText(Strings.Get("bonus-hint"));
        hint.SetColor(Color.WHITE);
        hint.x = 260;
        hint.y = 20;

        // Targets are added after the background items, and exitPause after the targets.
        InitItems();
        AddItem(exitPause);

        back.y = 36;
        leftSide.y = 36;
        rightSide.y = 36;
        leftSide.x = -leftSide.GetWidth();
        rightSide.x = 360;

        // Widens the panel by dividing its width by Root.ratio.h, then shifts it left by half the
        // extra width to keep it centred. For example, width 360 with ratio 0.9 gives 400 and x =
        // −20.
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

    /**
     * Runs when the exit pause ends, after a loss or after the last target opens.
     */
    private ItemCallback pauseCallback = new ItemCallback() {
        @Override
        public void Event(long param)
        {
            Exit();
        }
    };

    private void InitItems()
    {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void Event(long param)
            {
                Open((int) param);
            }
        };

        // Target i takes coords[2i] and coords[2i+1]; for example, i = 2 gives (181, 83).
        for (int i = 0; i < ITEMS_NUM; ++i) {
            items[i] = new Target(i, callback);
            AddItem(items[i]);
            items[i].x = coords[i * 2];
            items[i].y = coords[i * 2 + 1];
        }
    }

    /**
     * Becomes true only after all four targets have been opened by winning clicks, because a loss
     * stops further opens.
     */
    private boolean AllOpenned()
    {
        for (int i = 0; i < items.length; ++i) {
            if (!items[i].IsOpen())
                return false;
        }

        return true;
    }

    private void Open(int idx)
    {
        System.out.println("Open: " + idx);
        // Ignores a second click on an opened target and any click after a loss, so one round
        // never draws extra prizes.
        if (items[idx].IsOpen() || loss)
            return;

        // Prizes come in sequence from logic, which Start rewinds. A value of zero or less counts
        // as a loss.
        int prize = logic.GetNextPrize();
        if (prize > 0) {
            Cuc.Resources().PlaySound("bonus-won");

            items[idx].Win(prize);
            // Adds the bet-scaled amount. For example, bet 5 and prize 3 add 15 to the total.
            AddPrize(bet * prize);

            // отжали все кнопки
            if (AllOpenned())
                exitPause.Pause(3000, pauseCallback);

        } else {
            Cuc.Resources().PlaySound("bonus-loss");

            items[idx].Loss();

            // Set before the pause so that clicks during the wait are ignored.
            loss = true;

            exitPause.Pause(3000, pauseCallback);
        }
    }

    @Override
    public void Start(int bet)
    {
        // Start must run before each round, since it clears the loss flag, the total, the prize
        // sequence and all targets.
        loss = false;

        this.bet = bet;
        betText.SetValue("" + bet);

        // стартовый приз будет = 0
        SetPrize(0);

        logic.Reset();

        for (int i = 0; i < items.length; ++i)
            items[i].Reset();
    }

    private void SetPrize(int prize)
    {
        this.prize = prize;
        // The total is shown as "PRIZE: " followed by the number; AddPrize uses the same format.
        prizeText.SetValue("PRIZE: " + this.prize);
    }

    private void AddPrize(int prize)
    {
        this.prize += prize;
        prizeText.SetValue("PRIZE: " + this.prize);
    }

    public long GetPrize()
    {
        return prize;
    }

    @Override
    public boolean Back()
    {
        return false;
    }

    private void Exit()
    {
        // Leaves this scene first, then reports the total to the game.
        Cuc.GetScreens().Back(true);
        game.ReturnFromBonusGame(prize);
    }

    @Override
    public void AddToScreens()
    {
        Cuc.GetScreens().AddScene(this);
    }
}
