package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

	@Test
	public void showsTheTurnedPhotoWithItsSkinTintedAndSavesIt() {
		Validation validation = Screens.validation();

		// the 160x120 photo is shown turned, as 120x160
		Bitmap shown = Screens.shown((ImageView) validation.findViewById(R.id.image));
		assertEquals(120, shown.getWidth());
		assertEquals(160, shown.getHeight());
		// the oval's centre is skin and tinted blue; the corner is not skin and keeps its colour
		int centre = 80 * 120 + 60;
		// skinSet holds row-major indexes on the turned width: 80 * 120 + 60 = 9660 is pixel (60,
		// 80).
		assertTrue(Validation.skinSet.contains(centre));
		assertFalse(Validation.skinSet.contains(0));
		int tinted = shown.getPixel(60, 80);
		assertTrue(Color.blue(tinted) > Color.red(tinted));
		assertFalse(SkinDetector.test(shown.getPixel(0, 0)));

		// made anew, as on turning the device, the screen finds the same skin once
		int skin = Validation.skinSet.size();
		// skinSet is static and shared by every Validation, so a second instance must not add
		// duplicates.
		Robolectric.buildActivity(Validation.class).setup();
		assertEquals(skin, Validation.skinSet.size());

		validation.findViewById(R.id.btn_validpicture).performClick();

		// Validating saves the turned photo over the camera's, now 120 wide.
		assertEquals(120, Screens.photo().getWidth());
		Intent next = Screens.startedBy(validation, TextColor.class);
		assertEquals(-1, next.getDoubleExtra("midPoint", 0), 0);

		// back from the next screen, the photo is validated again
		Screens.leaveAndReturn(validation);
		validation.findViewById(R.id.btn_validpicture).performClick();
		Screens.startedBy(validation, TextColor.class);
	}

	@Test
	public void retryAndHomeEmptyTheSkinSetAndReturnToTheStart() {
		// Both buttons must empty the set and go back to MainActivity.
		for (int button : new int[] { R.id.btn_cancelpicture, R.id.btn_home }) {
			Validation validation = Screens.validation();
			assertFalse(Validation.skinSet.isEmpty());

			validation.findViewById(button).performClick();

			assertTrue(Validation.skinSet.isEmpty());
			Screens.startedBy(validation, MainActivity.class);
		}
	}
}
