/*
 * Checks the idle timer: a touch restarts the 30 second count, and only once the count runs out
 * does the screen darken and return to MainActivity.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedActivityTest {

	@Test
	public void thirtySecondsWithoutInteractionDarkenAndReturnToTheStart() throws Exception {
		Validation validation = Screens.validation();

		// 29 seconds is just under the limit, so nothing happens yet.
		shadowOf(Looper.getMainLooper()).idleFor(29, TimeUnit.SECONDS);
		long now = SystemClock.uptimeMillis();
		validation.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The touch restarted the timer, so 29 more seconds, 58 in all, still start nothing.
		shadowOf(Looper.getMainLooper()).idleFor(29, TimeUnit.SECONDS);
		assertNull(shadowOf(validation).getNextStartedActivity());

		// Two more seconds make 31 since the touch, which passes the 30 second limit.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

		Screens.startedBy(validation, MainActivity.class);
		assertTrue(Validation.skinSet.isEmpty());
		// Screens.start set the brightness to 120, so 0 shows that the screen was darkened.
		assertEquals(0, Settings.System.getInt(validation.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS));
	}
}
