/*
 * Walks to Conclusion by picking the first tone on SplitFace and pressing the view with id 3. It
 * then checks that a touch on a sleeping screen restores full brightness and wakes it, and that
 * the back button empties the skin set and returns to MainActivity.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConclusionTest {

	@Test
	public void aTouchLightsTheScreenAndBackReturnsToTheStart() throws Exception {
		SplitFace splitFace = Screens.splitFace();
		((GridView) splitFace.findViewById(R.id.nuancier)).performItemClick(null, 0, 0);
		splitFace.findViewById(3).performClick();
		Conclusion conclusion = Screens.next(splitFace, Conclusion.class);
		// Forced by hand so that the touch has a sleeping screen to wake.
		TimedActivity.SLEEPING_STATE = true;

		long now = SystemClock.uptimeMillis();
		// Sent through dispatchTouchEvent so that the activity's own touch handling runs, as for a
		// real finger.
		conclusion.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));

		// Screens.start set the brightness to 120, so 255 can only come from the touch.
		assertEquals(255, Settings.System.getInt(conclusion.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS));
		assertFalse(TimedActivity.SLEEPING_STATE);

		conclusion.findViewById(R.id.btn_retour).performClick();

		assertTrue(Validation.skinSet.isEmpty());
		Screens.startedBy(conclusion, MainActivity.class);
	}
}
