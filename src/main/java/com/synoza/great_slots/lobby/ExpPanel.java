/*
 * Shows the player's experience level as a number beside a star, with a bar showing progress
 * toward the next level. At construction the panel subscribes to the shared experience data. Each
 * notification re-reads the level and progress fraction and pushes them into the text and the bar.
 * Until the first notification arrives, both keep their initial state.
 */
package com.synoza.great_slots.lobby;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.HorizontalProgress;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Publisher;
import com.synoza.items.StaticItem;

public class ExpPanel extends ItemsContainer {
    private StaticItem star = new StaticItem(Cuc.Resources().GetSprite("lobby", "exp-star"));
    private HorizontalProgress progress;
    private CenteredText level;

    public ExpPanel() {
        Sprite pb = Cuc.Resources().GetSprite("lobby", "exp-progress-bg");
        Sprite pf = Cuc.Resources().GetSprite("lobby", "exp-progress-fg");
        progress = new HorizontalProgress(Cuc.Resources(), pb, pf, 5);
        level = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        level.SetColor(Color.BLACK);

        AddItem(progress);
        AddItem(star);
        AddItem(level);

        progress.x = 25;
        progress.y = 7;
        level.x = 16;
        level.y = 8;

        // The listener reaches back to this panel through ExpPanel.this, so the publisher keeps
        // the panel reachable for as long as it holds the subscription.
        Cuc.GetData().exp.Subscribe(
                new Publisher.Notification() {
                    @Override
                    public void Notify() {
                        ExpPanel.this.Update();
                    }
                });
    }

    private void Update() {
        int level = Cuc.GetData().exp.GetLevel();
        float progress = Cuc.GetData().exp.ExpProgress();
        this.level.SetText("" + level);
        this.progress.SetValue(progress);
    }
}
