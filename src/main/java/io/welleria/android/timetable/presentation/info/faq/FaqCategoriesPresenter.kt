/*
 * Supplies the FAQ category list to its view and handles taps on categories. onInit pulls the
 * router and the analytics reporter from the AppDependencies component. onFirstViewAttach then
 * sends every FaqItem to the view, and onCategoryClick reports some categories to analytics before
 * it navigates.
 */
package io.welleria.android.timetable.presentation.info.faq

import app.analytics.TicketAnalyticsReporter
import app.categories.FaqCategoriesView
import app.categories.FaqItem
import app.di2.AppDependencies
import app.di.ComponentRegistry
import app.drawer.DrawerScreenController
import app.drawer.FaqItemScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState

@InjectViewState
class FaqCategoriesPresenter : BasePresenter<FaqCategoriesView>() {

    private lateinit var router: DrawerScreenController
    private lateinit var analyticsManager: TicketAnalyticsReporter

    override fun onInit() {
        router = ComponentRegistry.getComponent(AppDependencies::class.java).router()
        analyticsManager = ComponentRegistry.getComponent(AppDependencies::class.java).analyticsReporter()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every enum constant is shown in declaration order, so adding a FaqItem constant adds a
        // row.
        viewState.showFaqItems(FaqItem.values().toList())
    }

    fun onCategoryClick(faqItem: FaqItem) {
        Logger.withTag("FaqCategories").log("On faq categories click: " + faqItem.name)
        // Only REFUND, INSURANCE, SCHEDULE and BUY_QUESTIONS have an analytics event; any other
        // category skips reporting but still navigates below.
        when(faqItem) {
            FaqItem.REFUND -> {
                analyticsManager.reportFaqRefundClick()
            }
            FaqItem.INSURANCE -> {
                analyticsManager.reportFaqInsuranceClick()
            }
            FaqItem.SCHEDULE -> {
                analyticsManager.reportFaqTimetableClick()
            }
            FaqItem.BUY_QUESTIONS -> {
                analyticsManager.reportFaqPurchaseClick()
            }
            else -> {
            }
        }
        // Navigation happens for every category, after any reporting.
        router.navigateTo(FaqItemScreen(faqItem))
    }

    companion object {
    }
}
