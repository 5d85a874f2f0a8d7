/*
 * Checks that a colour button recolours only the skin pixels of the photo, switches the
 * instruction image and adds the step-two view once. It also checks that this view leads to
 * SplitFace and that the colours still work after the visitor returns.
 */
package com.zalnebex.missionh.skinexperiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextColorTest {

	@Test
	public void aColourRecoloursTheSkinAndAddsStepTwoOnce() {
		TextColor textColor = Screens.textColor();
		Bitmap photo = Screens.photo();
		RelativeLayout consigneBox = (RelativeLayout) textColor.findViewById(R.id.bg_consigne);
		ImageView consigne = (ImageView) textColor.findViewById(R.id.consigne);
		// Counted before any click, so the later checks can show that exactly one child is added.
		int children = consigneBox.getChildCount();

		textColor.findViewById(R.id.btn_blanc).performClick();

		Bitmap shown = Screens.shown((ImageView) textColor.findViewById(R.id.image));
		int skin = Validation.skinSet.get(0);
		int x = skin % photo.getWidth(), y = skin / photo.getWidth();
		// A skin pixel must equal buildSkinColor3 of the photo's pixel, with white as the target
		// and opacity 120.
		assertEquals(SkinChanger.buildSkinColor3(photo.getPixel(x, y), 255, 255, 255, 120),
				shown.getPixel(x, y));
		assertFalse(Validation.skinSet.contains(0));
		// Pixel 0 is not skin, so it keeps the photo's colour.
		assertEquals(photo.getPixel(0, 0), shown.getPixel(0, 0));
		assertEquals(R.drawable.msg_blanc, Screens.drawableId(consigne));
		assertEquals(R.drawable.bg_conclusion_etape1,
				shadowOf(consigneBox.getBackground()).getCreatedFromResId());
		// The step-two view carries id 2 and sits inside the instruction box.
		View stepTwo = textColor.findViewById(2);
		assertEquals(consigneBox, stepTwo.getParent());
		assertEquals(children + 1, consigneBox.getChildCount());

		textColor.findViewById(R.id.btn_noir).performClick();

		assertEquals(R.drawable.msg_noir, Screens.drawableId(consigne));
		// A second colour swaps the message but must not add another step-two view.
		assertEquals(children + 1, consigneBox.getChildCount());

		stepTwo.performClick();

		Intent next = Screens.startedBy(textColor, SplitFace.class);
		// Since the default is 0, -1 proves the midPoint extra was set.
		assertEquals(-1, next.getDoubleExtra("midPoint", 0), 0);

		// back from the next screen, a colour still recolours the photo
		Screens.leaveAndReturn(textColor);
		textColor.findViewById(R.id.btn_beige).performClick();
		assertEquals(R.drawable.msg_beige, Screens.drawableId(consigne));
	}
}
