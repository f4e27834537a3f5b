/*
 * Wires three settings-related presenters from one AppDependencies instance: the main settings
 * screen, push settings and start point. Each gets its own new SettingsInteractor, built from the
 * app settings repository, cashback manager and context. Each also gets analytics and, depending
 * on the presenter, router and context. The component caches nothing, so every inject call repeats
 * the AppDependencies lookups.
 */
package app.di2;

import app.checkout.SettingsInteractor;
import app.mvp.StartPointInjector;
import app.pushsettings.PushSettingsInjector;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.settings.SettingsPresenter;
import io.welleria.android.timetable.presentation.settings.push.PushSettingsPresenter;
import io.welleria.android.timetable.presentation.settings.startpoint.StartPointPresenter;
import settings.views.SettingsPresenterInjector;

/** Builds the injector for the settings, push settings and start point presenters. */
public final class SettingsComponent {

	public static SettingsComponentBuilder builder() {
		return new SettingsComponentBuilder();
	}

	/**
	 * Implements three inject overloads, and Java picks one from the argument's static type.
	 */
	private static final class SettingsComponentImpl implements  PresenterScope{
		private final SettingsComponentImpl self = this;
		private final AppDependencies appDependencies;

		private SettingsComponentImpl(AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
		}

		/**
		 * The interactor is created first. So a null from appSettingsRepository(),
		 * cashbackManager() or context() throws NullPointerException before any field of the
		 * presenter is set.
		 */
		private PushSettingsPresenter injectPushSettingsPresenter(PushSettingsPresenter instance) {
			PushSettingsInjector.setSettingsUseCase(instance, createSettingsHelper());
			PushSettingsInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			PushSettingsInjector.setContext(instance, Preconditions.checkNotNullFromComponent(appDependencies.context()));
			PushSettingsInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			return instance;
		}

		/**
		 * Router and analytics are fetched after the interactor. The order only decides which
		 * fields are left set when a later lookup fails.
		 */
		private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
			SettingsPresenterInjector.injectSettingsUseCase(instance, createSettingsHelper());
			SettingsPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			SettingsPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			return instance;
		}

		private StartPointPresenter injectStartPointPresenter(StartPointPresenter instance) {
			StartPointInjector.injectSettingsUseCase(instance, createSettingsHelper());
			StartPointInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			StartPointInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appDependencies.context()));
			return instance;
		}

		/**
		 * Shared by all three inject methods. It returns a new object per call, so two presenters
		 * never receive the same SettingsInteractor from this component.
		 */
		private SettingsInteractor createSettingsHelper() {
			return new SettingsInteractor(
			Preconditions.checkNotNullFromComponent(appDependencies.appSettingsRepository()),
			Preconditions.checkNotNullFromComponent(appDependencies.cashbackManager()),
			Preconditions.checkNotNullFromComponent(appDependencies.context()));
		}

		@Override
		public void inject(SettingsPresenter presenter) {
			injectSettingsPresenter(presenter);
		}

		@Override
		public void inject(PushSettingsPresenter presenter) {
			injectPushSettingsPresenter(presenter);
		}

		@Override
		public void inject(StartPointPresenter presenter) {
			injectStartPointPresenter(presenter);
		}
	}

	public static final class SettingsComponentBuilder {

		private AppDependencies appDependencies;

		private SettingsComponentBuilder() {
		}

		/**
		 * A null argument throws NullPointerException here.
		 */
		public SettingsComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		/**
		 * Returns the component as PresenterScope. Throws IllegalStateException if appDependencies
		 * was never supplied.
		 */
		public PresenterScope build() {

			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new SettingsComponentImpl(this.appDependencies);
		}
	}
}
