/*
 * Contract for a banner that follows the activity's lifecycle calls and reports a failed
 * LoadAndShow through IFailCallback.Fail.
 */
package com.synoza.os.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

public interface IBanner {

	interface IFailCallback{
		void Fail();
	}

	void LoadAndShow(IFailCallback callback);

	void OnCreate(Activity a, RelativeLayout relativeLayout);

	void OnStart();

	void OnPause();

	void OnResume();

	void OnStop();

	void OnDestroy();

	boolean OnBackPressed();

}
