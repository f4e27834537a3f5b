package app.profile.res;

import io.welleria.android.timetable.R;

/**
 * Resource id constants, taken from R.
 */
public final class StringIds {
  /**
   * Holds a raw id, not text; callers resolve it themselves.
   */
  public static final int progressBarId = R.layout.cashback_titled_container;
}
