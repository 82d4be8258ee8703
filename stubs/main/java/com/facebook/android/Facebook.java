package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's Facebook class (sign-in and the feed dialog), which can't be had
 * here. Sign-in completes at once; the "feed" dialog posts its parameters to a feed kept in
 * memory (FEED_POST holds the last post) and completes; a test may set NEXT_ERROR to have the
 * next dialog answer with that error instead.
 */
public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public static Bundle FEED_POST;
	public static FacebookError NEXT_ERROR;

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, DialogListener listener) {
		// Completes at once with an empty bundle, whereas the SDK first shows a sign-in screen.
		listener.onComplete(new Bundle());
	}

	public void dialog(Context context, String action, Bundle params, DialogListener listener) {
		FacebookError error = NEXT_ERROR;
		NEXT_ERROR = null;
		if (error != null) {
			listener.onFacebookError(error);
		} else if (!"feed".equals(action)) {
			listener.onError(new DialogError("No dialog " + action));
		} else {
			FEED_POST = new Bundle(params);
			FEED_POST.putString("app_id", appId);
			listener.onComplete(new Bundle());
		}
	}

	/** Sign-in never starts a screen here, so there is no result to take. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
