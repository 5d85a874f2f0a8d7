/*
 * Checks the ShowTrombinoscope grid of 36 tiles. With a selected tone, one tile shows the
 * visitor's photo and the others show resource pictures; without one, every tile is a resource
 * portrait. The photo tile must survive leaving the screen and coming back.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrombinoscopeTest {

	/**
	 * Walks to Validation first, so that the photo and the skin set exist before the grid is
	 * built.
	 */
	private static ShowTrombinoscope show(Intent intent) {
		Screens.validation();
		return Robolectric.buildActivity(ShowTrombinoscope.class, intent).setup().get();
	}

	/**
	 * Tiles are made straight from the adapter, so no layout pass is needed.
	 */
	private static ImageView tile(ShowTrombinoscope activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.trombinoscope);
		return (ImageView) grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void theSelectedToneShowsThePhoto() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTrombinoscope.class);
		ShowTrombinoscope activity = show(intent.putExtra("selectedColor", Nuancier.color[2]));

		GridView grid = (GridView) activity.findViewById(R.id.trombinoscope);
		assertEquals(36, grid.getAdapter().getCount());
		// Tile 2, matching Nuancier.color[2], shows the activity's own bitmap instance, not a
		// copy.
		assertSame(activity.bm, Screens.shown(tile(activity, 2)));
		assertEquals(R.drawable.trombine_f4f2f5, Screens.drawableId(tile(activity, 0)));

		// left and come back to, the grid still draws the photo
		Screens.leaveAndReturn(activity);
		// The bitmap must not be recycled by the pause and stop of leaveAndReturn.
		assertFalse(Screens.shown(tile(activity, 2)).isRecycled());
	}

	@Test
	public void withoutASelectedToneEveryTileIsAPortrait() {
		ShowTrombinoscope activity = show(
				new Intent(RuntimeEnvironment.getApplication(), ShowTrombinoscope.class));

		for (int i = 0; i < 36; i++) {
			// A drawable id of 0 means the tile was not made from a resource, so every tile must
			// have a non-zero id.
			assertNotEquals(0, Screens.drawableId(tile(activity, i)));
		}
	}
}
