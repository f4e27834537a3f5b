/*
 * Presenter for the drawer-based main screen. On first attach it opens the tutorial, the
 * agreements screen or the start screen. It turns launch intents (string extras or ACTION_VIEW URI
 * query parameters "type" and "info") into ScreenDestination lists and routes each one through
 * router. It keeps the drawer selection in step with the shown screen, loads an announcement, and
 * stores timestamps through mainUseCase for the rating dialog callbacks. handleFirstScreenIntent
 * and handleIntent(immediate = false) only fill pendingScreen, depStation, destStation and the
 * pending destination lists, so they must run before openInitialScreen, which reads and replays
 * them.
 */
package io.welleria.android.timetable.presentation.main

import app.analytics.TicketAnalyticsReporter
import android.content.Intent
import android.content.res.Resources
import app.checkout.AnnouncementUseCase
import app.checkout.AppSettingsInteractor
import app.checkout.NewsUseCase
import app.checkout.PushManager
import app.checkout.SettingsInteractor
import app.di.ComponentRegistry
import app.di2.AppDependencies
import app.drawer.AgreementDrawerScreen
import app.drawer.AgreementsDrawerScreen
import app.drawer.BuyTicketScreen
import app.drawer.CashBackScreen
import app.drawer.DrawerAppScreen
import app.drawer.DrawerScreenController
import app.drawer.FavoritesScreen
import app.drawer.InfoScreen
import app.drawer.MyTicketsDrawerScreen
import app.drawer.NewsDrawerScreen
import app.drawer.PassengersDrawerScreen
import app.drawer.ScheduleScreen
import app.drawer.SettingsScreen
import app.drawer.TutorialScreen
import app.error.Result
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.entity.ScreenDestination
import io.welleria.android.timetable.data.entity.ServerLog
import io.welleria.android.timetable.domain.model.Announcement
import io.welleria.android.timetable.domain.model.FCMModel
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.EOFException
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.Logger
import app.timetable.main.DrawerItem
import app.timetable.main.DrawerView
import moxy.InjectViewState
import ru.terrakok.cicerone.NavigatorHolder
import spay.nfc.NfcTicketManager
import screens.ListScreen
import screens.SettingsScreen as PartnersScreen
import screens.WelcomeScreen
import app.share.toDestinationsAndIds
import app.storage.FileLoggingHandler

@InjectViewState
class MainPresenter : BasePresenter<DrawerView>() {

    /**
     * All lateinit dependencies below are filled by the injection in onInit; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var router: DrawerScreenController
    lateinit var resources: Resources
    lateinit var mainUseCase: AppSettingsInteractor
    lateinit var settingsUseCase: SettingsInteractor
    lateinit var navigatorHolder: NavigatorHolder
    lateinit var deviceInfo: DeviceInfo
    lateinit var announcementUseCase: AnnouncementUseCase
    lateinit var newsUseCase: NewsUseCase
    lateinit var pushUseCase: PushManager
    lateinit var analytics: TicketAnalyticsReporter
    lateinit var loggingRepository: FileLoggingHandler

    /**
     * Set only by onScreenChanged; onNavigationItemSelected compares a click against it so that
     * re-clicking the current item does nothing.
     */
    private var selectedItem: DrawerItem? = null
    /**
     * Overrides the stored start screen in openInitialScreen; only the widget path in
     * handleFirstScreenIntent sets it, and nothing here clears it.
     */
    private var pendingScreen: DrawerItem? = null
    /**
     * Set to true on the first load and never reset here, so each presenter instance loads an
     * announcement at most once, even when that load fails.
     */
    private var announcementLoading = false
    /**
     * Kept so markAnnouncementRead and onAnnouncementMoreClicked can act on the last successfully
     * loaded announcement.
     */
    private var announcement: Announcement? = null
    /**
     * Queued by handleIntent when not immediate, together with pendingFcmValues; both are consumed
     * and cleared by openInitialScreen.
     */
    private var pendingDestinations: List<ScreenDestination>? = null
    private var pendingFcmValues: List<Any>? = null
    /**
     * Widget stations, passed to ScheduleScreen by openInitialScreen's fallback branch; both stay
     * null unless handleFirstScreenIntent set them.
     */
    private var depStation: LocalStation? = null
    private var destStation: LocalStation? = null

