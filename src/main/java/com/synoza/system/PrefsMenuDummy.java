package com.synoza.system;

/**
 * Settings menu for desktop builds; Show does nothing.
 */
public class PrefsMenuDummy implements IPrefsMenu {

    /**
     * Empty, so Root can be built where there is no settings menu.
     */
    @Override
    public void Show() {
    }

}
