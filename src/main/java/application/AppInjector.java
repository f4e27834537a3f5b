/*
 * Static setters that write each injected dependency straight into a field of the given App; each
 * call sets one field, and they can run in any order.
 */
package application;

import app.cashback.CashbackManager;
import app.checkout.LegacyMigration;
import app.storage.FileLoggingHandler;
import dagger.android.DispatchingAndroidInjector;
import io.welleria.android.timetable.App;

/**
 * Members injector of App: sets the four @Inject fields.
 */
public final class AppInjector {

    /**
     * Only static members, so no instance is made.
     */
    private AppInjector() {
    }

    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectLegacyMigration(App instance, LegacyMigration legacyMigration) {
        // The legacyMigration argument lands in the field named bigMigrationUseCase.
        instance.bigMigrationUseCase = legacyMigration;
    }

    public static void injectLoggingRepository(App instance, FileLoggingHandler loggingRepository) {
        instance.loggingRepository = loggingRepository;
    }

    public static void injectCashBackProvider(App instance, CashbackManager cashBackProvider) {
        instance.cashBackProvider = cashBackProvider;
    }
}
