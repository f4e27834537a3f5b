/*
 * Keeps the user's chosen start screen. When the first view attaches it reads the stored default
 * and tells the view which option to check, and it saves each new selection through
 * SettingsInteractor. currentStartScreen is shared by these steps and is sent to analytics when
 * the presenter is destroyed.
 */
package io.welleria.android.timetable.presentation.settings.startpoint

import android.content.Context
import app.analytics.TicketAnalyticsReporter
import app.checkout.SettingsInteractor
import app.di.ComponentRegistry
import app.di2.PresenterScope
import app.mvp.ActionView
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState

@InjectViewState
class StartPointPresenter : BasePresenter<ActionView>() {
    companion object {}

    /**
     * settingsUseCase, analytics and context must be set by the injection in onInit before any
     * other callback runs, since each of those callbacks reads them.
     */
    lateinit var settingsUseCase: SettingsInteractor
    lateinit var analytics: TicketAnalyticsReporter
    lateinit var context: Context

    /**
     * Set from the stored default in onFirstViewAttach, then overwritten by each selection.
     * onDestroy reads it, so one of these must have run first.
     */
    private lateinit var currentStartScreen: DrawerItem

    override fun onInit() {
        ComponentRegistry.getComponent(PresenterScope::class.java).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        currentStartScreen = settingsUseCase.defaultScreen
        Logger.tag("StartPoint").log(
            "Current screen start point: ${context.getString(currentStartScreen.title)}"
        )

        // SCHEDULE and any item not listed fall through to setScheduleAsStartPoint, which checks the
        // schedule option.
        when(currentStartScreen) {
            DrawerItem.BUY_TICKET -> viewState.setBuyTicketAsStartPoint()
            DrawerItem.MY_TICKETS -> viewState.setMyTicketsAsStartPoint()
            DrawerItem.CASH_BACK -> viewState.setBmsAsStartPoint()
            DrawerItem.FAVORITES -> viewState.setFavoritesAsStartPoint()
            else -> viewState.setScheduleAsStartPoint()
        }
    }

    override fun onDestroy() {
        // Sends only the last value held, once per presenter. For example, after selectBuyTicket
        // then selectFavorites only the FAVORITES title is sent, and the initial screen is sent
        // even if nothing changed.
        analytics.reportStartPointChanged(context.getString(currentStartScreen.title))
        super.onDestroy()
    }

    fun selectSchedule() {
        setStartPoint(DrawerItem.SCHEDULE)
    }

    fun selectBuyTicket() {
        setStartPoint(DrawerItem.BUY_TICKET)
    }

    fun selectMyTickets() {
        setStartPoint(DrawerItem.MY_TICKETS)
    }

    fun selectCashBack() {
        setStartPoint(DrawerItem.CASH_BACK)
    }

    fun selectFavorites() {
        setStartPoint(DrawerItem.FAVORITES)
    }

    private fun setStartPoint(item: DrawerItem) {
        currentStartScreen = item
        // Saves on every check change, so the choice is already stored when the screen is left,
        // with no separate confirm step.
        settingsUseCase.saveDrawerItem(item)
        Logger.tag("StartPoint").log("Set new start point: ${context.getString(currentStartScreen.title)}")
    }
}