    /**
     * Both query parameters are required. For example, ...?type=a&info=b gives ("a", "b"), while a
     * URI with only type gives null.
     */
    private fun parseUriExtras(intent: Intent?): Pair<String, String>? {
        val data = intent?.data
        if (intent?.action != Intent.ACTION_VIEW || data == null) return null

        val type = data.getQueryParameter("type")
        val info = data.getQueryParameter("info")

        return if (type != null && info != null) type to info else null
    }

    /**
     * handleIntent tries this before the URI, so when both are present the extras win; a key that
     * exists but holds no string value also gives null.
     */
    private fun parseIntentExtras(intent: Intent?): Pair<String, String>? {
        return if (intent?.hasExtra("info") == true &&
            intent.hasExtra("type")
        ) {
            val type = intent.getStringExtra("type")
            val info = intent.getStringExtra("info")
            if (type != null && info != null) type to info else null
        } else null
    }

    /**
     * The check is strict. A stored time 31 days ago gives true, while exactly 30 days
     * (2,592,000,000 ms) or 29 days gives false.
     */
    private fun isRatingPromptDue(): Boolean {
        val lastSync = mainUseCase.getLastUpdateTime()
        // Gates the in-app update check, not the rating dialog. A lastUpdateTime of 0 (no update
        // flow started yet) makes the check true; markSessionStart stores the time an update flow
        // starts, which gives a 30-day wait.
        val varianceDays = System.currentTimeMillis() - lastSync
        val thirtyDaysMillis = TimeUnit.DAYS.toMillis(30)
        return varianceDays > thirtyDaysMillis
    }

    /**
     * A startup value of 0 always gives false. Otherwise any one branch is enough: tutorial
     * passed; notifications off and more than a day since the startup value (25 h ago gives true,
     * 23 h false); or notifications on and the stored notification time older than 90 days.
     */
    private fun shouldFetchAnnouncement(): Boolean {
        val timeFromAppStartMS = mainUseCase.getStartupValue()
        if (timeFromAppStartMS == 0L) return false

        val elapsedMs = System.currentTimeMillis() - timeFromAppStartMS
        val oneDayMS = TimeUnit.DAYS.toMillis(1)
        val tutorialCompleted = mainUseCase.isTutorialPassed()
        val notificationEnabled = mainUseCase.getNotificationSetting().first
        val notificationAge = System.currentTimeMillis() - mainUseCase.getNotificationSetting().second
        val grace90d = TimeUnit.DAYS.toMillis(90)

        val showBanner = tutorialCompleted ||
                (!notificationEnabled && elapsedMs > oneDayMS) ||
                (notificationEnabled && notificationAge > grace90d)
        return showBanner
    }

    /**
     * Null, agreement and tutorial screens never trigger a load. The flag is raised before
     * subscribing, so a second screen change during the request does not start another one.
     */
    private fun loadAnnouncementIfNeeded(screen: DrawerAppScreen?) {
        if (screen == null ||
            screen is AgreementDrawerScreen ||
            screen is AgreementsDrawerScreen ||
            screen is TutorialScreen) return
        if (!announcementLoading) {
            Logger.tag("MainScreen").d("Load new announcement")
            announcementLoading = true
            addDisposable(
                announcementUseCase.loadAnnouncement()
                    .subscribe(
                        { result -> showAnnouncement(result) },
                        { Logger.tag("MainScreen").w(it, "Failed loading announcement") }
                    )
            )
        }
    }

    /**
     * Returns early while isRatingHidden() is true, the same condition that sends
     * onFirstViewAttach to the agreements screen. Destinations arriving then are ignored, not
     * kept. Entries are handled in list order, one navigation per entry.
     */
    private fun navigateToDestinations(
        destinations: List<ScreenDestination>?,
        fcmValues: List<Any>?
    ) {
        if (mainUseCase.isRatingHidden()) return

        destinations?.forEach {
            when (it) {
                ScreenDestination.BMS -> openBms()

                // The first FCM value must already be a Long; any other type yields a null news
                // id.
                ScreenDestination.NEWS ->
                    openNews(fcmValues?.firstOrNull() as? Long)

                ScreenDestination.FAVORITES -> openFavorites()
                ScreenDestination.MY_TICKETS -> openMyTickets()
                ScreenDestination.BUY_TICKETS -> openBuyTickets()
                ScreenDestination.BMS_PARTNERS -> openBmsPartners()
                ScreenDestination.INFO -> openInfo()

                // The city comes from index 0 as a Long and the station from index 1 parsed from a
                // String. For example, [12L, "345"] opens (12, 345), while [12L, "x"] opens (12,
                // null).
                ScreenDestination.TIMETABLE -> {
                    val cityId = fcmValues?.firstOrNull() as? Long
                    val stationId = (fcmValues?.getOrNull(1) as? String)?.toLongOrNull()
                    openTimetable(cityId, stationId)
                }

                ScreenDestination.SETTINGS -> openSettings()
                ScreenDestination.OTHER -> openTimetable(null, null)
                ScreenDestination.BMS_NEWS -> openBmsNews()
                ScreenDestination.BMS_PERSONAL_ACTION -> openBmsPersonalAction()
                ScreenDestination.BMS_OPERATIONS -> openBmsOperations()
            }
        }
    }

