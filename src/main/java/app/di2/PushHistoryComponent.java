/*
 * Wires a PushHistoryPresenter with a router and a push use case taken from AppDependencies.
 * builder() returns a builder that must receive appDependencies before build, or build throws
 * IllegalStateException. The component stores only that reference and reads both values on every
 * inject call.
 */
package app.di2;

import app.pushhistory.PushHistoryPresenterInjector;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.info.pushhistory.PushHistoryPresenter;

/** Builds the injector for the push history presenter. */
public final class PushHistoryComponent {

	public static PushHistoryComponentBuilder builder() {
		return new PushHistoryComponentBuilder();
	}

	private static final class PushHistoryComponentImpl implements  PushDependencies{
		private final PushHistoryComponentImpl self = this;
		private final AppDependencies appDependencies;

		private PushHistoryComponentImpl(AppDependencies appDependenciesParam) {

			this.appDependencies = appDependenciesParam;
		}

		/**
		 * pushManager() fills the push use case slot. A null from either lookup throws
		 * NullPointerException, and any field set before it stays set.
		 */
		private PushHistoryPresenter injectPushHistoryPresenter(PushHistoryPresenter instance) {
			PushHistoryPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.router()));
			PushHistoryPresenterInjector.injectPushUseCase(instance, Preconditions.checkNotNullFromComponent(appDependencies.pushManager()));
			return instance;
		}

		@Override
		public void inject(PushHistoryPresenter presenter) {
			injectPushHistoryPresenter(presenter);
		}
	}

	public static final class PushHistoryComponentBuilder {

		private AppDependencies appDependencies;

		private PushHistoryComponentBuilder() {
		}

		public PushHistoryComponentBuilder appDependencies(AppDependencies appDependencies) {
			// Null is rejected here, at the call, instead of later in build.
			this.appDependencies = Preconditions.checkNotNull(appDependencies);
			return this;
		}

		public PushDependencies build() {

			Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

			return new PushHistoryComponentImpl(this.appDependencies);
		}
	}
}
