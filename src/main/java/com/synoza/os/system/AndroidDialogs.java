/*
 * Shows download-location, OK, yes/no, progress and share-target dialogs from any thread. Each
 * public method packs its arguments into a Bundle and posts a Message to a dedicated Handler. The
 * handler calls the matching _UIThread method, which builds and shows the Android dialog. Handlers
 * bind to the looper of the thread that runs the constructor, so dialog work happens there. The
 * yes/no callbacks and the current progress dialog live in fields shared by the posting side and
 * the handler side.
 */
package com.synoza.os.system;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.synoza.great_slots.Cuc;
import com.synoza.items.types.ItemCallback;
import com.synoza.os.great_slots.R;
import com.synoza.resource.strings.Strings;
import com.synoza.system.IDialogs;

public class AndroidDialogs implements IDialogs {

	private Context context;
	
	private Handler downloadDialogHandler;
	private Handler okDialogHandler;
	private Handler yesNoDialogHandler;
	private Handler progressDialogHandler;
	private Handler shareListHandler;
	/**
	 * Holds only the most recently shown progress dialog. Showing a second one before hiding
	 * replaces this reference, and a later hide dismisses only the newer dialog.
	 */
	private ProgressDialog progressDialog;
	
	
	/**
	 * Set by ShowYesNoDialog and read only when a button is clicked. A second ShowYesNoDialog
	 * before the first is answered changes what the first dialog's buttons call.
	 */
	private ItemCallback yesCallback;
	private ItemCallback noCallback;
	
	public AndroidDialogs(Context context){
		this.context = context;
		
		downloadDialogHandler = new Handler(){
			@Override
			public void handleMessage(Message message){
				// The "gameid" key must match the one written in ShowDownloadDialog; each handler
				// reads exactly the keys its sender puts.
				ShowDownloadDialog_UIThread(message.getData().getString("gameid"));
			}
		};
		
		okDialogHandler = new Handler(){
			@Override
			public void handleMessage(Message message){
				ShowOkDialog_UIThread(message.getData().getString("message"));
			}
		};
		
		yesNoDialogHandler = new Handler(){
			@Override
			public void handleMessage(Message message){
				ShowYesNoDialog_UIThread(message.getData().getString("message"));
			}
		};
		
		progressDialogHandler = new Handler(){
			@Override
			public void handleMessage(Message message){
				// One handler serves both show and hide, and the "start" flag picks the branch.
				// Hide messages carry only that flag.
				boolean start = message.getData().getBoolean("start");
				if(start)
					ShowProgressDialog_UIThread(message.getData().getString("message"),
					message.getData().getBoolean("indeter"),message.getData().getBoolean("canc"));
				else
					HideProgressDialog_UIThread();
			}
		};
		
		shareListHandler = new Handler(){
			@Override
			public void handleMessage(Message message){
				ShowShareList_UIThread(message.getData().getString("message"), message.getData().getString("pic"));
			}
		};
	}
	
	
	
	@Override
	public void ShowDownloadDialog(String gameId) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("gameid", gameId);
		msg.setData(bundle);
		// sendMessage only queues the message, so the dialog appears later on the handler's
		// thread, after this method has returned.
		downloadDialogHandler.sendMessage(msg);
	}
	



	@Override
	public void ShowOkDialog(String message) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("message", message);
		msg.setData(bundle);
		okDialogHandler.sendMessage(msg);
	}

	@Override
	public void ShowYesNoDialog(String message, ItemCallback yesCall, ItemCallback noCall) {
		// The callbacks are stored before posting, so they are in place when the handler builds
		// the dialog.
		yesCallback = yesCall;
		noCallback = noCall;
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("message", message);
		msg.setData(bundle);
		yesNoDialogHandler.sendMessage(msg);
		
	}

	@Override
	public void ShowProgressDialog(String message, boolean indeter, boolean canc) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("message", message);
		bundle.putBoolean("indeter", indeter);
		bundle.putBoolean("canc", canc);
		// true selects the show branch in progressDialogHandler.
		bundle.putBoolean("start", true);
		msg.setData(bundle);
		progressDialogHandler.sendMessage(msg);
		
	}

	@Override
	public void HideProgressDialog() {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		// false selects HideProgressDialog_UIThread; no text or flags are needed.
		bundle.putBoolean("start", false);
		msg.setData(bundle);
		progressDialogHandler.sendMessage(msg);
		
	}
	

	@Override
	public void ShowShareList(String message, String pic) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("message", message);
		bundle.putString("pic", pic);
		msg.setData(bundle);
		shareListHandler.sendMessage(msg);
	}
	
	
	private void ShowDownloadDialog_UIThread(final String gameId){
		// Item order fixes the indices used below: 0 (memory) calls Load(false, …) and 1 (SD card)
		// calls Load(true, …).
		CharSequence[] places = {context.getString(R.string.in_memory), context.getString(R.string.on_sd_card)};	
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.place_to_save));
		builder.setItems(places, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	switch(item){
		    	case 0: Cuc.FileLoader().Load(false, gameId); break;
		    	case 1: Cuc.FileLoader().Load(true, gameId); break;
		    	}
		    	 
		    }
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private void ShowOkDialog_UIThread(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);	
		builder.setMessage(message);
		// A null listener means the button just closes the dialog.
		builder.setNeutralButton("Ok",null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void ShowYesNoDialog_UIThread(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);	
		builder.setMessage(message);
		
		builder.setPositiveButton(Strings.Get("yes"),
        		new DialogInterface.OnClickListener() { 
        			public void onClick(DialogInterface dialog, int whichButton){
        				// yesCallback is called without a null check, unlike noCallback below, so
        				// callers must pass a non-null yes callback. Both callbacks receive 0.
        				yesCallback.Event(0);       				
        	        }
        	}
        );
		
		builder.setNegativeButton(Strings.Get("no"), new DialogInterface.OnClickListener() { 
            public void onClick(DialogInterface dialog, int whichButton) {
            	if(noCallback != null)
            		noCallback.Event(0);
            }
        });
		
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	private void ShowShareList_UIThread(final String message, final String pic){
		// Index 0 passes both message and pic to StartFacebook; index 1 sends only the message.
		CharSequence[] targets = {"Facebook", Strings.Get("share-others")};	
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(targets, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	switch(item){
		    	case 0: Cuc.Share().StartFacebook(message, pic); break;
		    	case 1: Cuc.Share().Send(message); break;
		    	}
		    	 
		    }
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	private void ShowProgressDialog_UIThread(String message, boolean indeter, boolean canc){
		// Empty title. indeter and canc become the dialog's indeterminate and cancelable flags.
		progressDialog = ProgressDialog.show(context, "", message,indeter,canc);
	}
	
	public void HideProgressDialog_UIThread(){
		// Before any dialog was shown, progressDialog is null; the exception is discarded, so
		// hiding then does nothing.
		try{
			progressDialog.dismiss();
		}catch(Exception e){}
	}

}