    /**
     * On success the announcement is stored even when it has no message; a notice is shown only
     * with a message, and its flag says whether a non-blank link exists. An EOFException whose
     * message is exactly "End of input" is logged at debug level as no announcement; any other
     * failure is logged as an error.
     */
    private fun showAnnouncement(result: Result<Announcement>) {
        if (result.isSuccess) {
            result.orNull?.let {
                this.announcement = it
                it.message?.let { msg ->
                    viewState.showNotice(msg, !it.link.isNullOrBlank())
                }
            }
        } else {
            result.failure?.let {
                if (it.throwable is EOFException && it.throwable?.message.equals("End of input")) {
                    Logger.tag("MainScreen").d("No new announcements found")
                } else {
                    Logger.tag("MainScreen")
                        .e(it.throwable, "Failed loading announcement")
                }
            }
        }
    }

    /**
     * Produces the same screen as openBms; the other BMS routes wrap a nested screen in
     * CashBackScreen.
     */
    private fun openBmsNews() {
        router.navigateToScreen(CashBackScreen())
    }

    private fun openBmsOperations() {
        router.navigateToScreen(CashBackScreen(ListScreen()))
    }

    private fun openBmsPartners() {
        router.navigateToScreen(CashBackScreen(PartnersScreen()))
    }

    private fun openBmsPersonalAction() {
        router.navigateToScreen(CashBackScreen(WelcomeScreen()))
    }

    private fun openBuyTickets() {
        router.navigateToScreen(BuyTicketScreen())
    }

    private fun openBms() {
        router.navigateToScreen(CashBackScreen())
    }

    private fun openFavorites() {
        router.navigateToScreen(FavoritesScreen())
    }

    private fun openInfo() {
        router.navigateToScreen(InfoScreen())
    }

    private fun openMyTickets() {
        router.navigateToScreen(MyTicketsDrawerScreen())
    }

    /**
     * The id is handed to newsUseCase before navigation, so the news screen is opened after the
     * selection is set. Drawer clicks pass null.
     */
    private fun openNews(newsId: Long?) {
        newsUseCase.selectNews(newsId)
        router.navigateToScreen(NewsDrawerScreen())
        maybeShowRatingDialog()
    }

    /**
     * Called after several navigations; each time shouldFetchAnnouncement holds, it calls showHome
     * and also stores false through setPushEnabled.
     */
    private fun maybeShowRatingDialog() {
        if (shouldFetchAnnouncement()) {
            viewState.showHome()
            mainUseCase.setPushEnabled(false)
        }
    }

    private fun openSettings() {
        router.navigateToScreen(SettingsScreen())
    }

    private fun openTimetable(fromStation: Long?, toStation: Long?) {
        router.navigateToScreen(ScheduleScreen(fromStation, toStation))
    }

    private fun updateSelectedMenuItem(item: DrawerItem) {
        viewState.showSelectedItem(item)
    }

    /**
     * ServerLog takes its arguments in the order message, severity, orderId, not in this method's
     * parameter order.
     */
    private fun sendServerLog(message: String, orderId: Long?, severity: String): Completable {
        return mainUseCase.sendServerLog(ServerLog(message, severity, orderId))
    }

    /**
     * Runs only while isCashBackVisible is true, calling resetSettings before clearSettings.
     */
    private fun syncSettings() {
        if (settingsUseCase.isCashBackVisible) {
            settingsUseCase.resetSettings()
            settingsUseCase.clearSettings()
        }
    }

    /**
     * andThen makes server settings observed only after the reset Completable finishes.
     * syncSettings runs right after subscribing, not after that chain completes.
     */
    fun subscribeToServerSettings() {
        val serverSettings = settingsUseCase.observeSettingsReset()
            .andThen(settingsUseCase.observeServerSettings())
            .observeOn(AndroidSchedulers.mainThread())
        serverSettings.subscribe { }
        syncSettings()
    }

