/*
 * Fetches an "ah" auth token for the first Google account on a background thread and passes it to
 * a callback. The last result is kept for GetAuthTokenString.
 */
package com.synoza.os.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;

public class AuthToken {
	private Activity context;

	private GetAuthTokenCallback callback;

	private final String AUTH = "Auth";

	private String authToken = "";

	public AuthToken(Activity context) {
		this.context = context;
	}

	public String GetAuthTokenString(){
		return authToken;
	}
	
	public void GetAuthToken(final GetAuthTokenCallback callback) {
		this.callback = callback;
		Thread t = new Thread() {
			@Override
			public void run() {
				// The callback runs on this new thread, not the caller's, and receives null when
				// any step failed.
				authToken = UpdateToken(true);
				callback.Return(authToken);
			}
		};
		t.start();
	}

	private String UpdateToken(boolean invalidateToken) {
		String authToken = null;
		try {
			AccountManager mAccountManager = AccountManager.get(context);
			Account[] accounts = mAccountManager.getAccountsByType("com.google");
			
			AccountManagerFuture<Bundle> accFut;
			if (context == null) {
				accFut = mAccountManager.getAuthToken(accounts[0], "ah", false, null, null);
			} else {
				accFut = mAccountManager.getAuthToken(accounts[0], "ah", null, context, null, null);
			}
			Bundle result = accFut.getResult();
			authToken = result.getString(AccountManager.KEY_AUTHTOKEN).toString();
			
			// The token just fetched is invalidated, then fetched again through a call that does
			// not invalidate, so the recursion stops at depth two.
			if (invalidateToken) {
				mAccountManager.invalidateAuthToken("com.google",
						authToken);
				authToken = UpdateToken(false);
			}

		} catch (Exception e) {
			// An empty account list fails at accounts[0] and also ends here with null.
			authToken = null;
		}
		return authToken;
	}

	public interface GetAuthTokenCallback {
		public void Return(String authToken);
	}
}
