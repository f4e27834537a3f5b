/*
 * Fills a SettingsPresenter's analytics, router and settingsUseCase fields by direct assignment,
 * with one static method per field, each overwriting what the field held. A presenter has all
 * three fields set only after all three methods have run.
 */
package settings.views;

import app.analytics.TicketAnalyticsReporter;

import app.checkout.SettingsInteractor;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.settings.SettingsPresenter;

public final class SettingsPresenterInjector {
	
	 public static void injectAnalytics(SettingsPresenter instance, TicketAnalyticsReporter analytics) {
		instance.analytics = analytics;
	 }
	 
	 public static void injectRouter(SettingsPresenter instance, DrawerScreenController router) {
		instance.router = router;
	 }
	 
	 public static void injectSettingsUseCase(SettingsPresenter instance, SettingsInteractor settingsUseCase) {
		instance.settingsUseCase = settingsUseCase;
	 }
	

}
