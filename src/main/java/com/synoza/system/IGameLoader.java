package com.synoza.system;

import com.synoza.items.types.ItemCallback;

/**
 * Runs the callback that loads a game, with whatever the platform shows meanwhile.
 */
public interface IGameLoader {
    /**
     * The argument is the loading step itself; Load decides what shows while it runs.
     */
    void Load(ItemCallback load);
}
