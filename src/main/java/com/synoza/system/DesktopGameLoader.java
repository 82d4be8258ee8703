package com.synoza.system;

import com.synoza.items.types.ItemCallback;

/**
 * Game loader for desktop builds; it runs the load callback at once, showing nothing meanwhile.
 */
public class DesktopGameLoader implements IGameLoader {

    @Override
    public void Load(ItemCallback load) {
        // Runs on the caller's thread before Load returns.
        load.Event(0);
    }

}
