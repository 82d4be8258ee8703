package com.synoza.system;

/**
 * Preloader for desktop builds, which have no splash screen to remove.
 */
public class PreloaderDummy implements IPreloader {

    /**
     * Empty; Root still takes a preloader, so desktop passes this one.
     */
    @Override
    public void RemoveSplashScreen() {
    }

}
