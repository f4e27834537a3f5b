package app.profile.res;

import io.welleria.android.timetable.R;

/**
 * Styleable of TitledContainerView: the row's title and optional subtitle.
 */
public final class WidgetStyleable {
  public static final int[] attributes = R.styleable.TitledContainerView;

  public static final int title = R.styleable.TitledContainerView_title;

  public static final int subtitle = R.styleable.TitledContainerView_subtitle;
}
