package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplitFaceTest {

	@Test
	public void aToneShowsThePortraitThenValidateOrRedo() {
		SplitFace splitFace = Screens.splitFace();
		GridView chart = (GridView) splitFace.findViewById(R.id.nuancier);
		// The chart holds 66 tones, and the last one, position 65, is drawn from bouton_453420.
		assertEquals(66, chart.getAdapter().getCount());
		assertEquals(R.drawable.bouton_453420,
				Screens.drawableId((ImageView) chart.getAdapter().getView(65, null, chart)));
		Bitmap photo = Screens.photo();

		// Picking tone 5 builds the split portrait and closes the chart.
		chart.performItemClick(null, 5, 0);

		assertNull(splitFace.findViewById(R.id.box_nuancier));
		RelativeLayout fond = (RelativeLayout) splitFace.findViewById(R.id.fond);
		// The portrait is the last child added to fond.
		Bitmap portrait = Screens.shown((ImageView) fond.getChildAt(fond.getChildCount() - 1));
		int skin = Validation.skinSet.get(0);
		// Each skinSet entry is a pixel index y * width + x into the photo, so it is split back
		// into its coordinates here.
		int x = skin % photo.getWidth(), y = skin / photo.getWidth();
		// Skin pixels keep the photo's colour, while pixel 0, which is not skin, takes the chosen
		// tone.
		assertEquals(photo.getPixel(x, y), portrait.getPixel(x, y));
		assertFalse(Validation.skinSet.contains(0));
		// Full alpha is ORed in, since a bitmap pixel is compared against the tone's stored value.
		assertEquals(0xff000000 | Nuancier.color[5], portrait.getPixel(0, 0));
		assertNotNull(splitFace.findViewById(3));

		splitFace.findViewById(3).performClick();
		Screens.startedBy(splitFace, Conclusion.class);
		// back from the conclusion, the portrait is still there to draw
		Screens.leaveAndReturn(splitFace);
		// Returning from Conclusion must not leave the shown bitmap recycled.
		assertFalse(portrait.isRecycled());
		splitFace.findViewById(4).performClick();
		Intent redo = Screens.startedBy(splitFace, SplitFace.class);
		// getDoubleExtra falls back to 0 here, so -1 shows that the extra was actually sent.
		assertEquals(-1, redo.getDoubleExtra("midPoint", 0), 0);
	}
}