    /**
     * Fills every lateinit dependency above from the AppDependencies component.
     */
    override fun onInit() {
        ComponentRegistry.getComponent(AppDependencies::class.java).inject(this)
    }

    /**
     * The drawer is filled with every DrawerItem and the version name. Items without their own
     * branch (SCHEDULE, NEWS, SETTINGS, INFO, PASSENGERS) and a null start screen all fall to
     * ScheduleScreen with the widget stations.
     */
    fun openInitialScreen() {
        viewState.setProgressVisible(true)
        viewState.showItems(DrawerItem.values().toList(), deviceInfo.versionName)
        val destination = pendingScreen ?: mainUseCase.getStartScreen()
        val screen = when (destination) {
            DrawerItem.BUY_TICKET -> BuyTicketScreen()
            DrawerItem.CASH_BACK -> CashBackScreen().also {
                viewState.setHamburgerVisible(true)
            }

            DrawerItem.FAVORITES -> FavoritesScreen().also {
                maybeShowRatingDialog()
            }

            DrawerItem.MY_TICKETS -> MyTicketsDrawerScreen()
            else -> ScheduleScreen(depStation, destStation).also {
                maybeShowRatingDialog()
            }
        }
        router.navigateToScreen(screen)
        // Queued deep links are replayed only after the base screen is opened and then cleared, so
        // calling this again does not repeat them.
        pendingDestinations?.let {
            navigateToDestinations(it, pendingFcmValues)
            pendingDestinations = null
            pendingFcmValues = null
        }
    }

    /**
     * Clears every registered component, so injected dependencies come from a new component after
     * the next init.
     */
    override fun onTearDown() {
        ComponentRegistry.clearAll()
    }

    /**
     * Returns when neither extras nor URI carry both values. The non-immediate path overwrites any
     * earlier queued pair. The "id" extra defaults to -1, and only values other than -1 reach
     * scheduleIdle.
     */
    fun handleIntent(intent: Intent?, immediate: Boolean = true) {
        val (fType, fInfo) = parseIntentExtras(intent) ?: parseUriExtras(intent) ?: return
        val (destinations, fcmValues) = FCMModel(fType, fInfo).toDestinationsAndIds()

        if (immediate) navigateToDestinations(destinations, fcmValues)
        else {
            pendingFcmValues = fcmValues
            pendingDestinations = destinations
        }
        intent?.getLongExtra("id", -1)?.let {
            if (it != -1L) {
                pushUseCase.scheduleIdle(it)
            }
        }
    }

    /**
     * Order matters. isPromoHidden is checked before isRatingHidden, and only when both are false
     * is the start screen opened. The isRatingPromptDue check runs after whichever branch was
     * taken.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setProgressVisible(false)
        when {
            mainUseCase.isPromoHidden() -> {
                router.replaceScreen(TutorialScreen())
            }

            mainUseCase.isRatingHidden() -> {
                router.replaceScreen(AgreementsDrawerScreen())
            }

            else -> {
                openInitialScreen()
            }
        }
        if (isRatingPromptDue()) {
            viewState.showSettings()
        }
    }

    /**
     * Screens whose item is null are ignored entirely, so they neither change the selection nor
     * trigger an announcement load.
     */
    fun onScreenChanged(screen: DrawerAppScreen?) {
        screen?.item?.let {
            selectedItem = it
            loadAnnouncementIfNeeded(screen)
            updateSelectedMenuItem(it)
        }
    }

    /**
     * Only the SPECIFIC_SCHEDULE_KEY value is acted on. The stations are read with as?, so a
     * missing or differently typed extra leaves them null. Intent destinations are queued for
     * openInitialScreen instead of opened here.
     */
    fun handleFirstScreenIntent(intent: Intent?) {
        if (intent?.hasExtra("FIRST_SCREEN") == true) {
            when (intent.getStringExtra("FIRST_SCREEN")) {
                "SPECIFIC_SCHEDULE_KEY" -> {
                    analytics.reportWidgetToTimetable()
                    Logger.tag("MainScreen").d("Launch the schedule screen by widget")
                    pendingScreen = DrawerItem.SCHEDULE
                    depStation = intent.getSerializableExtra("DEP_STATION_KEY") as? LocalStation
                    destStation = intent.getSerializableExtra("DEST_STATION_KEY") as? LocalStation
                }
            }
        }
        handleIntent(intent, false)
        NfcTicketManager.setDeviceId(deviceInfo.deviceId)
    }

