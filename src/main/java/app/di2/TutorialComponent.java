/*
 * Builds the injector for three tutorial presenters from an AppDependencies instance and a
 * SettingsModule. The Builder creates the module itself and insists on the dependencies. The
 * component then sets up one cached settings use case that draws on the app settings repository.
 * Each inject method fills a presenter's members in place, and it takes the router and resources
 * from dependencies on every call.
 */
package app.di2;

import app.checkout.SettingsUseCase;
import app.di3.LocalStoreFactory;
import app.di3.SettingsModule;
import app.nfc.tutorial.TicketTutorialPresenterInjector;
import app.repository.AppSettingsRepository;
import app.tutorial.LatenessTutorialPresenterInjector;
import tutorial.TutorialPresenterInjector;

import io.welleria.android.timetable.presentation.tickettutorial.TicketTutorialPresenter;
import io.welleria.android.timetable.presentation.tutorial.TutorialPresenter;
import io.welleria.android.timetable.presentation.tutorial.lateness.LatenessTutorialPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Фабрика компонента tutorial фичи.
 */
public final class TutorialComponent {
    /**
     * Билдер компонента.
     */
    public static final class Builder {
        /**
         * No setter assigns it, so build() always constructs a new SettingsModule.
         */
        private SettingsModule settingsModule;
        private AppDependencies dependencies;

        public TutorialInjector build() {
            if (this.settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            // Throws an IllegalStateException if appDependencies was never called.
            Preconditions.checkBuilderRequirement(this.dependencies, AppDependencies.class);
            return new TutorialComponentImpl(this.settingsModule, this.dependencies);
        }

        /**
         * Rejects null at once with a NullPointerException and returns this builder for chaining.
         */
        public Builder appDependencies(AppDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Wires the three tutorial presenters. settingsUseCaseProvider is built once per component and is shared
     * by the lateness and main tutorial presenters.
     */
    private static final class TutorialComponentImpl implements TutorialInjector {
        private final TutorialComponentImpl self = this;
        private Provider<SettingsUseCase> settingsUseCaseProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private final AppDependencies dependencies;

        private TutorialComponentImpl(SettingsModule settingsModule, AppDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(settingsModule, dependencies);
        }

        /**
         * The repository provider must be assigned first, because the use case factory receives
         * it. Swapping the two lines would pass null into LocalStoreFactory.create.
         */
        private void initialize(SettingsModule settingsModule, AppDependencies dependencies) {
            this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(dependencies);
            this.settingsUseCaseProvider = DoubleCheck.provider(LocalStoreFactory.create(settingsModule, this.appSettingsRepositoryProvider));
        }

        private LatenessTutorialPresenter injectLatenessMembers(LatenessTutorialPresenter instance) {
            LatenessTutorialPresenterInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(this.dependencies.router()));
            // The same cached instance that injectTutorialMembers hands to TutorialPresenter,
            // since both read one DoubleCheck provider.
            LatenessTutorialPresenterInjector.injectTutorialUseCase(instance, this.settingsUseCaseProvider.get());
            return instance;
        }

        /**
         * The ticket tutorial presenter needs only the router, so it never uses
         * settingsUseCaseProvider.
         */
        private TicketTutorialPresenter injectTicketMembers(TicketTutorialPresenter instance) {
            TicketTutorialPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.dependencies.router()));
            return instance;
        }

        /**
         * The router and the resources come from two different dependencies: router()
         * and resources().
         */
        private TutorialPresenter injectTutorialMembers(TutorialPresenter instance) {
            TutorialPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.dependencies.router()));
            TutorialPresenterInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(this.dependencies.resources()));
            // The first presenter injected on this component builds the use case, which then reads
            // appSettingsRepository() through the provider.
            TutorialPresenterInjector.injectTutorialUseCase(instance, this.settingsUseCaseProvider.get());
            return instance;
        }

        @Override
        public void injectLatenessTutorialPresenter(LatenessTutorialPresenter latenessTutorialPresenter) {
            injectLatenessMembers(latenessTutorialPresenter);
        }

        @Override
        public void injectTicketTutorialPresenter(TicketTutorialPresenter ticketTutorialPresenter) {
            injectTicketMembers(ticketTutorialPresenter);
        }

        @Override
        public void injectTutorialPresenter(TutorialPresenter tutorialPresenter) {
            injectTutorialMembers(tutorialPresenter);
        }

        /**
         * Calls appSettingsRepository() on every get() and throws a NullPointerException on null.
         * Only the settings use case chain in initialize consumes it.
         */
        private static final class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
            private final AppDependencies dependencies;

            AppSettingsRepositoryProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppSettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.appSettingsRepository());
            }
        }
    }

    /**
     * The only way to obtain a Builder, because its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }
}
