package app.res;

import io.welleria.android.timetable.R;

/**
 * View ids looked up by code that imports this holder.
 */
public final class ViewIds {
	public static final int drawer_layout = R.id.drawer_layout;

	public static final int page_title = R.id.page_title;

	private ViewIds() {
	}
}
