/*
 * Checks dp to px conversion at hdpi, where the density is 1.5, so 10 dp becomes 15 px.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MeasureConverterTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void convertsAtDensityOneAndAHalf() {
		assertEquals(15, MeasureConverter.dp2px(RuntimeEnvironment.getApplication(), 10));
	}
}
