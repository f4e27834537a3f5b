/*
 * Boots the application process: it fixes the default time zone, gives WebView per-process data
 * directories, builds the dependency graph that fills the lateinit fields, and then starts
 * logging, crash reporting, networking, cashback, the Rx error hook, a migration and two SDKs.
 * Every step that reads an injected field runs after initAppComponent, because reading a lateinit
 * field earlier throws.
 */
package io.welleria.android.timetable

import android.app.Application
import android.os.Build
import android.webkit.WebView
import app.cashback.CashbackManager
import app.checkout.LegacyMigration
import com.google.android.gms.ads.MobileAds
import dagger.android.DispatchingAndroidInjector
import app.device.DeviceIdentifierHolder
import app.di2.AppComponent
import app.injection.HasServiceInjector
import java.util.TimeZone
import javax.inject.Inject
import logging.Logger
import app.di3.AndroidContextHolder
import app.di3.AppModule
import app.di3.DataModule
import app.di3.NetworkModule
import network.NetworkInitializer
import plugins.PluginInitializer
import io.reactivex.plugins.RxJavaPlugins
import app.di.ComponentRegistry
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayStage
import app.storage.CrashlyticsTree
import app.storage.FileLoggingHandler

/**
 * Класс приложения.
 */
class App : Application(),
    HasServiceInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Hands out the injector that component.inject sets.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    @Inject
    lateinit var bigMigrationUseCase: LegacyMigration

    @Inject
    lateinit var loggingRepository: FileLoggingHandler

    @Inject
    lateinit var cashBackProvider: CashbackManager

    override fun onCreate() {
        super.onCreate()
        // Set first so that every later step formats and parses times in this one zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            val processName: String = getProcessName()
            // From Android 9 a WebView data directory cannot be shared between processes, so each
            // process other than the main one, whose name equals packageName, gets its own suffix.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
        initPlugins()
        // Must stay before initLogging, startCashBack and bigMigrationUseCase.run, which read
        // fields this call injects.
        initAppComponent()
        initLogging()
        installCrashHandler()
        initNetwork()
        startCashBack()
        // Without a handler, RxJava rethrows errors that no subscriber can receive to the thread's
        // uncaught handler; this sends them to a warning log instead.
        setRxErrorHandler()
        bigMigrationUseCase.run()
        // Инициализация Google Mobile Ads SDK.
        MobileAds.initialize(this)
        // Initializes the SDK singleton against its Prod stage.
        SPaySdkApp.getInstance().initialize(
                this,
                false,
                SPayStage.Prod
        )
        Logger
            .tag("AppLifecycle")
            .info("Application is running")
    }


    /*
    Start cashback provider
     */
    private fun startCashBack(){
        cashBackProvider.initialize()
    }

    /*
     * Initialize dependency injection.
     */
    private fun initAppComponent() =
        AppComponent
            .builder()
            .androidContext(AndroidContextHolder(this))
            .appModule(AppModule(this))
            .networkModule(
                NetworkModule(
                    "YOUR_AWS_ACCESS_KEY_ID",
                    120L
                )
            )
            .dataModule(
                DataModule(
                    "db.cppk",
                    "https://api.ticketing.example/v1.8/",
                    "https://gw7000.ticketing.example/api/"
                )
            )
            .build()
            .let { component ->
                ComponentRegistry.setAppComponent(component)
                // The component is registered globally before it injects this instance, filling
                // androidInjector and the three other lateinit fields.
                component.inject(this)
            }

    /*
    Install default plugins
     */
    private fun initPlugins() {
        PluginInitializer.initialize(this)
    }

    /*
     * Install crash handler.
     */
    private fun installCrashHandler() {
        // The reporter is built before this setter runs, so its defaultHandler captures the
        // previously installed handler instead of itself.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter())
    }

    /*
     * Initialize plugin for logging
     */
    private fun initLogging() {
        Logger.plant(
            loggingRepository,
            CrashlyticsTree()
        )
    }
    /*
     * Initialize plugin for network
     */
    private fun initNetwork() {
        NetworkInitializer(this)
            .withDeviceIdentifier(DeviceIdentifierHolder("network"))
            .start()
    }

    /*
     * Install RxJava error handler.
     */
    @Suppress("CheckResult")
    private fun setRxErrorHandler() =
        UndeliverableErrorLogger
            .let { handler ->
                RxJavaPlugins.setErrorHandler(handler::invoke)
            }

    /*
     * Logs fatal crashes and then passes them on to the default handler
     * that was installed before this one.
     */
    private class CrashReporter : Thread.UncaughtExceptionHandler {

        /**
         * Logs under AppFatalCrash, then forwards to the prior handler so the usual crash handling
         * still follows.
         */
        @Suppress("CheckResult")
        override fun uncaughtException(
            thread: Thread,
            exception: Throwable
        ) = exception
            .let { cause ->
                Logger
                    .tag("AppFatalCrash")
                    .error(cause)

                defaultHandler.uncaughtException(thread, cause)
            }

        private val defaultHandler =
            Thread.getDefaultUncaughtExceptionHandler()
    }
}
