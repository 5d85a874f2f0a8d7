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
		// applyDimension already returns pixels as a float, so adding 0.5 before Math.round rounds
		// up by an extra half pixel; at density 1.5, 10 dp gives 15.0 + 0.5 = 15.5, which rounds
		// to 16.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, ctx.getResources().getDisplayMetrics())
				+ 0.5f);
	}

}
