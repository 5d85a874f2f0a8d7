/*
 * Shows a full-screen closing screen that keeps the display on and switches system brightness to
 * manual mode when created. Any touch sets brightness to full and clears the shared sleeping flag
 * in TimedActivity. The back action empties the shared Validation skin set before returning to
 * MainActivity.
 */
package com.zalnebex.missionh.skinexperiments;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Conclusion extends TimedActivity {

	private ContentResolver cResolver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		cResolver = getContentResolver();
		// Manual mode is set first so that the SCREEN_BRIGHTNESS value written on touch takes
		// effect instead of automatic brightness.
		Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		
		setContentView(R.layout.conclusion);

	}

	/**
	 * Détection d'un événement sur l'écran
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		Settings.System
				.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 255);

		TimedActivity.SLEEPING_STATE = false;
		
		return true;
	}

	
	public void back(View v) {
		Validation.skinSet.clear();
		
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		// CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
		// returning does not stack another copy on top of this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}
}
