/*
 * Removes the platform's splash screen; desktop builds implement it as empty.
 */
package com.synoza.system;

public interface IPreloader {
    void RemoveSplashScreen();
}
