/*
 * Checks SkinDetector on typical and very light skin, then checks that the combined test rejects a
 * colour as soon as one of its four tests (colour bounds, chrominance, YUV, hue) rejects it.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinDetectorTest {

	@Test
	public void skinColoursPass() {
		assertTrue(SkinDetector.test(Color.rgb(230, 170, 145)));
		// very light skin passes through the second colour bound
		assertTrue(SkinDetector.test(Color.rgb(224, 211, 203)));
	}

	@Test
	public void aColourFailingOneTestIsNotSkin() {
		// each colour passes the three other tests
		assertFalse(SkinDetector.testColorBounds(95, 60, 45));
		// Each sample is checked twice: once against the single test it fails, then against the
		// combined test.
		assertFalse(SkinDetector.test(Color.rgb(95, 60, 45)));
		assertFalse(SkinDetector.testChrominance(200, 105, 45));
		assertFalse(SkinDetector.test(Color.rgb(200, 105, 45)));
		assertFalse(SkinDetector.testYUV(215, 100, 80));
		assertFalse(SkinDetector.test(Color.rgb(215, 100, 80)));
		assertFalse(SkinDetector.testHue(190, 170, 150));
		assertFalse(SkinDetector.test(Color.rgb(190, 170, 150)));
	}
}
