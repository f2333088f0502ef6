/*
 * Hosts the game on Android. onCreate chooses the language and sets a logical screen size from the
 * display density. It then starts the Director on the splash scene, builds the Game and configures
 * the chartboost object. A banner bar holding an AdMob view and a red X button is built, shown and
 * hidden only through handler messages that dispatchMessage reads by code: 2 builds it hidden, 10
 * shows it and 9 hides it. Back or exit shows a waiting message and starts ExitDelayTask, which
 * calls exitApp after six seconds.
 */
package billiards.app;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import billiards.app.core.Game;
import billiards.app.core.Settings;

import com.chartboost.sdk.n;
import com.chartboost.sdk.q;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import j2droid.activity.J2DroidActivity;

import java.util.Locale;

import org.j2droid.core.Director;
import org.j2droid.core.anim.AnimationManager;

public class CapcupActivity extends J2DroidActivity {
	/**
	 * The handler.
	 */
	Handler handler = new MessageHandler(this);
	public static CapcupActivity instance;
	/**
	 * Guards exit so that repeated calls during the delay do nothing; ExitDelayTask clears it
	 * after exitApp.
	 */
	public static boolean exiting;
	
    private static RelativeLayout.LayoutParams layoutParams;
    private static LinearLayout adContainer;
    public static AdView adView;
    private static Button exitButton;
    public static n chartboost;
    Game game;
    
    /**
     * Queues code 10 rather than touching the view, so the bar changes on the handler's thread.
     * obj carries gameScene, but dispatchMessage reads only what.
     */
    static public void showAd() {
    	Message msg = new Message();
		msg.what = 10;
		msg.obj = Game.gameScene;
		instance.handler.sendMessage(msg);
    }
    
    static public void exit() {
    	if(!exiting) {
	    	exiting = true;
	    	chartboost.e();
	    	showMessage(chinese ? "退出等待中......" : "Exiting......");
	    	new Thread(new ExitDelayTask()).start();
    	}
    }
	
	/**
	 * Codes 9 and 10 dereference adContainer, which only code 2 creates, so code 2 must be handled
	 * first; onCreate queues it before anything else.
	 */
	protected final void dispatchMessage(final Message msg) {
		switch (msg.what) {
			// show the ad bar
			case 10:
				adContainer.setVisibility(View.VISIBLE);
				break;
			// hide the ad bar
			case 9:
				adContainer.setVisibility(View.GONE);
				break;
			// build the ad bar, hidden at first
			case 2:
				adContainer = new LinearLayout(instance);
				adContainer.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adContainer.setLayoutParams(layoutParams);
				adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
				AdRequest ar = new AdRequest();
				ar.addTestDevice(AdRequest.TEST_EMULATOR);
				adView.loadAd(ar);
				layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				adView.setLayoutParams(layoutParams);
				adContainer.addView(adView);
				exitButton = new Button(instance);
				exitButton.setTextColor(Color.RED);
				exitButton.setText("X");
				layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				exitButton.setLayoutParams(layoutParams);
				exitButton.setOnClickListener(new ExitButtonListener(this));
				adContainer.addView(exitButton);
				layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// addContentView adds the bar over the existing content instead of replacing it,
				// and GONE keeps it hidden and out of layout until code 10 arrives.
				instance.addContentView(adContainer, layoutParams);
				adContainer.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		if(game == null) {
			AnimationManager.init(20);
			Locale locale = Locale.getDefault();
			String lang = locale.getLanguage();
			// Only the language code is compared, so zh_CN and zh_TW both give Chinese text; every
			// other language falls back to English.
			if(lang.equals("zh")) {
				Game.language = "zh";
				Game.chinese = true;
				chinese = true;
			} else {
				Game.language = "en";
				Game.chinese = false;
				chinese = false;
			}
			
			// A density of 160 gives 480x320, while 240 and 320 enable high resolution at 800x480;
			// any other density sets no size here.
			switch(Director.getDensityDpi()) {
			case 160:
				Director.getInstance().setScreenSize(480, 320);
				break;
			case 240:
			case 320:
				Director.enableHighResolution();
				Director.getInstance().setScreenSize(800, 480);
			}
			
			Director.getInstance().initialize();
			game = new Game();
			Director.getInstance().setScene(Game.splashScene);
			Director.getInstance().start();
			Director.getInstance().debug = false;
			
			// The message is handled only after onCreate returns and the looper reaches it, so the
			// ad bar does not exist yet when this method finishes.
			Message msg = new Message();
			msg.what = 2;
			msg.obj = Game.gameScene;
			instance.handler.sendMessage(msg);
			
			chartboost = n.a(this);
			chartboost.a(chartboostListener);
			
			Configuration configuration = getResources().getConfiguration();
			
			// Any other orientation sets no id or signature before chartboost.d().
			if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				chartboost.a(Settings.LANDSCAPE_APP_ID);
				chartboost.b(Settings.LANDSCAPE_APP_SIGNATURE);
			} else if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				chartboost.a(Settings.PORTRAIT_APP_ID);
				chartboost.b(Settings.PORTRAIT_APP_SIGNATURE);
			}
			
			chartboost.d();
		}
	}
	
	@Override
	protected void onDestroy() {
		if(adView != null)
			adView.destroy();
		if(exitButton != null)
			exitButton.destroyDrawingCache();
		super.onDestroy();
	}
	
	private q chartboostListener = new ChartboostListener(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // A repeat count of 0 reacts to the first press and not to auto-repeat while the key is
		 // held. The key still goes to super, whose result is returned.
		 if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 exit();
		 }
		return super.onKeyDown(keyCode, event);
	}
}
