/*
 * Stores the given presenter provider in the fragment's presenterProvider field, where the
 * fragment later gets its presenter from.
 */
package showticket;

import io.welleria.android.timetable.presentation.showticket.ShowTicketPresenter;

import javax.inject.Provider;

public final class PresenterMembersInjector {
  public static void injectPresenter(ShowTicketFragment instance, Provider<ShowTicketPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
