/*
 * Schedules the repeating NotifAlarmReceiver broadcast when the service is created and cancels it
 * when the service is destroyed; onBind returns null, so the service is only started, not bound.
 */
package com.synoza.os.notif;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class NotifService extends Service
{
  /**
   * 259200000 ms is three days; the int product stays below Integer.MAX_VALUE, so it does not
   * overflow before it is widened to long.
   */
  private static final long DELAY = 3 * 24 * 60 * 60 * 1000;
  
  private Context context = null;
  private AlarmManager alarmManager = null;
  
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
  
  @Override  
  public void  onCreate()
  {    
    super.onCreate();
    
    context = this;
    
    try{
      StartAlarmReceiver();
    }catch(Exception ex){}
  }

  private void StartAlarmReceiver()
  {
    Intent intent = new Intent(this, NotifAlarmReceiver.class);
    
    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
    
    // First run tomorrow at 4 AM
    GregorianCalendar now = new GregorianCalendar();    
    GregorianCalendar timeToStart = new GregorianCalendar();    
    // Calendar.HOUR is the 12-hour field, so AM is set first to make hour 4 mean 4 AM. At 15:30 on
    // the 10th, this gives 04:00 on the 11th, 12.5 hours ahead.
    timeToStart.set(Calendar.AM_PM, Calendar.AM);
    timeToStart.add(Calendar.DAY_OF_MONTH, 1);
    timeToStart.set(Calendar.HOUR, 4);
    timeToStart.set(Calendar.MINUTE, 0);
    timeToStart.set(Calendar.SECOND, 0);
    
    long start = timeToStart.getTimeInMillis() - now.getTimeInMillis();
            
    alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);    
    // The wall-clock gap is added to elapsedRealtime because ELAPSED_REALTIME counts from boot;
    // after the first run the alarm repeats every three days.
    alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + start, DELAY, sender);    
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    
    if(alarmManager != null){
      
      Intent intent = new Intent(this, NotifAlarmReceiver.class);
      // An equal Intent with the same request code matches the PendingIntent that was registered,
      // so cancel removes that alarm.
      PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
      
      alarmManager.cancel(sender);
    }    
  }
}
