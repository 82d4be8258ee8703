/*
 * Adapts a BannersCollection to the IBannersCollection interface by forwarding each call to it.
 * The constructor adds one Chartboost banner, picks a random current banner and runs OnCreate with
 * the activity and background layout. Every forwarding method except OnBackPressed catches and
 * discards any exception.
 */
package com.synoza.os.system;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.synoza.os.banners.BannersCollection;
import com.synoza.os.banners.impl.ChartboostBanner;
import com.synoza.system.IBannersCollection;

public class AndroidBannersCollection implements IBannersCollection {

	private BannersCollection banners;
	
	public AndroidBannersCollection(final Activity context, final RelativeLayout background){
		try{
			// All setup steps share one try block, so a failure at any step skips the remaining
			// steps and is discarded silently.
			banners = new BannersCollection();
			banners.AddBanner(new ChartboostBanner());
			banners.SetRandomCurrentBanner();
			banners.OnCreate(context, background);
		}catch(Exception e){}
	}


	@Override
	public void ShowNextBanner() {
		try{
			banners.ShowNextBanner();
		}catch(Exception e){}
	}


	@Override
	public void OnStart() {
		try{
			banners.OnStart();
		}catch(Exception e){}
	}


	@Override
	public void OnPause() {
		try{
			banners.OnPause();
		}catch(Exception e){}
	}


	@Override
	public void OnResume() {
		try{
			banners.OnResume();
		}catch(Exception e){}
	}


	@Override
	public void OnStop() {
		try{
			banners.OnStop();
		}catch(Exception e){}
	}


	@Override
	public void OnDestroy() {
		try{
			banners.OnDestroy();
		}catch(Exception e){}
	}


	@Override
	public boolean OnBackPressed() {
		// This call is not wrapped in try/catch like the others, so any exception from the
		// collection reaches the caller.
		return banners.OnBackPressed();
	}
}
