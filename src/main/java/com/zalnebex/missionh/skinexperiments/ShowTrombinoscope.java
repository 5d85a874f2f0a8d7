package com.zalnebex.missionh.skinexperiments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import java.util.Arrays;

/**
 * This activity shows the trombinoscope of skin tones, with the user's photo
 * in place of the selected tone.
 */
public class ShowTrombinoscope extends TimedActivity {
	/**
	 * Decoded in onCreate and recycled in onDestroy or goHome; the adapter draws this same bitmap,
	 * so it must not be used after recycling.
	 */
	Bitmap bm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.trombinoscope);

		Intent intent = getIntent();
		// Defaults to white when the extra is absent; if that value is not in Nuancier.color, no
		// tile is replaced by the photo.
		final int selectedColor = intent.getIntExtra("selectedColor",
				Color.WHITE);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPreferQualityOverSpeed = true;
		// The result is null when the file is missing or cannot be decoded; the selected tile then
		// shows no image.
		bm = BitmapFactory.decodeFile(MainActivity.DIR + "/photo.jpg", options);

		GridView trombinoscope = (GridView) findViewById(R.id.trombinoscope);
		Trombinoscope trombinoscopeAdapter = new Trombinoscope(this,
				selectedColor, bm);
		trombinoscope.setAdapter(trombinoscopeAdapter);

		// The index is -1 when the color is not in Nuancier.color; setSelection then receives -1.
		int idx = Arrays.asList(Nuancier.color).indexOf(selectedColor);
		// past the first six tones, select three items earlier
		if (idx >= 6) {
			// For example, tone 10 selects item 7, so the chosen face is not scrolled to the very
			// top.
			idx -= 3;
		}
		trombinoscope.setSelection(idx);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// Recycled only here, since it is decoded only in onCreate and the grid draws it again
		// when the activity restarts.
		if (bm != null) {
			bm.recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle mySavedInstanceState) {
		super.onSaveInstanceState(mySavedInstanceState);
	}

	public void goHome(View view) {
		// Clears the shared skin selection before returning to the main screen, which is brought
		// to the front instead of stacked.
		Validation.skinSet.clear();
		if (bm != null) {
			bm.recycle();
		}
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
