/*
 * Shows a spinner "Loading..." dialog around a caller's loading callback. Load posts the dialog
 * creation to the UI thread, runs the callback on the calling thread, then posts the dismissal.
 */
package com.synoza.os.system;

import android.app.Activity;
import android.app.ProgressDialog;

import com.synoza.items.types.ItemCallback;
import com.synoza.system.IGameLoader;

public class AndroidGameLoader implements IGameLoader {

	private Activity context;
	
	public AndroidGameLoader(Activity context) {
		this.context = context;
	}

	@Override
	public void Load(final ItemCallback load) { 
		// One-element array lets the first Runnable hand the dialog to the second. Both Runnables
		// go to the UI thread in order, so the show runs before the dismiss check.
		final ProgressDialog[] pg = new ProgressDialog[1];
		
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				ProgressDialog progressDialog = new ProgressDialog(context);
				progressDialog.setMessage("Loading...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(true);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
		        
				pg[0] = progressDialog;
			}
		});
		
		load.Event(0);
		
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(pg[0] != null)
					pg[0].dismiss();
			}
		});
		
		
		
	}

}
