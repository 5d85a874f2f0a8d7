/*
 * Checks that a tap on the shutter button saves the camera's bytes unchanged and opens Validation.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void takingThePictureSavesItAndStartsValidation() throws Exception {
		// Deleted first, so that a matching file can only have been written by this click.
		new File(MainActivity.DIR, "photo.jpg").delete();
		MainActivity main = Screens.start();

		main.findViewById(R.id.btn_takepicture).performClick();

		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/photo.jpg")),
				Files.readAllBytes(Paths.get(MainActivity.DIR, "photo.jpg")));
		Screens.startedBy(main, Validation.class);
	}
}
