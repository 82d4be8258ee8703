package com.synoza.stubs;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's Google account authenticator (a Robolectric shadow of AccountManager,
 * given with @Config(shadows = …)): it issues auth tokens and, like the real one, issues a fresh
 * token when an app invalidates one. AccountOf tells which account a token was issued to.
 */
@Implements(AccountManager.class)
public class GoogleAuthenticator extends ShadowAccountManager {
	private static final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
	private static final Map<String, String> types = new ConcurrentHashMap<String, String>();

	/** Gives account a new token of the type and returns it. */
	public String Issue(Account account, String type) {
		String token = UUID.randomUUID().toString();
		accounts.put(token, account);
		types.put(token, type);
		setAuthToken(account, type, token);
		return token;
	}

	/** The name of the account token was issued to, or null. */
	public static String AccountOf(String token) {
		Account account = accounts.get(token);
		return account == null ? null : account.name;
	}

	@Implementation
	@Override
	protected void invalidateAuthToken(String accountType, String token) {
		// Unlike AccountManager, which only clears the cached token, this stub issues a new one
		// here.
		super.invalidateAuthToken(accountType, token);
		Account account = accounts.remove(token);
		if (account != null && account.type.equals(accountType))
			Issue(account, types.remove(token));
	}
}
