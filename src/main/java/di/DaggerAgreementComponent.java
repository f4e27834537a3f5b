/*
 * Builds an AgreementComponent that fills an AgreementPresenter's members from an AppDependencies
 * instance. The builder must receive appDependencies before build(). The component keeps only that
 * reference and asks it again for every dependency on each inject call, so nothing is cached
 * between injections.
 */
package di;

import app.di2.AppDependencies;
import app.di2.AgreementComponent;
import io.welleria.android.timetable.presentation.agreements.item.AgreementPresenter;

import agreementitem.AgreementPresenterInjector;
import dagger.internal.Preconditions;

public final class DaggerAgreementComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppDependencies appDependencies;

        public AgreementComponent build() {
            // checkBuilderRequirement makes build() fail when appDependencies() was never called,
            // so no component can exist without its source of dependencies.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new AgreementComponentImpl(appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            // A null argument fails here at the setter, not later in build(). Returning this
            // allows builder().appDependencies(deps).build().
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class AgreementComponentImpl implements AgreementComponent {
        private final AgreementComponentImpl agreementComponentImpl = this;
        private final AppDependencies appDependencies;

        private AgreementPresenter injectAgreementPresenter(AgreementPresenter presenter) {
            // Each value passes through checkNotNullFromComponent, which throws when
            // AppDependencies returns null. The five setters run top to bottom, so a throw on
            // resources leaves the router already set on the presenter.
            AgreementPresenterInjector.injectRouter(presenter, Preconditions.checkNotNullFromComponent(appDependencies.router()));
            AgreementPresenterInjector.injectResources(presenter, Preconditions.checkNotNullFromComponent(appDependencies.resources()));
            AgreementPresenterInjector.injectDeviceInfo(presenter, Preconditions.checkNotNullFromComponent(appDependencies.deviceInfo()));
            AgreementPresenterInjector.injectAuthStorage(presenter, Preconditions.checkNotNullFromComponent(appDependencies.loggingRepository()));
            AgreementPresenterInjector.injectResourceHelper(presenter, Preconditions.checkNotNullFromComponent(appDependencies.resourceProvider()));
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
