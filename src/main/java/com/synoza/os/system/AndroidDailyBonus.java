/*
 * Claims a once-a-day bonus from a server and reports how long until the next claim. Get posts to
 * a Handler, so Get_UIThread runs on the looper of the thread that built this object. Get_UIThread
 * shows a progress dialog and fetches an auth token, and a non-empty token posts a second message
 * that sends the HTTP request. The response callback hides the dialog and picks a result dialog.
 * On success it also stores the claim time under "bonus-time", adds 500 money and restarts the
 * lobby timer.
 */
package com.synoza.os.system;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.synoza.great_slots.Cuc;
import com.synoza.os.auth.AuthToken;
import com.synoza.os.auth.HttpRequest;
import com.synoza.os.great_slots.R;
import com.synoza.os.notif.News;
import com.synoza.system.IDailyBonus;

public class AndroidDailyBonus implements IDailyBonus {

	/**
	 * Bonus period in seconds: 86400 is one day.
	 */
	private static long BONUS_INTERVAL = 86400; //86400
	
	private Activity context;
	private HttpRequest httpRequest;
	private AuthToken authToken;
	private Handler getHandler;
	private Handler requestHandler;
	

	public AndroidDailyBonus(Activity context) {
		this.context = context;
		httpRequest = new HttpRequest();
		authToken = new AuthToken(context);
		
		// A no-argument Handler binds to the looper of the thread running this constructor, so
		// both handlers run their work there whatever thread calls Get.
		getHandler = new Handler(){
			public void handleMessage(Message msg){
				Get_UIThread();
			}
		};
		
		requestHandler = new Handler(){
			public void handleMessage(Message msg){
				StartRequest();
			}
		};
		
	}

	@Override
	public long CheckBonusTime() {
		long bonusTime = Cuc.Prefs().GetLong("bonus-time", 0);
		long currentTime = System.currentTimeMillis() / 1000L;
		// Seconds left until the next claim; zero or below means it can be claimed. Example:
		// stored 1000, now 50000 gives 86400 - 49000 = 37400. With nothing stored the default 0
		// gives a large negative value.
		return BONUS_INTERVAL - (currentTime - bonusTime);
	}

	@Override
	public void Get() {
		getHandler.sendEmptyMessage(0);
	}
	
	private void Get_UIThread(){
		Cuc.Dialogs().ShowProgressDialog(context.getString(R.string.daily_bonus_wait), 
				true, true);
		
		authToken.GetAuthToken(new AuthToken.GetAuthTokenCallback() {
			@Override
			public void Return(String aToken) {
				if(aToken == null || aToken.length() == 0){
					Cuc.Dialogs().HideProgressDialog();
					Cuc.Dialogs().ShowOkDialog(context.getString(R.string.daily_bonus_auth_token));
					return;
				}
				// Routed through requestHandler so that StartRequest also runs on the handler's
				// thread, not inside the token callback.
				requestHandler.sendEmptyMessage(0);
				
			}
		});
	}
	
	
	private void StartRequest(){
		
		// The token is read again through GetAuthTokenString rather than taken from the callback
		// argument.
		httpRequest.StartRequest(authToken.GetAuthTokenString(), new HttpRequest.HttpRequestCallback() {
			@Override
			public void Event(String response) {
		
				// The news check runs for every response, before the result is examined.
				new News(context).CheckNews();
				
				Cuc.Dialogs().HideProgressDialog();
				
				if(response.equals(HttpRequest.RESULT_NOTAUTH)){
					Cuc.Dialogs().ShowOkDialog(context.getString(R.string.daily_bonus_notauth));
				}else if(response.equals(HttpRequest.RESULT_BONUS)){
					
					long currentTime = System.currentTimeMillis() / 1000L;
					
					Cuc.Prefs().PutLong("bonus-time", currentTime);
					Cuc.GetData().money.Add(500);
					Cuc.GetLobby().StartBonusTimer(BONUS_INTERVAL);
					
					Cuc.Dialogs().ShowOkDialog(context.getString(R.string.daily_bonus_ok));
				}else if(response.equals(HttpRequest.RESULT_FAIL)){
					Cuc.Dialogs().ShowOkDialog(context.getString(R.string.daily_bonus_fail));
				}else{
					// Any response other than the three known constants lands here.
					Cuc.Dialogs().ShowOkDialog(context.getString(R.string.daily_bonus_error));
				}
			}
		});
		
	}

	

}
