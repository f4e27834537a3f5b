/*
 * Holds one resource id from the generated R class, set once.
 */
package app.res;

import io.welleria.android.timetable.R;

public final class DrawableRes {

	public final static int resId;

	static {
		resId = R.animator.drawable_res;
	}
}
