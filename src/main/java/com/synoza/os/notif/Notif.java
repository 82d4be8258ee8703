/*
 * Posts a status-bar notification with the app icon, timestamped now. Tapping it opens either the
 * app's store page (runMarket true) or GreatSlotsActivity. The caller picks the id: News uses 0
 * and the alarm receiver uses 1.
 */
package com.synoza.os.notif;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.synoza.os.great_slots.GreatSlotsActivity;
import com.synoza.os.great_slots.R;

public class Notif{
  public static void SendNotif(Context context, int id, CharSequence ticker, CharSequence title, String message, boolean runMarket){
    int icon = R.drawable.icon;
    long when = System.currentTimeMillis();              
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);              
        
    Intent notifIntent;
    if(runMarket){
      notifIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.synoza.os.great_slots"));
    }else{
      notifIntent = new Intent(context, GreatSlotsActivity.class);
    }

    PendingIntent intent = PendingIntent.getActivity(context, 0, notifIntent, 0);
      
    Notification notif = new Notification.Builder(context).setSmallIcon(icon).setTicker(ticker).setWhen(when).setContentTitle(title).setContentText(message).setContentIntent(intent).build();
    
    // Notifying with an id that is already shown replaces that notification instead of adding
    // another one.
    nm.notify(id, notif);
  }
}
