/*
 * Shows a horizontal row of game icons that pages three at a time. Icons are laid out left to
 * right at construction. Left and Right then shift every icon by one page width. movingIcons is
 * set to the icon count, and each icon's stop callback decrements it, so paging and game starts
 * stay blocked until all slides finish. currentGame is the index of the first visible icon. The
 * list also subscribes to the games-list and experience publishers to refresh install state and
 * level locks.
 */
package com.synoza.great_slots.lobby;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.data.AppData;
import com.synoza.items.Item;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;

public class GameIconsList extends ItemsContainer {
    public static final int ICONS_IN_ROW = 3;
    public static final float SPACE = 10;

    private GameIcon[] list;
    private int currentGame = 0;
    private int movingIcons = 0;
    private float iconWidth;

    /**
     * gamesNum must be at least one, because iconWidth is read from list[0]. Page shifts treat
     * every icon as that width.
     */
    public GameIconsList(int gamesNum, final ItemCallback startGameCallback) {
        list = new GameIcon[gamesNum];

        ItemCallback stopMove =
                new ItemCallback() {
                    @Override
                    public void Event(long param) {
                        StopMove();
                    }
                };
        float offsetX = 0;

        for (int i = 0; i < gamesNum; i++) {
            list[i] =
                    new GameIcon(
                            i,
                            stopMove,
                            new ItemCallback() {
                                @Override
                                public void Event(long param) {
                                    // A click starts a game only if its index is among the three
                                    // shown and nothing is sliding. For example, with currentGame
                                    // at 3, only indices 3, 4 and 5 start.
                                    if (param >= currentGame && param <= currentGame + 2 && movingIcons == 0) {
                                        startGameCallback.Event(param);
                                    }
                                }
                            });
            // Each icon sits one width plus SPACE to the right of the previous one. With 100-wide
            // icons, x runs 0, 110, 220, and so on.
            list[i].x = offsetX;
            offsetX += list[i].GetWidth() + SPACE;
            AddItem(list[i]);
        }

        iconWidth = list[0].GetWidth();

        Cuc.GetData().gamesListChanged.Subscribe(
                new Publisher.Notification() {
                    @Override
                    public void Notify() {
                        GameIconsList.this.UpdateAppList(Apps.appList);
                    }
                });

        Cuc.GetData().exp.Subscribe(
                new Publisher.Notification() {
                    @Override
                    public void Notify() {
                        GameIconsList.this.UpdateLocks();
                    }
                });
    }

    private void UpdateLocks() {
        for (int i = 0; i < list.length; i++) {
            list[i].UpdateLock();
        }
    }

    public boolean IsMoving() {
        return movingIcons > 0;
    }

    public synchronized void UpdateAppList(AppData[] appList) {
        // Apps and icons are paired by index, stopping at the shorter array, so any extra entries
        // on either side are left untouched.
        for (int i = 0; i < appList.length && i < list.length; i++) {
            if (appList[i].Installed()) {
                list[i].Enable();
            } else {
                list[i].Disable();
            }
        }
    }

    private void StopMove() {
        movingIcons--;
    }

    public void Left() {
        // Left is refused on the first page. currentGame moves only in steps of three, so it lands
        // exactly on zero.
        if (currentGame != 0 && movingIcons <= 0) {
            currentGame -= ICONS_IN_ROW;
            // movingIcons counts icons still sliding; each icon's stopMove callback decrements it, so
            // input stays locked until every icon reaches its target.
            movingIcons = list.length;
            for (int i = 0; i < list.length; i++) {
                // One page is three widths plus three gaps. With 100-wide icons, every icon moves
                // 330 units to the right.
                float moveTo = list[i].x + (iconWidth + SPACE) * ICONS_IN_ROW;
                list[i].Move(moveTo);
            }
        }
    }

    public void Right() {
        // With 7 games, currentGame can go 0, 3, 6: at 6, the check 6 < 4 fails, so the last page
        // shows only game 6.
        if (currentGame < (list.length - ICONS_IN_ROW) && movingIcons <= 0) {
            currentGame += ICONS_IN_ROW;
            movingIcons = list.length;
            for (int i = 0; i < list.length; i++) {
                float moveTo = list[i].x - (iconWidth + SPACE) * ICONS_IN_ROW;
                list[i].Move(moveTo);
            }
        }
    }

    public Item GetIcon(int idx) {
        return list[idx].GetIcon();
    }

    public void ResetIconsScale() {
        for (int i = 0; i < list.length; i++) {
            // Resets only the scale of each icon's sprite back to 1.
            list[i].GetIcon().GetSprite().setScale(1);
        }
    }
}
