/*
 * Shows file-download progress in the lobby as a horizontal bar with a centered text line drawn
 * over it. The owner calls SetValue with the current file number, the total file count and a
 * fraction for the bar.
 */
package com.synoza.great_slots.lobby;

import com.badlogic.gdx.graphics.Color;
import com.synoza.great_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.HorizontalProgress;
import com.synoza.items.ItemsContainer;

public class DownloadProgress extends ItemsContainer {
    private HorizontalProgress progress =
            new HorizontalProgress(
                    Cuc.Resources(),
                    Cuc.Resources().GetSprite("lobby", "download-progress-bg"),
                    Cuc.Resources().GetSprite("lobby", "download-progress-fg"),
                    0);
    private CenteredText text = new CenteredText(Cuc.Resources().GetFont("f-normal"));

    public DownloadProgress() {
        text.SetColor(Color.WHITE);
        text.x = 90;
        text.y = 25;

        AddItem(progress);
        AddItem(text);
    }

    public void SetValue(int curFile, int filesNum, float value) {
        // A file number of zero blanks the counter text while the bar is still set. The lobby does
        // this when it resets the overlay before a download starts, so no "0 / 0" is shown.
        if (curFile == 0) {
            text.SetText("");
        } else {
            text.SetText("\ufffd\ufffd\ufffd\ufffd " + curFile + " / " + filesNum);
        }
        progress.SetValue(value);
    }
}
