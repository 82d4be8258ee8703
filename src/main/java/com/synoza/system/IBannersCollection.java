package com.synoza.system;

/**
 * Declares lifecycle callbacks, back-press handling and banner rotation.
 */
public interface IBannersCollection {

    void OnStart();
    void OnStop();

    void OnPause();
    void OnResume();
    void OnDestroy();

    boolean OnBackPressed();

    void ShowNextBanner();

}
