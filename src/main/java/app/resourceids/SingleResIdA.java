package app.resourceids;

import io.welleria.android.timetable.R;

public final class SingleResIdA {
    public static final int resId = R.color.single_res_id_a;
}
