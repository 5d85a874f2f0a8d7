package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinChangerTest {

	/**
	 * The same formula gives green ceil((12800 + 127 * 0) / 255) = 51 and blue ceil((12800 + 127 *
	 * 255) / 255) = ceil(177.2) = 178.
	 */
	@Test
	public void blendsTheLumaWithTheTargetByTheOpacity() {
		// luma 100 at opacity 128: red 200 gives ceil((12800 + 25400) / 255) = 150
		assertEquals(Color.rgb(150, 51, 178),
				SkinChanger.buildSkinColor3(Color.rgb(100, 100, 100), 200, 0, 255, 128));
		// opacity 255 keeps the luma alone, opacity 0 the target alone
		assertEquals(Color.rgb(100, 100, 100),
				SkinChanger.buildSkinColor3(Color.rgb(100, 100, 100), 200, 0, 255, 255));
		// At opacity 0 red is (0 * 100 + 255 * 200) / 255 = 200, the target exactly.
		assertEquals(Color.rgb(200, 0, 255),
				SkinChanger.buildSkinColor3(Color.rgb(100, 100, 100), 200, 0, 255, 0));
	}
}
