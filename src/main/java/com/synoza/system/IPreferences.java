package com.synoza.system;

/**
 * Key-value store that keeps the player's money, exp, sound choice, bonus time and game paths.
 */
public interface IPreferences {
    void PutLong(String key, long value);
    /**
     * Returns defaultValue when nothing has been stored under the key.
     */
    long GetLong(String key, long defaultValue);
    void PutString(String key, String value);
    String GetString(String key, String defaultValue);
}
