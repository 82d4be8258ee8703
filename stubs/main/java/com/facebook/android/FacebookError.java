package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's FacebookError (an error Facebook answered with), which can't be
 * had here.
 */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
