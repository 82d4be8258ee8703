package com.synoza.system;

/**
 * Banner set for desktop builds; it shows no banners and never takes the back press.
 */
public class BannersCollectionDummy implements IBannersCollection {

    @Override
    public void OnStart() {
    }

    @Override
    public void OnStop() {
    }

    @Override
    public void OnPause() {
    }

    @Override
    public void OnResume() {
    }

    @Override
    public void OnDestroy() {
    }

    @Override
    public boolean OnBackPressed() {
        // False lets the back press through.
        return false;
    }

    @Override
    public void ShowNextBanner() {
    }

}
