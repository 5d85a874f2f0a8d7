package com.zalnebex.missionh.skinexperiments;

import android.content.Context;
import android.util.TypedValue;

/**
 * Outil de conversion entre pixels et dp Convertie une mesure en dp vers une
 * mesure en pixels
 */
public class MeasureConverter {
	/**
	 * Conversion dp en pixel
	 *
	 * @param ctx
	 *            contexte
	 * @param dp
	 *            mesure en dp
	 * @return mesure en pixel
	 */
	public static int dp2px(Context ctx, int dp) {
		// applyDimension already returns pixels as a float, which Math.round rounds to the nearest.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, ctx.getResources().getDisplayMetrics()));
	}

}
