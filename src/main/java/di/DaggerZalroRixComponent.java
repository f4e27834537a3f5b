/*
 * Builds a ZalroRixComponent whose inject call copies a router, an analytics value and a
 * permissions helper from AppDependencies onto a ZalroRixPresenter. The builder stores the
 * dependencies object, build() hands it to the implementation, and each inject reads the three
 * values through it.
 */
package di;

import app.di2.AppDependencies;
import app.di2.ZalroRixComponent;
import io.welleria.android.timetable.presentation.zalrorix.ZalroRixPresenter;

import app.zalrorix.ZalroRixInjector;
import dagger.internal.Preconditions;

/**
 * Component that fills an ZalroRixPresenter from AppDependencies. build() fails the builder
 * requirement check when appDependencies was never set.
 */
public final class DaggerZalroRixComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppDependencies appDependencies;

        public ZalroRixComponent build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new ZalroRixComponentImpl(appDependencies);
        }

        /**
         * A null argument fails here at once; build() catches only the case where this setter was
         * never called.
         */
        public Builder appDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class ZalroRixComponentImpl implements ZalroRixComponent {
        private final ZalroRixComponentImpl zalroRixComponentImpl = this;
        private final AppDependencies appDependencies;

        /**
         * Router, analytics and permissions helper are read from appDependencies on each inject
         * call. This component holds no copies of them.
         */
        private ZalroRixPresenter injectZalroRixPresenter(ZalroRixPresenter presenter) {
            // checkNotNullFromComponent throws when AppDependencies returns null. Because the
            // setters run in order, a null analytics value leaves the router already set.
            ZalroRixInjector.setRouter(presenter, Preconditions.checkNotNullFromComponent(appDependencies.router()));
            ZalroRixInjector.setAnalytics(presenter, Preconditions.checkNotNullFromComponent(appDependencies.analytics()));
            ZalroRixInjector.setPermissionsHelper(presenter, Preconditions.checkNotNullFromComponent(appDependencies.permissionsHelper()));
            return presenter;
        }

        @Override
        public void inject(ZalroRixPresenter presenter) {
            injectZalroRixPresenter(presenter);
        }

        private ZalroRixComponentImpl(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }
    }
}
