/*
 * Runs the fruit bonus round as a scene holding a prize wheel. Start resets the round for a bet
 * and loads a random stop script from Scripts. Each press of the go button hides the button and
 * turns the wheel to its next stop. When the wheel stops with a value above zero, the callback
 * multiplies that value by the bet, adds it to the running prize and shows the button again; for
 * zero or less it marks a loss, shows the loss label and, after a 3000 ms pause, calls Exit, which
 * leaves the scene and passes the total prize back to the game.
 */
package com.synoza.great_slots.games.fruit.bonus_game;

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

public class FruitBonusGame extends Scene implements IBonusGame {
    private int bet;
    private long prize;
    /**
     * Set by the wheel's stop callback on a non-positive value and cleared by Start; while it is
     * set, the go button no longer turns the wheel.
     */
    private boolean loss = false;
    private final float SPEED = 300f;

    /**
     * Runs when the 3000 ms pause after a loss ends.
     */
    private ItemCallback pauseCallback = new ItemCallback() {
        @Override
        public void Event(long param) {
            Exit();
        }
    };
    private Game game;

    private StaticItem back;
    private TextItem betText;
    private TextItem prizeText;
    private PauseItem exitPause;
    private CenteredText hint;

    private final WheelOfFortune wheel;

    private ClickableItem buttonGo;
    private BlinkingItem arrow;
    private CenteredText currentPrizeText;
    private TieWinLoss lossLabel;

