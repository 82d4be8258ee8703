package com.synoza.system;

import com.synoza.items.types.ItemCallback;

/**
 * Platform dialogs; every call may come from the render thread.
 */
public interface IDialogs {
    void ShowDownloadDialog(String gameId);
    void ShowOkDialog(String message);
    /**
     * At most one of the two callbacks answers each dialog.
     */
    void ShowYesNoDialog(String message, ItemCallback yesCall, ItemCallback noCall);
    void ShowProgressDialog(String message, boolean indeter, boolean canc);
    /**
     * Hides the dialog shown by ShowProgressDialog.
     */
    void HideProgressDialog();
    void ShowShareList(String message, String pic);
}
