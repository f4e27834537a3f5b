/*
 * Wires a NewsPresenter with a news use case, a router and an analytics reporter, all read from
 * one AppDependencies instance. Callers get a NewsComponentBuilder from builder(), pass
 * appDependencies, then call build. Each inject call on the returned NewsInjector fills the
 * presenter's three fields. The component caches nothing, so every inject asks appDependencies
 * again for all three values.
 */
package app.di2;

import app.news.NewsPresenterInjector;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.news.NewsPresenter;

/** Builds the injector for the news presenter. */
public final class NewsComponent {

	public static NewsComponentBuilder builder() {
		return new NewsComponentBuilder();
	}

	private static final class NewsComponentImpl implements NewsInjector{
		private final NewsComponentImpl self = this;
		private final AppDependencies appDependencies;

		private NewsComponentImpl(AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
		}

		/**
		 * Each lookup goes through checkNotNullFromComponent, so a null from appDependencies
		 * throws NullPointerException. Fields set before the failing lookup stay on the presenter.
		 */
		private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
			NewsPresenterInjector.injectNewsUseCase(instance, Preconditions.checkNotNullFromComponent(appDependencies.newsUseCase()));
			NewsPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			NewsPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.analyticsReporter()));
			return instance;
		}

		@Override
		public void inject(NewsPresenter presenter) {
			injectNewsPresenter(presenter);
		}
	}

	public static final class NewsComponentBuilder {

		private AppDependencies appDependencies;

		private NewsComponentBuilder() {
		}

		public NewsComponentBuilder appDependencies(AppDependencies appDependencies) {
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public NewsInjector build() {

			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new NewsComponentImpl(this.appDependencies);
		}
	}
}
