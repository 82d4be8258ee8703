/*
 * Holds the constants and mutable statics that FacebookShareActivity reads when it builds the feed
 * post; facebookOkHandler stays null until SetHandlers is called.
 */
package com.synoza.os.share;

import android.os.Handler;

public class Params
{
  public static final String CAPTION = "Great Slots";
  public static final String MARKET_APP_PAGE = "https://play.google.com/store/apps/details?id=com.synoza.os.great_slots";
  
  public static String MESSAGE = "";
  public static String PICTURE = "";  
  
  public static Handler facebookOkHandler = null;
  
  public static void SetHandlers(Handler facebook){    
    facebookOkHandler = facebook;
  }  
}
