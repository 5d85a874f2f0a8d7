package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app from its start, as a visitor does, with the camera stand-in's photo. */
final class Screens {

	static MainActivity start() {
		// These statics outlive each test in the same JVM, so every walk resets them first.
		Validation.skinSet.clear();
		TimedActivity.SLEEPING_STATE = false;
		Context context = RuntimeEnvironment.getApplication();
		// a device has a brightness that TimedActivity reads on each screen
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		// Taken from the manifest, so this fails if MainActivity stops being the launcher
		// activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static Validation validation() {
		MainActivity main = start();
		main.findViewById(R.id.btn_takepicture).performClick();
		return next(main, Validation.class);
	}

	static TextColor textColor() {
		Validation validation = validation();
		validation.findViewById(R.id.btn_validpicture).performClick();
		return next(validation, TextColor.class);
	}

	static SplitFace splitFace() {
		TextColor textColor = textColor();
		textColor.findViewById(R.id.btn_blanc).performClick();
		// View id 2 is the step-two button that a colour choice adds.
		textColor.findViewById(2).performClick();
		return next(textColor, SplitFace.class);
	}

	/** Starts the activity that from has just started, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = startedBy(from, type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent startedBy(Activity from, Class<? extends Activity> type) {
		// Each started intent is handed out once; a second call for the same start finds null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The visitor leaves the screen, for the next one or another app, and comes back to it. */
	static void leaveAndReturn(Activity activity) {
		// The calls go straight to the activity, in the order Android uses for leaving and coming
		// back.
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnStop(activity);
		instrumentation.callActivityOnRestart(activity);
		instrumentation.callActivityOnStart(activity);
		instrumentation.callActivityOnResume(activity);
	}

	static Bitmap photo() {
		// Once Validation has saved, this is its turned photo, not the camera's.
		return BitmapFactory.decodeFile(MainActivity.DIR + "/photo.jpg");
	}

	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static int drawableId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
