/*
 * One hidden target in the bonus scene. It is a clickable button drawn with a win animation and
 * stacked with a loss animation and a prize label. Reset returns it to closed, with only the win
 * image visible. Win plays the win animation and shows the prize number once that animation ends.
 * Loss hides the win image and plays the loss animation. The open flag lets the scene ignore
 * repeated clicks.
 */
package com.synoza.great_slots.games.valentine.bonus_game;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.Animation;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Animations_Valentine;

public class Target extends ItemsContainer {

    private ClickableItem button;
    private boolean open = false;
    private boolean isWin = false;
    private Animation win;
    private Animation loss;
    private CenteredText prize;

    public Target(int idx, ItemCallback clickCallback)
    {
        win = new Animation(Cuc.Resources().GetAnimation("local/valentine", Animations_Valentine.LETTER_WIN));
        loss = new Animation(Cuc.Resources().GetAnimation("local/valentine", Animations_Valentine.LETTER_LOSS));

        // ValentineBonusGame casts the callback parameter to int and uses it as this target's
        // index, so idx must match the slot in its items array.
        button = new ClickableItem(idx, win, clickCallback);

        prize = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        prize.SetColor(Color.BLACK);

        AddItem(button);
        AddItem(loss);
        AddItem(win);
        AddItem(prize);

        // Label offset inside the target, relative to the container's origin.
        prize.x = 45;
        prize.y = 10;

        win.SetFPS(10f);
        // Hides the prize until the win animation has finished playing.
        win.SetEndCallback(true, new ItemCallback() {
            @Override
            public void Event(long param)
            {
                prize.visible = true;
            }
        });
        loss.SetFPS(10f);
        loss.SetEndCallback(true, null);
    }

    public void Reset()
    {
        isWin = false;
        win.visible = true;
        loss.visible = false;

        // Rewinds both animations so the next Win or Loss starts from the first frame.
        win.Reset();
        loss.Reset();

        open = false;
        // Hides the prize text again, because the win end callback showed it.
        prize.visible = false;
    }

    public void Win(int prize)
    {
        open = true;
        win.visible = true;
        win.Play();
        isWin = true;

        // Shows the raw prize value passed in. The scene passes the value from its prize logic,
        // not the bet-scaled amount.
        this.prize.SetText("" + prize);
    }

    public void Loss()
    {
        open = true;
        isWin = false;
        loss.visible = true;
        win.visible = false;
        loss.Play();
    }

    public boolean IsOpen()
    {
        return open;
    }
}
