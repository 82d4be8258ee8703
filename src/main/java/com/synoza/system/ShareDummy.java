package com.synoza.system;

/**
 * Sharing for desktop builds; every call does nothing.
 */
public class ShareDummy implements IShare {

    /**
     * Both methods are empty, so sharing on desktop has no effect.
     */
    @Override
    public void StartFacebook(String message, String picture) {
    }

    @Override
    public void Send(String text) {
    }

}
