package com.synoza.os.billing;

/**
 * The outcome of a billing call: the store's response code (0 is success; -1005 is the user
 * cancelling the purchase screen) and a message saying what happened.
 */
public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		// Only 0 succeeds; the cancel code -1005 counts as a failure.
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public int getResponse() {
		return response;
	}

	@Override
	public String toString() {
		// e.g. "Bought credits_1000 (response 0)".
		return message + " (response " + response + ")";
	}
}
