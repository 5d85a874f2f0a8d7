/*
 * Supplies the grid with one fixed-size image cell per skin-tone drawable, showing the given
 * bitmap instead wherever the tone in Nuancier.color equals the selected color. The cell count
 * comes from panel, and each position indexes panel and Nuancier.color together, so the two arrays
 * must stay in the same order. getView sizes only newly created views and reuses recycled ones.
 * getItem and getItemId return placeholder values.
 */
package com.zalnebex.missionh.skinexperiments;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Trombinoscope extends BaseAdapter {

	private final int IMAGE_WIDTH = 414;
	private final int IMAGE_HEIGHT = 452;

	/**
	 * Ordered in step with Nuancier.color, so the same position in both arrays refers to the same
	 * tone.
	 */
	private Integer[] panel = { R.drawable.trombine_f4f2f5,
			R.drawable.trombine_ecebe9, R.drawable.trombine_faf9f7,
			R.drawable.trombine_fdfbe6, R.drawable.trombine_fdf6e6,
			R.drawable.trombine_fef7e5, R.drawable.trombine_faf0ef,
			R.drawable.trombine_f3eae5, R.drawable.trombine_f4f1ea,
			R.drawable.trombine_fbfcf4, R.drawable.trombine_fcf8ed,
			R.drawable.trombine_fef6e1, R.drawable.trombine_fff9e1,
			R.drawable.trombine_fff9e1, R.drawable.trombine_f1e7c3,
			R.drawable.trombine_efe2ad, R.drawable.trombine_e0d293,
			R.drawable.trombine_f2e297, R.drawable.trombine_ebd69f,
			R.drawable.trombine_ebd985, R.drawable.trombine_e3c467,
			R.drawable.trombine_e1c16a, R.drawable.trombine_dfc17b,
			R.drawable.trombine_deb877, R.drawable.trombine_c7a464,
			R.drawable.trombine_bc9762, R.drawable.trombine_9c6b43,
			R.drawable.trombine_8e583e, R.drawable.trombine_794d30,
			R.drawable.trombine_643116, R.drawable.trombine_653020,
			R.drawable.trombine_603121, R.drawable.trombine_573229,
			R.drawable.trombine_402015, R.drawable.trombine_312529,
			R.drawable.trombine_1b1c2e };

	private int selectedColor;
	private Context ctx;
	/**
	 * Held by reference from the activity, which recycles it when destroyed or when going home.
	 */
	private Bitmap bm;

	public Trombinoscope(Context ctx, int selectedColor, Bitmap bitmap) {
		this.ctx = ctx;
		this.selectedColor = selectedColor;
		this.bm = bitmap;
	}

	@Override
	public int getCount() {
		return panel.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;

		// Only new views get the 414 by 452 size and the scale type; a recycled view keeps those
		// settings and only has its image replaced.
		if (convertView == null) {
			imageView = new ImageView(ctx);
			imageView.setLayoutParams(new AbsListView.LayoutParams(IMAGE_WIDTH,
					IMAGE_HEIGHT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else {
			imageView = (ImageView) convertView;
		}

		// Compares packed color ints exactly, so every matching position shows the photo, and if
		// none match every cell shows its drawable.
		if (Nuancier.color[position] == selectedColor) {
			imageView.setImageBitmap(bm);
		} else {
			imageView.setImageResource(panel[position]);
		}

		return imageView;
	}

}
