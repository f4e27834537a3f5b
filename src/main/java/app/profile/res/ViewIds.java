package app.profile.res;

import io.welleria.android.timetable.R;

/**
 * Resource id constants, taken from R.
 */
public final class ViewIds {
  /**
   * The ids come from R, so they follow the build.
   */
  public static final int titleId = R.id.titled_container_control;

  public static final int cancelButtonId = R.id.titled_container_subtitle;

  public static final int confirmButtonId = R.id.titled_container_title;
}
