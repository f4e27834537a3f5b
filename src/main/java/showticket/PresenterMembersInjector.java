package showticket;

import io.welleria.android.timetable.presentation.showticket.ShowTicketPresenter;

import si.a_2;

public final class PresenterMembersInjector {
  public static void injectPresenter(ShowTicketFragment instance, a_2<ShowTicketPresenter> presenterProvider) {
    // Only the holder is stored here; no presenter is built by this call.
    instance.presenterProvider = presenterProvider;
  }
}
