/*
 * Creates confirm presenters for dependency injection. The constructor stores three providers;
 * get() resolves each one and hands the results to the static builder, which calls the presenter
 * constructor with them.
 */
package app.talvovo;

import app.checkout.TalvoVoInteractor;

import app.drawer.DrawerScreenController;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.returntickets.confirm.TalvoVoConfirmPresenter;

import app.analytics.TicketAnalyticsReporter;

import javax.inject.Provider;

/**
 * Builds an TalvoVoConfirmPresenter from three providers. All three entry points take them
 * in the same order.
 */
public final class TalvoVoConfirmPresenterFactory implements Factory<TalvoVoConfirmPresenter> {
	private final Provider<TalvoVoInteractor> talvoVoInteractorProvider;
	private final Provider<DrawerScreenController> currentScreenControllerProvider;
	private final Provider<TicketAnalyticsReporter> reporterProvider;

	/**
	 * Only stores the providers; none is called until get().
	 */
	public TalvoVoConfirmPresenterFactory(Provider<TalvoVoInteractor> talvoVoInteractorProvider, Provider<DrawerScreenController> currentScreenControllerProvider, Provider<TicketAnalyticsReporter> reporterProvider) {
		this.talvoVoInteractorProvider = talvoVoInteractorProvider;
		this.currentScreenControllerProvider = currentScreenControllerProvider;
		this.reporterProvider = reporterProvider;
	}

	/**
	 * Equivalent to the constructor, offered as a static entry point.
	 */
	public static TalvoVoConfirmPresenterFactory create(Provider<TalvoVoInteractor> talvoVoInteractorProvider, Provider<DrawerScreenController> currentScreenControllerProvider, Provider<TicketAnalyticsReporter> reporterProvider) {
		return new TalvoVoConfirmPresenterFactory(talvoVoInteractorProvider, currentScreenControllerProvider, reporterProvider);
	}

	/**
	 * Static, so callers that already hold the three dependencies can build a presenter without a
	 * factory instance.
	 */
	public static TalvoVoConfirmPresenter provideTalvoVoConfirmPresenter(TalvoVoInteractor talvoVoInteractor, DrawerScreenController currentScreenController, TicketAnalyticsReporter reporter) {
		return new TalvoVoConfirmPresenter(talvoVoInteractor, currentScreenController, reporter);
	}

	@Override
	public TalvoVoConfirmPresenter get() {
		// Every call resolves all three providers again and returns a new presenter object.
		return provideTalvoVoConfirmPresenter(talvoVoInteractorProvider.get(), currentScreenControllerProvider.get(), reporterProvider.get());
	}
}
