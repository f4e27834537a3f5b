package app.profile.res;

import io.welleria.android.timetable.R;

/**
 * Resource id constants, taken from R.
 */
public final class ImageIds {
  /**
   * Fixed integer id; it must stay in step with the built resource table.
   */
  public static final int logoId = R.drawable.cashback_ic_arrow;
}
