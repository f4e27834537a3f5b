/*
 * Backs the info screen: it injects its collaborators, streams the push count to the view, and
 * turns each menu click into a log line, sometimes an analytics event, and a navigation. onInit
 * must fill the lateinit fields before attachView or any click handler reads them. onTearDown
 * releases the PushInjector component that onInit fetched.
 */
package io.welleria.android.timetable.presentation.info

import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics.TicketAnalyticsReporter
import app.di2.PushInjector
import app.di.ComponentRegistry
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.FaqCategoriesScreen
import app.drawer.LatenessMenuScreen
import app.drawer.LegalInfoDrawerScreen
import app.drawer.NfcQrActivateDrawerScreen
import app.drawer.PushHistoryDrawerScreen
import timetable.express.ExpressCountView
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import logging.Logger
import moxy.InjectViewState
import app.checkout.PushCountInteractor

@InjectViewState
class InfoPresenter(
    private val deviceId: String?
) : BasePresenter<ExpressCountView>() {

    companion object

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var analytics: TicketAnalyticsReporter

    @Inject
    lateinit var infoUseCase: PushCountInteractor

    override fun onInit() {
        val injector: PushInjector = ComponentRegistry.getComponent(PushInjector::class.java)
        injector.inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(PushInjector::class.java)
    }

    /**
     * Each attach starts a new subscription held by addDisposable. The count goes through
     * viewState rather than the raw view, so Moxy routes it to whichever view is attached.
     */
    override fun attachView(view: ExpressCountView) {
        super.attachView(view)
        addDisposable (
            infoUseCase.getPushCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.showCount(it) },
                    {}
                )
        )
    }

    fun onContactClick() {
        Logger.tag("AppInfo").log("On contact click")
        analytics.reportContactsClick()
        router.navigateTo(ContactsScreen())
    }

    fun onFaqClick() {
        Logger.tag("AppInfo").log("On faq click")
        analytics.reportFaqClick()
        router.navigateTo(FaqCategoriesScreen())
    }

    /**
     * Lateness and push history clicks only log and navigate; they send no analytics event.
     */
    fun onLatenessClick() {
        Logger.tag("AppInfo").log("On lateness click")
        router.navigateTo(LatenessMenuScreen())
    }

    fun onPushHistoryClick() {
        Logger.tag("AppInfo").log("On push history click")
        router.navigateTo(PushHistoryDrawerScreen())
    }

    fun onLegalInformationClick() {
        Logger.tag("AppInfo").log("On legal information click")
        analytics.reportLegalInfoClick()
        router.navigateTo(LegalInfoDrawerScreen())
    }

    /**
     * The tutorial row opens the NFC/QR activation screen and is reported as an instruction click.
     */
    fun onTutorialClick() {
        Logger.tag("AppInfo").log("On tutorial click")
        analytics.reportInstructionClick()
        router.navigateTo(NfcQrActivateDrawerScreen())
    }
}
