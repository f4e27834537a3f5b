package app.resourceids;

import io.welleria.android.timetable.R;

public final class PairResIds {

    public static final int firstResId = R.drawable.pair_res_id_first;
    public static final int secondResId = R.drawable.pair_res_id_second;
}
