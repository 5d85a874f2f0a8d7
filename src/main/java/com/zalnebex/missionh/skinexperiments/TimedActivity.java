/*
 * Base class for the app's screens: it sends the user back to MainActivity after 30 seconds
 * without input. onResume and every onUserInteraction call resetTimer, which cancels this
 * activity's callback on the shared static handler and posts it again; onStop cancels it. When the
 * callback runs, unless SLEEPING_STATE is set, it clears Validation.skinSet, sets the system
 * brightness to 0 and starts MainActivity with the CLEAR_TOP and NEW_TASK flags.
 */
package com.zalnebex.missionh.skinexperiments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

public class TimedActivity extends Activity {

	/**
	 * In milliseconds, as postDelayed reads it, so 30000 means 30 seconds of inactivity.
	 */
	public static final long RESET_TIMEOUT = 30000L;

	/**
	 * The field is static, so it holds the value read by the most recent onCreate of any subclass,
	 * and it stays 0 if the setting is not found.
	 */
	public static int BRIGHTNESS; //memorise la luminosite
	public static boolean SLEEPING_STATE = false;
	
	private ContentResolver cResolver; //gere la luminosite

	public static Handler appResetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	private Runnable appResetCallback = new Runnable() {
		@Override
		public void run() {
			if (!SLEEPING_STATE) {
				// RAZ skinSet()
				Validation.skinSet.clear();
				
				// eteint l'ecran
				android.provider.Settings.System.putInt ( cResolver,
                        android.provider.Settings.System.SCREEN_BRIGHTNESS,
                        0 ) ;
				// back to the main menu
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			    // semble supprimer tous les Activity de la pile...
			    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//obtient la luminosite initiale
	    cResolver = getContentResolver();
	    try {
	    	//  mémorise luminosite courante 
	    	BRIGHTNESS = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
			
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void resetTimer() {
		// Removing first keeps at most one pending reset for this activity, so each interaction
		// moves the deadline 30 seconds later instead of adding another callback.
		appResetHandler.removeCallbacks(appResetCallback);
		appResetHandler.postDelayed(appResetCallback, RESET_TIMEOUT);
	}

	public void stopTimer() {
		appResetHandler.removeCallbacks(appResetCallback);
	}

	@Override
	public void onUserInteraction() {
		resetTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		resetTimer();
	}

	@Override
	public void onStop() {
		super.onStop();
		stopTimer();
	}
}
