package di;

import io.welleria.android.timetable.presentation.agreements.item.AgreementPresenter;

import agreementitem.AgreementPresenterInjector;
import dagger.internal.Preconditions;

/**
 * Component for AgreementPresenter, with appDependencies as its only input. build() fails the
 * builder requirement check if appDependencies was never supplied.
 */
public final class DaggerAgreementComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppDependencies appDependencies;

        public AgreementComponent build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new AgreementComponentImpl(appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.b(appDependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class AgreementComponentImpl implements AgreementComponent {
        private final AgreementComponentImpl agreementComponentImpl = this;
        private final AppDependencies appDependencies;

        /**
         * All five values are fetched from appDependencies on every injection and nothing is
         * cached here, so each presenter gets what appDependencies returns at that moment.
         */
        private AgreementPresenter injectAgreementPresenter(AgreementPresenter presenter) {
            AgreementPresenterInjector.injectRouter(presenter, Preconditions.e(appDependencies.router()));
            AgreementPresenterInjector.injectResources(presenter, Preconditions.e(appDependencies.resources()));
            AgreementPresenterInjector.injectDeviceInfo(presenter, Preconditions.e(appDependencies.deviceInfo()));
            AgreementPresenterInjector.injectAuthStorage(presenter, Preconditions.e(appDependencies.authStorage()));
            AgreementPresenterInjector.injectResourceHelper(presenter, Preconditions.e(appDependencies.resourceHelper()));
            return presenter;
        }

        @Override
        public void inject(AgreementPresenter presenter) {
            injectAgreementPresenter(presenter);
        }

        private AgreementComponentImpl(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }
    }
}
