/*
 * Feeds a list or grid view with one image per skin tone swatch. Each cell is a fixed-size
 * ImageView showing an entry of the private panel drawable table. The public color table holds 66
 * packed 0xRRGGBB values with no alpha byte. Panel has the same 66 entries, with drawable names
 * following the same sequence, so index i in one matches index i in the other.
 */
package com.zalnebex.missionh.skinexperiments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adaptateur affichant le nuancier des teintes de peau.
 */
public class Nuancier extends BaseAdapter {
	
	/**
	 * These cell sizes are raw pixels, not converted from dp, so a cell's physical size varies
	 * with screen density.
	 */
	private final int IMAGE_WIDTH = 200;
	private final int IMAGE_HEIGHT = 300;
	

    //---Couleurs du panel de peau---/
    public static Integer[] color = {
            0xf5d4cd, 0xeac2ba, 0xe0b0a6, 0xd4a093,
            0xf2d6cb, 0xe9c3b6, 0xddb2a1, 0xd1a08f,
            0xf0d6c9, 0xe6c5b2, 0xddb29f, 0xcfa28b,
            0xf0d6c7, 0xe5c6b1, 0xd9b59b, 0xcca387,
            0xedd8c5, 0xe1c7ae, 0xd5b699, 0xc8a585,
            0xead8c4, 0xe0c8ae, 0xd2b897, 0xc4a684,
            0xc68d82, 0xb67c70, 0xa36a5f, 0xc38f7a,
            0xb27e69, 0xa16e5b, 0xbf8f78, 0xaf8066,
            0x9d6f55, 0xbd9174, 0xac8063, 0x9a7153,
            0xb89470, 0xa7835f, 0x95734e, 0xb4976f,
            0xa5855e, 0x92754d, 0x905c4f, 0x7b4b41,
            0x653d35, 0x4e2f2a, 0x8d5c4b, 0x784d3d,
            0x643e31, 0x4c3025, 0x8b5f46, 0x754f38,
            0x61402d, 0x4b3124, 0x885f43, 0x745036,
            0x5d412b, 0x483322, 0x836241, 0x715235,
            0x5c4229, 0x463420, 0x80643d, 0x6d5533,
            0x5b4327, 0x453420,
    };

    //---Panel de peau---/
    private Integer[] panel = {
            R.drawable.bouton_f5d4cd, R.drawable.bouton_eac2ba, R.drawable.bouton_e0b0a6, R.drawable.bouton_d4a093,
            R.drawable.bouton_f2d6cb, R.drawable.bouton_e9c3b6, R.drawable.bouton_ddb2a1, R.drawable.bouton_d1a08f,
            R.drawable.bouton_f0d6c9, R.drawable.bouton_e6c5b2, R.drawable.bouton_ddb29f, R.drawable.bouton_cfa28b,
            R.drawable.bouton_f0d6c7, R.drawable.bouton_e5c6b1, R.drawable.bouton_d9b59b, R.drawable.bouton_cca387,
            R.drawable.bouton_edd8c5, R.drawable.bouton_e1c7ae, R.drawable.bouton_d5b699, R.drawable.bouton_c8a585,
            R.drawable.bouton_ead8c4, R.drawable.bouton_e0c8ae, R.drawable.bouton_d2b897, R.drawable.bouton_c4a684,
            R.drawable.bouton_c68d82, R.drawable.bouton_b67c70, R.drawable.bouton_a36a5f, R.drawable.bouton_c38f7a,
            R.drawable.bouton_b27e69, R.drawable.bouton_a16e5b, R.drawable.bouton_bf8f78, R.drawable.bouton_af8066,
            R.drawable.bouton_9d6f55, R.drawable.bouton_bd9174, R.drawable.bouton_ac8063, R.drawable.bouton_9a7153,
            R.drawable.bouton_b89470, R.drawable.bouton_a7835f, R.drawable.bouton_95734e, R.drawable.bouton_b4976f,
            R.drawable.bouton_a5855e, R.drawable.bouton_92754d, R.drawable.bouton_905c4f, R.drawable.bouton_7b4b41,
            R.drawable.bouton_653d35, R.drawable.bouton_4e2f2a, R.drawable.bouton_8d5c4b, R.drawable.bouton_784d3d,
            R.drawable.bouton_643e31, R.drawable.bouton_4c3025, R.drawable.bouton_8b5f46, R.drawable.bouton_754f38,
            R.drawable.bouton_61402d, R.drawable.bouton_4b3124, R.drawable.bouton_885f43, R.drawable.bouton_745036,
            R.drawable.bouton_5d412b, R.drawable.bouton_483322, R.drawable.bouton_836241, R.drawable.bouton_715235,
            R.drawable.bouton_5c4229, R.drawable.bouton_463420, R.drawable.bouton_80643d, R.drawable.bouton_6d5533,
            R.drawable.bouton_5b4327, R.drawable.bouton_453420,
    };

    /**
     * Kept only to construct new ImageViews in getView.
     */
    private Context ctx;

    public Nuancier(Context c) {
        ctx = c;

    }

    /**
     * Returns null for every position, so the tone shown at a position has to be read from the
     * static color array at the same index.
     */
    public Object getItem(int pos) {
        return null;
    }

    /**
     * Every item id is 0, so ids do not tell swatches apart; only positions do.
     */
    public long getItemId(int pos) {
        return 0;
    }

    /**
     * The count is panel's length, 66. Color has the same length, so any position below the count
     * is a valid index into both tables.
     */
    public int getCount() {
        return panel.length;
    }

    /**
     * Reuses the convert view when the parent offers one and builds a new ImageView only when none
     * is passed. A passed view is cast to ImageView without a check, so it must be a view this
     * method created.
     */
    public View getView(int pos, View cv, ViewGroup parent) {
        ImageView iv = null;
        if (cv == null) {
            iv = new ImageView(ctx);
            // AbsListView.LayoutParams is the layout type that list and grid parents expect for
            // their children.
            iv.setLayoutParams(new AbsListView.LayoutParams(IMAGE_WIDTH,
                    IMAGE_HEIGHT));
            // FIT_CENTER scales the swatch to fit inside the 200 by 300 cell while keeping its
            // aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else {
            iv = (ImageView) cv;
        }

        // The image is set on both the new and the reused path, so a recycled view drops the
        // swatch from its old position. For example, pos 0 shows the first panel drawable.
        iv.setImageResource(panel[pos]);

        return iv;
    }
}
