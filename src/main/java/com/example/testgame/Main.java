/*
 * Shows the game with a banner ad at the bottom. It hides the title bar, builds a RelativeLayout
 * holding a GameView and an AdView, and loads an ad. The layout then replaces the GameView that
 * was set as content first.
 */
package com.example.testgame;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Main extends Activity {
    private AdView adView;
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private static final String TAG = Main.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new GameView(this));
        
    
        // Create an ad.
        adView = new AdView(this, AdSize.SMART_BANNER, MY_AD_UNIT_ID);
        
        // Place the ad at the bottom of the screen, over the game view.
        RelativeLayout.LayoutParams lp =
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adView.setLayoutParams(lp);
		RelativeLayout layout = new RelativeLayout(this);
		GameView aView = new GameView(this);
		layout.addView(aView);
		layout.addView(adView);
        // Initiate a generic request to load it with an ad.
        AdRequest request = new AdRequest();
        adView.loadAd(request);
        setContentView(layout);
        Log.d(TAG, "View added");
    }
}
