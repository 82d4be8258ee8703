/*
 * StartFacebook hands its text and picture to a separate activity through static Params fields,
 * and Send opens the system chooser for a plain-text send.
 */
package com.synoza.os.system;

import android.content.Context;
import android.content.Intent;

import com.synoza.os.share.FacebookShareActivity;
import com.synoza.os.share.Params;
import com.synoza.system.IShare;

public class AndroidShare implements IShare {
	private final String APP_URL = "https://play.google.com/store/apps/details?id=com.synoza.great_slots";
	private Context context;

	public AndroidShare(Context context) {
		this.context = context;
	}

	@Override
	public void StartFacebook(String message, String picture) {
		// Params fields are static, so they are set before startActivity, and each call overwrites
		// the last.
		Params.MESSAGE = message;
		Params.PICTURE = picture;
		Intent intent = new Intent(context, FacebookShareActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void Send(String text) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Newlines become spaces before the link is appended after one more space, so "a\nb" sends
		// "a b" plus the link.
		text = text.replace('\n', ' ');
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + APP_URL);
		Intent chooser = Intent.createChooser(intent, "");
		context.startActivity(chooser);
	}
}
