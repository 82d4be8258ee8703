/*
 * Shares a message, either posted to Facebook with a picture or sent as plain text.
 */
package com.synoza.system;

public interface IShare {
    void StartFacebook(String message, String picture);
    void Send(String text);
}
