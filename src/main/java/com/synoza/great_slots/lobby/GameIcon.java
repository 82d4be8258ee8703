/*
 * One game tile in the lobby carousel: a clickable icon with a download badge and a level lock
 * drawn over it. The owning list drives it through Enable and Disable (install state), UpdateLock
 * (level gate) and Move. Move starts a slide that Update advances each frame at a fixed speed
 * until the target is reached, then reports through the stopMove callback. A click forwards the
 * tile's game index to the start callback the list supplied.
 */
package com.synoza.great_slots.lobby;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.data.AppData;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;

public class GameIcon extends ItemsContainer {
    private static final float SPEED = 500;

    private boolean move = false;
    private boolean enabled = false;
    private float toX;
    private float moveDistance;
    private float moveDelta;
    private AppData appData;
    private ItemCallback stopMove;
    private ClickableItem icon;
    private StaticItem delete;
    private StaticItem download;
    private Lock lock;

    /**
     * gameIdx is zero-based, while sprite names start at one, so index 0 loads "icon-game-1".
     */
    public GameIcon(final int gameIdx, ItemCallback stopMove, final ItemCallback startGameCallback) {
        appData = Apps.GetApp(gameIdx);
        this.stopMove = stopMove;
        final ResourceManager resources = Cuc.Resources();

        icon =
                new ClickableItem(
                        resources.GetSprite("lobby", "icon-game-" + (gameIdx + 1)),
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                startGameCallback.Event(gameIdx);
                            }
                        });
        download = new StaticItem(resources.GetSprite("lobby", "icon-download"));
        lock = new Lock(appData.Level());

        AddItem(icon);
        AddItem(download);
        AddItem(lock);

        lock.x = 20;
        lock.y = 10;

        UpdateLock();
    }

    /**
     * The lock shows only for an active app whose required level is above the player's. For
     * example, if level 5 is required, a player at level 3 sees the lock and a player at level 5
     * does not. A null or inactive app never shows it.
     */
    public void UpdateLock() {
        if (appData != null && appData.Active()) {
            if (appData.Level() <= Cuc.GetData().exp.GetLevel()) {
                lock.visible = false;
            } else {
                lock.visible = true;
            }
        } else {
            lock.visible = false;
        }
    }

    public void Move(float to) {
        // A call made while a slide is running is ignored, so the target cannot change mid-slide.
        if (!move) {
            move = true;
            toX = to;
            // moveDistance counts down the distance left to cover, and moveDelta carries the
            // direction as a signed speed in units per second.
            moveDistance = Math.abs(to - x);
            moveDelta = (to > x) ? SPEED : (-SPEED);
        }
    }

    public synchronized boolean IsEnabled() {
        return enabled;
    }

    public synchronized void Enable() {
        // An enabled icon hides the download badge, and a disabled one shows it.
        enabled = true;
        download.visible = false;
    }

    public synchronized void Disable() {
        enabled = false;
        download.visible = true;
    }

    @Override
    public float GetWidth() {
        return icon.GetWidth();
    }

    @Override
    public void Update(float deltaTime) {
        if (move) {
            // At 500 units per second and a 0.02 s frame, the icon moves 10 units. Once the
            // remaining distance reaches zero or below, x snaps to toX, dropping the last frame's
            // overshoot, and stopMove fires once for this slide.
            float speed = deltaTime * moveDelta;
            moveDistance -= Math.abs(speed);
            x += speed;
            if (moveDistance <= 0) {
                x = toX;
                move = false;
                stopMove.Event(0);
            }
        }
    }

    @Override
    public boolean ProcessDown(float x, float y) {
        // The press reaches the children, but false is returned whatever they did with it.
        super.ProcessDown(x, y);
        return false;
    }

    public Item GetIcon() {
        return icon.GetItem();
    }

    private class Lock extends ItemsContainer {
        private StaticItem lock = new StaticItem(Cuc.Resources().GetSprite("lobby", "lock"));
        private CenteredText level = new CenteredText(Cuc.Resources().GetFont("f-normal"));

        public Lock(int levelValue) {
            AddItem(lock);
            AddItem(level);
            level.SetText("" + levelValue);
            level.x = 26.5f;
            level.y = 14;
        }
    }
}
