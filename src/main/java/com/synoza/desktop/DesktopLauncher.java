package com.synoza.desktop;

import java.io.File;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.synoza.great_slots.Root;
import com.synoza.system.BannersCollectionDummy;
import com.synoza.system.DailyBonusDummy;
import com.synoza.system.DesktopGameLoader;
import com.synoza.system.DesktopMarketDummy;
import com.synoza.system.DesktopPreferences;
import com.synoza.system.DialogsDummy;
import com.synoza.system.FileLoaderDummy;
import com.synoza.system.PrefsMenuDummy;
import com.synoza.system.PreloaderDummy;
import com.synoza.system.ShareDummy;

/**
 * Desktop start: opens an 800x480 LWJGL3 window running the game's Root with desktop stand-ins.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Great Slots");
        // With the 240 unit high view this makes the screen 400 units wide, so Root.ratio.h
        // becomes 360 / 400 = 0.9.
        config.setWindowedMode(800, 480);
        // No sound card (as under CI): skip OpenAL, which would only log ALSA errors.
        if (!new File("/dev/snd").exists()) {
            config.disableAudio(true);
        }
        // The libGDX constructor runs the game loop and returns only once the window has closed.
        new Lwjgl3Application(new Root(new DialogsDummy(), new DesktopPreferences(), new FileLoaderDummy(),
                new DesktopMarketDummy(), new DailyBonusDummy(), new BannersCollectionDummy(), new ShareDummy(),
                new PrefsMenuDummy(), new PreloaderDummy(), new DesktopGameLoader()), config);
        // The application has returned: end the program, whatever threads (the lobby's banner timers) remain.
        System.exit(0);
    }

}
