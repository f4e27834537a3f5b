/*
 * Holds one resource id from the generated R class, fixed at class load.
 */
package app.res;

import io.welleria.android.timetable.R;

public final class IdRes {

	public final static int resId;

	static {
		resId = R.drawable.id_res;
	}
}
