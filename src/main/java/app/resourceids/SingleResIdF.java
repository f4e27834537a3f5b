package app.resourceids;

import io.welleria.android.timetable.R;

public final class SingleResIdF {
    public static final int resId = R.string.single_res_id_f;
}
