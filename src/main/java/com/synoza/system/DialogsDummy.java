package com.synoza.system;

import com.badlogic.gdx.Gdx;
import com.synoza.items.types.ItemCallback;

/**
 * Dialogs for desktop builds; messages go to the log, nothing is shown and no callback runs.
 */
public class DialogsDummy implements IDialogs {

    @Override
    public void ShowDownloadDialog(String gameId) {
    }

    @Override
    public void ShowOkDialog(String message) {
        // Logged under the tag "DIALOG".
        Gdx.app.log("DIALOG", message);
    }

    @Override
    public void ShowYesNoDialog(String message, ItemCallback yesCall, ItemCallback noCall) {
        // Neither callback is ever called, so no answer comes.
        Gdx.app.log("DIALOG", message);
    }

    @Override
    public void ShowProgressDialog(String message, boolean indeter, boolean canc) {
    }

    @Override
    public void HideProgressDialog() {
    }

    @Override
    public void ShowShareList(String message, String pic) {
    }

}
