package com.synoza.system;

/**
 * File loader for desktop builds; it downloads nothing and never calls back.
 */
public class FileLoaderDummy implements IFileLoader {

    @Override
    public void SetCallback(Callback callback) {
    }

    @Override
    public void Load(boolean inSdCard, String gameId) {
    }

    @Override
    public void Cancel() {
    }

}