    public FruitBonusGame(Game game, String packName) {
        this.game = game;

        back = new StaticItem(Cuc.Resources().GetSprite(packName, "bonus-back"));
        StaticItem leftSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
        StaticItem rightSide = new StaticItem(Cuc.Resources().GetSprite(packName, "side"));
        leftSide.GetSprite().flip(true, false);

        betText = new TextItem(Cuc.Resources().GetFont("f-normal"));
        prizeText = new TextItem(Cuc.Resources().GetFont("f-normal"));
        exitPause = new PauseItem();
        StaticItem panel = new StaticItem(Cuc.Resources().GetSprite("lobby", "bottom-panel"));
        hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));

        Sprite wheelSprite = Cuc.Resources().GetSprite(packName, "gear-extern");
        // Centring the origin makes the sprite rotate about its middle.
        wheelSprite.setOrigin(wheelSprite.getWidth() / 2, wheelSprite.getHeight() / 2);
        wheel = new WheelOfFortune(new StaticItem(wheelSprite), SPEED, 0, new WheelOfFortune.RotationCallback() {
            @Override
            public void SetRotation(float rotation) {
            }
        }, new ItemCallback() {
            @Override
            public void Event(long param) {
                Cuc.Resources().PlaySound("spin_stop");
                // Example: a stop value of 25 with a bet of 10 shows "+250" and raises the prize
                // by 250.
                if (param > 0) {
                    int prize = (int)param * bet;
                    currentPrizeText.SetText("+" + prize);
                    AddPrize(prize);
                    buttonGo.visible = true;
                } else {           // loss
                    loss = true;
                    lossLabel.visible = true;
                    currentPrizeText.SetText("LOSS");
                    exitPause.Pause(3000, pauseCallback);
                }
            }
        });

        buttonGo = new ClickableItem(Cuc.Resources().GetSprite(packName, "button-bonus"), new ItemCallback() {
            @Override
            public void Event(long param) {
                buttonGo.visible = false;
                // Keeps the wheel from turning again once a loss has been recorded.
                if (!loss) {
                    currentPrizeText.SetText("");
                    wheel.NextRotation();
                }
            }
        });

        arrow = new BlinkingItem(
                new StaticItem(Cuc.Resources().GetSprite("local/fruit", "bonus-arrow", 1)),
                new StaticItem(Cuc.Resources().GetSprite("local/fruit", "bonus-arrow", 2)));

        currentPrizeText = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        currentPrizeText.SetColor(Color.WHITE);

        lossLabel = new TieWinLoss();
        // Set up as a loss label once here; Start and the stop callback only toggle its
        // visibility.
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

        InitPrizeLabels();

        hint = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        AddItem(hint);
        hint.SetColor(Color.WHITE);
        hint.x = 260;
        hint.y = 20;
        AddItem(exitPause);

        back.y = 36;
        leftSide.y = 36;
        rightSide.y = 36;
        leftSide.x = -leftSide.GetWidth();
        rightSide.x = 360;

        // Stretches the panel by 1 / Root.ratio.h and shifts it left by half the extra width so it
        // stays centred; for example, a 360-wide sprite with ratio.h 0.9 becomes 400 wide at x =
        // -20.
        float prevWidth = panel.GetSprite().getWidth();
        float width = prevWidth / Root.ratio.h;
        float height = panel.GetSprite().getHeight() + 2;
        panel.GetSprite().setSize(width, height);
        panel.x = -(width - prevWidth) / 2;

        betText.x = 10;
        betText.y = 21;
        prizeText.x = 10;
        prizeText.y = 3;
        betText.SetColor(new Color(1f, 1f, 0.8f, 1f));
        prizeText.SetColor(new Color(1f, 1f, 0.8f, 1f));
        wheel.x = 92f;
        wheel.y = 47;
        buttonGo.x = 140;
        buttonGo.y = 95;
        currentPrizeText.x = 180;
        currentPrizeText.y = 85;
        arrow.x = 160;
        arrow.y = 223;
        arrow.StartBlink();
        lossLabel.x = 180;
        lossLabel.y = 130;
    }

    @Override
    public void Start(int bet) {
        // Clears what a previous round may have left: the loss flag and label, the prize and the
        // prize text; the bet is stored for the stop callback.
        loss = false;
        lossLabel.visible = false;
        this.bet = bet;
        // A new random script is loaded for each round.
        wheel.SetScript(Scripts.GetRandomScript());
        betText.SetValue("" + bet);
        SetPrize(0);
        buttonGo.visible = true;
        currentPrizeText.SetText("");
    }

    /**
     * SetPrize and AddPrize both keep prizeText in step with the prize field.
     */
    private void SetPrize(int prize) {
        this.prize = prize;
        prizeText.SetValue("PRIZE: " + this.prize);
    }

    private void AddPrize(int prize) {
        this.prize += prize;
        prizeText.SetValue("PRIZE: " + this.prize);
    }

    public long GetPrize() {
        return prize;
    }

    @Override
    public boolean Back() {
        return false;
    }

    /**
     * Pops this scene before handing the accumulated prize to the game's ReturnFromBonusGame.
     */
    private void Exit() {
        Cuc.GetScreens().Back(true);
        game.ReturnFromBonusGame(prize);
    }

    @Override
    public void AddToScreens() {
        Cuc.GetScreens().AddScene(this);
    }

    /**
     * Adds six fixed labels, three down the left column at x = 55 and three down the right at x =
     * 335; their values (5, 10, 15, 25, 50, 75) are the same set as the second numbers in Scripts,
     * so change them together.
     */
    private void InitPrizeLabels() {
        Font font = Cuc.Resources().GetFont("f-normal");

        CenteredText prizeLabel = new CenteredText(font);
        prizeLabel.SetText("15");
        prizeLabel.x = 55;
        prizeLabel.y = 200;
        AddItem(prizeLabel);

        CenteredText prizeLabel1 = new CenteredText(font);
        prizeLabel1.SetText("50");
        prizeLabel1.x = 55;
        prizeLabel1.y = 155;
        AddItem(prizeLabel1);

        CenteredText prizeLabel2 = new CenteredText(font);
        prizeLabel2.SetText("25");
        prizeLabel2.x = 55;
        prizeLabel2.y = 110;
        AddItem(prizeLabel2);

        CenteredText prizeLabel3 = new CenteredText(font);
        prizeLabel3.SetText("5");
        prizeLabel3.x = 335;
        prizeLabel3.y = 200;
        AddItem(prizeLabel3);

        CenteredText prizeLabel4 = new CenteredText(font);
        prizeLabel4.SetText("10");
        prizeLabel4.x = 335;
        prizeLabel4.y = 155;
        AddItem(prizeLabel4);

        CenteredText prizeLabel5 = new CenteredText(font);
        prizeLabel5.SetText("75");
        prizeLabel5.x = 335;
        prizeLabel5.y = 110;
        AddItem(prizeLabel5);
    }

}
