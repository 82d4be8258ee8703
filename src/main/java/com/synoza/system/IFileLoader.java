package com.synoza.system;

/**
 * Downloads a game's pack; the callback reports the start, the progress and the end.
 */
public interface IFileLoader {
    interface Callback {
        void StartLoading();
        void StopLoading();
        void UpdateProgress(int curFile, int filesNum, float progress);
    }

    /**
     * Set before Load, so the start of a load is not missed.
     */
    void SetCallback(Callback callback);
    void Load(boolean inSdCard, String gameId);
    void Cancel();
}
