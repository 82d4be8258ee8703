/*
 * Signs in to Facebook with the SDK's authorize flow, then opens a "feed" dialog filled from
 * Params. Completing or cancelling either step finishes the activity. An error shows an alert
 * whose Ok button finishes it. onActivityResult passes results to authorizeCallback so that a
 * sign-in done in another activity can complete. The return button just finishes.
 */
package com.synoza.os.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.synoza.os.great_slots.R;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class FacebookShareActivity extends Activity
{
  /**
   * Inside the anonymous listeners, "this" is the listener, so the feed dialog needs this
   * reference to the activity.
   */
  private FacebookShareActivity self = null;
  private Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
  
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
    
    self = this;
    setContentView(com.synoza.os.great_slots.R.layout.share);
    
    final Button button = (Button) findViewById(com.synoza.os.great_slots.R.id.return_button);
            
    button.setOnClickListener(new Button.OnClickListener() 
    {
      public void onClick(View v)
      {
        finish();
      }
    });
    
    facebook.authorize(this, new Facebook.DialogListener() {
      @Override
      public void onComplete(Bundle values)
      {
          Bundle par = new Bundle();
          par.putString("link", Params.MARKET_APP_PAGE);
          par.putString("caption", Params.CAPTION);

          // MESSAGE and PICTURE are mutable statics that start empty, so they must be set before
          // this activity starts or the post goes out without them.
          par.putString("description", Params.MESSAGE);
          par.putString("picture", Params.PICTURE);
     
          facebook.dialog(self, "feed", par, new Facebook.DialogListener(){
            @Override
            public void onFacebookError(FacebookError e)
            {   
              Gdx.app.log("SHARE", "Post OnFacebookError: " + e.getMessage());            
              ShowErrorMessage("Error");              
            }
            @Override
            public void onError(DialogError e)
            {
              Gdx.app.log("SHARE", "Post OnError: " + e.getMessage());              
              ShowErrorMessage("Error");              
            }

            @Override
            public void onComplete(Bundle values)
            {
              finish();
            }

            @Override
            public void onCancel()
            {
              finish();
            } });
        }

        @Override
        public void onFacebookError(FacebookError e) 
        {
          Gdx.app.log("SHARE", "OnFacebookError: " + e.getMessage());          
          ShowErrorMessage("Error");          
        }
        @Override
        public void onError(DialogError e)
        {          
          ShowErrorMessage("Error");
        }
        @Override
        public void onCancel()
        {
          finish();
        }
      });
  }
  
    
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    facebook.authorizeCallback(requestCode, resultCode, data);
  }
  
  private void ShowErrorMessage(String info)
  {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        
    alertDialog.setMessage(info);
    // Dismissing with Back skips the Ok listener, so the activity stays open behind the closed
    // alert.
    alertDialog.setCancelable(true);
    
    alertDialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    
    AlertDialog alert = alertDialog.create();
    alert.show();
  }
}
