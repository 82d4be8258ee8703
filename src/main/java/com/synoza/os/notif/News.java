/*
 * Checks a news server in the background and shows a news dialog when the server's news number is
 * newer than the one stored in the "great_slots" preferences and above a fixed floor. CheckNews
 * reads the device language and the last-seen number, then starts CheckServer. CheckServer reads a
 * number line and a text line off the UI thread, and onPostExecute saves the new number before
 * calling ShowNewsDialog. Closing the dialog also posts the text as a notification through Notif.
 * Since CheckServer is an AsyncTask, CheckNews must be called on the UI thread.
 */
package com.synoza.os.notif;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.synoza.great_slots.Cuc;
import com.synoza.os.great_slots.R;
import com.synoza.resource.strings.Strings;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class News
{
  /**
   * Acts as a floor: a server number of 16 or less is never shown, whatever number is stored. With
   * a stored 0, a server number of 16 is dropped and 17 is shown.
   */
  private static final int NEWS_NUMBER = 16;
  private static final String PARAM_NEWS_NUMBER = "news_number";
  private static final String UPDATE_URL = "http://news-server.example/news?lang=";
  
  public static final CharSequence TICKER = "Great Slots!";
  public static final CharSequence TITLE = "Great Slots.";
  
  private Activity context = null;
  
  public News(Activity context){
    this.context = context;
  }

  public void CheckNews()
  {    
    SharedPreferences prefs = context.getSharedPreferences("great_slots", Context.MODE_PRIVATE);
    String lang = context.getResources().getConfiguration().locale.getLanguage();
    
    lang = Strings.CheckLanguageSupport(lang);   
    // Defaults to 0 when no news has been seen, so the first news shown is any number above the
    // floor.
    long newsNumber = prefs.getLong(News.PARAM_NEWS_NUMBER, 0);    
    Log.i("DEBUG", "Try check server: "+lang);    
    new CheckServer(context, lang, newsNumber, prefs).execute();
  }
  
  public void ShowNewsDialog(final String news)
  { 
    final Dialog dialog = new Dialog(context, R.style.CucBannerDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.google_play_dialog);
    
    Button goButton = (Button) dialog.findViewById(R.id.go_button);
    Button closeButton = (Button) dialog.findViewById(R.id.close_button);
    
    TextView header = (TextView) dialog.findViewById (R.id.news);
    header.setSingleLine(false);
    header.setText(news);
    
    goButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try{
          dialog.dismiss();
          Cuc.Market().GoToAppPage();
        } catch (Exception ex) { }    
      }
    });
    
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try{
          dialog.dismiss();
          // The notification uses id 0 and runMarket true, so tapping it opens the store page, and
          // each later news notification replaces the earlier one.
          SendNewsNotif(context, news);      
        } catch (Exception ex) { }    
      }
    });
    
    dialog.show();
  }
      
  private void SendNewsNotif(Context context, String news)
  {
    Notif.SendNotif(context, 0, News.TICKER, News.TITLE, news, true);
  }  
  
  private class CheckServer extends AsyncTask<Void, Void, String> 
  {
    private Context context;
    private String lang;
    private long newsNumber;
    private SharedPreferences prefs;
    private long currentNewsNumber;
    
    public CheckServer(Context context, String lang, long newsNumber, SharedPreferences prefs)
    {
      this.context = context;
      this.lang = lang;
      this.newsNumber = newsNumber;
      this.prefs = prefs;
    }

    @Override
    protected String doInBackground(Void... params)
    {
      String result = "";
      
      try
      {
        DefaultHttpClient hc = new DefaultHttpClient();
        
        // The system property "great_slots.news_url" can replace the base URL; the language code
        // is appended as is, so "en" gives the base followed by "en".
        HttpGet request = new HttpGet(System.getProperty("great_slots.news_url", UPDATE_URL)+lang);
        
        HttpResponse rp = hc.execute(request);
                
        BufferedReader rd = new BufferedReader(new InputStreamReader(rp.getEntity().getContent()));
        
        // First line holds the news number, second line the news text
        String number = rd.readLine();
      
        // This is null when the response has only one line; the check below then treats it as no
        // news.
        result = rd.readLine();
        rd.close();
        
        // If parsing fails, an exception is thrown and currentNewsNumber stays 0, which fails the
        // floor test below, so any text already read is dropped.
        currentNewsNumber = Integer.parseInt(number);
      }
      catch(Exception ex)
      {
        Log.i("DEBUG", "News ex: "+ex.getMessage());
      }

      Log.i("DEBUG", "Numbers: "+currentNewsNumber+" "+newsNumber);
      
      // All four tests must pass. With a stored 20, a server number of 21 and the text "Hi", the
      // news is returned and 21 is kept; a server number of 20 returns null.
      if (currentNewsNumber > newsNumber && currentNewsNumber > News.NEWS_NUMBER && result != null && result.length() > 0) {
        // Only the field is updated here; the number is written to preferences in onPostExecute.
        newsNumber = currentNewsNumber;
      } else {
        result = null;
      }      
      return result;
    }

    @Override
    protected void onPostExecute(String news)
    {
      if (news != null) {        
        try{
          // The number is committed before the dialog is built, so this news is not offered again
          // even if showing the dialog throws.
          prefs.edit().putLong(News.PARAM_NEWS_NUMBER, newsNumber).commit();          
          ShowNewsDialog(news);
        } catch (Exception ex) {
          Log.i("DEBUG", "News::onPostExecute ex: "+ex.getMessage());
        }        
      }
    }
  }
}
