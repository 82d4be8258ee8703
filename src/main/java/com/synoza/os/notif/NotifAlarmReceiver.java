/*
 * Runs when NotifService's repeating alarm fires. It reads "bonus-time" from the "great_slots"
 * preferences and, once three days have passed, posts the daily-bonus notification with id 1,
 * which opens the game. Any exception is swallowed.
 */
package com.synoza.os.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.synoza.os.great_slots.R;

public class NotifAlarmReceiver extends BroadcastReceiver
{  
  @Override
  public void onReceive(Context context, Intent intent)
  {    
    Log.i("NOTIF", "NotifAlarmReceiver");   
    try{
      Process(context);
    }catch(Exception ex){}
  }
 
  private void Process(Context context)
  { 
    SharedPreferences sp = context.getSharedPreferences("great_slots", Context.MODE_PRIVATE);    

    if(CheckBonus(sp)){
      Notif.SendNotif(context, 1, News.TICKER, News.TITLE, context.getString(R.string.get_daily_bonus), false);
    }
  }

  private boolean CheckBonus(SharedPreferences sp)
  {
    // DELAY is 259200 seconds. Because now is converted to seconds, "bonus-time" is compared as
    // epoch seconds. With last equal to now minus 259200, delta is 0 and the notification is sent;
    // a missing key gives last 0, so it is always sent.
    final long DELAY = 3 * 24 * 60 * 60;
    
    long last = sp.getLong("bonus-time", 0);    
    long now = System.currentTimeMillis() / 1000;    
    long delta = DELAY - (now - last);
    
    return delta <= 0;
  }
}
