/*
 * Holds banners in insertion order, forwards each lifecycle call to all of them, and shows one at
 * a time in round-robin order. A reset show sets a try budget equal to the banner count. Each Fail
 * from a banner spends one try and moves on, so one pass tries every banner at most once.
 */
package com.synoza.os.banners;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class BannersCollection implements IBanner.IFailCallback{

	private static final String TAG = "Banners";
	
	private int currentBanner = -1;
	private ArrayList<IBanner> banners;	
	private int tries = 0;

	public BannersCollection(){
		banners = new ArrayList<IBanner>();
	}
	
	public void AddBanner(IBanner banner){
		banners.add(banner);
	}
	
	public void AddBanners(IBanner[] banners){
		for (IBanner banner:banners){
			this.banners.add(banner);
		}
	}
	
	/**
	 * Sets the index to 0, so the next show advances to index 1, or wraps back to 0 when there is
	 * a single banner.
	 */
	public void SetRandomCurrentBanner(){
		currentBanner = 0;
	}
	
	public void ShowNextBanner() {
		ShowNextBanner(true);
	}

	public void ShowNextBanner(boolean reset) {
		try {
			if (reset){
				tries = banners.size();
			}

			GoToNextBanner();
			// With no banners the index stays -1 and get throws, which is caught and logged below.
			banners.get(currentBanner).LoadAndShow(this);

			Log.i(TAG, "Load banner #" + currentBanner + " tries #" + tries);

		} catch (Exception ex) {
			Log.i(TAG, "ShowNextBanner crash: banner #" + currentBanner + " message: " + ex.getMessage());
		}
	}

	public void OnCreate(Activity activity, RelativeLayout relativeLayout){
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnCreate(activity, relativeLayout);	
		}
	}
		
	public void OnStart(){
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnStart();	
		}
	}
	
	public void OnPause(){
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnPause();	
		}
	}
	
	public void OnResume(){
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnResume();	
		}
	}
	
	public void OnStop(){		
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnStop();	
		}
	}

	public void OnDestroy(){		
		for (int i=0; i<banners.size(); i++){
			banners.get(i).OnDestroy();	
		}
	}
	
	public boolean OnBackPressed(){
		// True when any banner handled the press.
		boolean handled = false;
		for (int i=0; i<banners.size(); i++){
			// The non-short-circuit |= still calls every banner after one returns true.
			handled |= banners.get(i).OnBackPressed();	
		}
		return handled;
	}

	@Override
	public void Fail() {
		tries--;
		if (tries > 0) {
			ShowNextBanner(false);
		}
	}
	
	private void GoToNextBanner() {
		if (banners.size() > 0) {
			// Wraps to 0 after the last index; starting from -1 with three banners, the order is
			// 0, 1, 2, 0.
			if (currentBanner >= banners.size() - 1) {
				currentBanner = 0;
			} else {
				currentBanner++;
			}
		}
	}
}
