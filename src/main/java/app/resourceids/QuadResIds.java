package app.resourceids;

import io.welleria.android.timetable.R;

public final class QuadResIds {
    public static final int firstResId = R.id.quad_res_id_first;
    public static final int secondResId = R.id.quad_res_id_second;
    public static final int thirdResId = R.id.quad_res_id_third;
    public static final int fourthResId = R.id.quad_res_id_fourth;
}