    /**
     * With no stored announcement, only the view call below runs.
     */
    fun markAnnouncementRead() {
        announcement?.let {
            addDisposable(
                announcementUseCase.markAsRead(it)
                    .subscribe({
                        Logger.tag("MainScreen").d("Announcement successfully read")
                    }, { Logger.tag("MainScreen").w(it, "Failed reading announcement") })
            )
        }
        viewState.showFavorites()
    }

    /**
     * showBuyTicket runs even when the click repeats the current item, because the early return
     * comes after it. SCHEDULE, SETTINGS, INFO and NEWS (through openNews) also run the dialog
     * check after navigating.
     */
    fun onNavigationItemSelected(item: DrawerItem) {
        Logger.tag("MainScreen").d("Click on '${item.name}' section of the navigation drawer")
        viewState.showBuyTicket()
        if (item == selectedItem) return

        when (item) {
            DrawerItem.BUY_TICKET -> router.navigateToScreen(BuyTicketScreen())

            DrawerItem.CASH_BACK -> {
                analytics.reportTravelBagSectionClick()
                openBms()
            }

            DrawerItem.FAVORITES -> {
                openFavorites()
            }

            DrawerItem.MY_TICKETS -> openMyTickets()

            DrawerItem.SCHEDULE -> {
                analytics.reportTimetableSectionClick()
                openTimetable(null, null)
                maybeShowRatingDialog()
            }

            DrawerItem.NEWS -> openNews(null)

            DrawerItem.SETTINGS -> {
                analytics.reportSettingsClick()
                router.navigateToScreen(SettingsScreen())
                maybeShowRatingDialog()
            }

            DrawerItem.INFO -> {
                analytics.reportInfoClick()
                openInfo()
                maybeShowRatingDialog()
            }

            DrawerItem.PASSENGERS -> {
                router.navigateToScreen(PassengersDrawerScreen())
            }
        }
        updateSelectedMenuItem(item)
    }

    /**
     * Does nothing unless the announcement has a link.
     */
    fun onAnnouncementMoreClicked() {
        Logger.tag("MainScreen").d("Click on more announcement")
        announcement?.link?.let { link -> viewState.showVersion(link) }
    }

    /**
     * Sends a log entry such as "Rating_5" with order id 1 and severity INFO. Ratings below 4 (for
     * example 3) go to showAbout; 4 and above go to showLoginPrompt.
     */
    fun onRatingSelected(rating: Int) {
        addDisposable(
            sendServerLog("Rating_$rating", 1L, "INFO")
                .subscribe()
        )

        if (rating < 4) {
            viewState.showAbout()
        } else {
            viewState.showLoginPrompt()
        }

        // Stores (true, now), so the notification branch of shouldFetchAnnouncement becomes true
        // once 90 days have passed. Storing lastSyncTime 0 makes shouldFetchAnnouncement false, so
        // the rating dialog is not offered until a new time is stored.
        mainUseCase.setNotificationEnabled(true, System.currentTimeMillis())
        mainUseCase.setLastSyncTime(0)
        viewState.showSchedule()
    }

    /**
     * Stores the current time, where the other rating callbacks store 0.
     */
    fun onRatingLater() {
        mainUseCase.setLastSyncTime(System.currentTimeMillis())
        viewState.showSchedule()
    }

    fun onRatingDismissed() {
        mainUseCase.setLastSyncTime(0)
        viewState.hideDrawer()
    }

    /**
     * Stores 0 before handing the view device model, build and Android versions, the display
     * language and the log file URIs.
     */
    fun sendSupportEmail() {
        mainUseCase.setLastSyncTime(0)
        viewState.shareMessage(
            "mobile.support@mail.example",
            deviceInfo.versionName,
            deviceInfo.versionCode.toString(),
            "${deviceInfo.deviceModel} ${deviceInfo.buildDisplayedVersion}",
            "${deviceInfo.androidDisplayedVersion} API ${deviceInfo.androidSDKVersion}",
            Locale.getDefault().displayLanguage,
            loggingRepository.getLogFileUris()
        )
        viewState.hideDrawer()
    }

    /**
     * If the dialog condition holds, maybeShowRatingDialog stores false through setPushEnabled
     * right after the value stored here.
     */
    fun updateSettingFlag(enabled: Boolean) {
        mainUseCase.setPushEnabled(enabled)
        maybeShowRatingDialog()
    }

    /**
     * Stores the current time in milliseconds through setLastVisitedId.
     */
    fun markSessionStart() {
        mainUseCase.setLastVisitedId(System.currentTimeMillis())
    }

    companion object
}
