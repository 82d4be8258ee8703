package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's DialogError (a dialog that could not be shown), which can't be
 * had here.
 */
public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
