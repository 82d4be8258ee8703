/*
 * Shows the platform's settings menu; the desktop implementation does nothing.
 */
package com.synoza.system;

public interface IPrefsMenu {
    void Show();
}
