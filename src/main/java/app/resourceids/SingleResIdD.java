package app.resourceids;

import io.welleria.android.timetable.R;

public final class SingleResIdD {
    public static final int resId = R.layout.single_res_id_d;
}
