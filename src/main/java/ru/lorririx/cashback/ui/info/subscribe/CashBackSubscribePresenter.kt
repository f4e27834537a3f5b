/*
 * Keeps one CashBackSubscriptions value as the state behind both switch lists. It is loaded once
 * on first attach and changed by the two toggle methods through update, which sends the whole new
 * value to the interactor. showSubscriptions turns it into the view's two lists. An error from
 * either call is shown as the subtitle taken from ApiResult's message id and is logged.
 */
package ru.lorririx.cashback.ui.info.subscribe

import app.cashback2.CashbackTransactionsInteractor
import cashback2.ApiResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.welleria.android.timetable.R
import logging.Logger
import moxy.InjectViewState
import ru.lorririx.cashback.domain.CashBackSubscriptions
import ru.lorririx.cashback.ui.BasePresenter
import subscription.SubscriptionItem
import ui.subscribe.SubscribeView
import util.ResourceHelper

/**
 * Shows the card's push and e-mail subscriptions and sends each change to the backend.
 */
@InjectViewState
internal class CashBackSubscribePresenter(
    private val interactor: CashbackTransactionsInteractor,
    private val rm: ResourceHelper
) : BasePresenter<SubscribeView>() {

    /**
     * Holds defaults until the first load completes. Every toggle copies from the current value,
     * so a toggle made before loading ends starts from these defaults.
     */
    private var subscriptions = CashBackSubscriptions()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(interactor.getCashBackSubscriptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptions = it
                showSubscriptions()
            }, {
                viewState.showSubtitle(ApiResult.statusOf(it).messageId)
                Logger.e(it)
            }))
    }

    /** Positions follow the push list: sales, new partners, personal offers, operations. */
    fun togglePushSetting(position: Int, checked: Boolean) {
        // Any position other than 0, 1 or 2, negative ones included, switches operation.
        update(when (position) {
            0 -> subscriptions.copy(pushAction = checked)
            1 -> subscriptions.copy(pushNewPartners = checked)
            2 -> subscriptions.copy(pushPersonalAction = checked)
            else -> subscriptions.copy(operation = checked)
        })
    }

    /** Positions follow the e-mail list: sales, news, information. */
    fun toggleEmailSetting(position: Int, checked: Boolean) {
        // Position 1 switches news, and any position other than 0 or 1 switches information.
        // toggleEmailSetting(1, false) sends the current value with news set to false.
        update(when (position) {
            0 -> subscriptions.copy(emailAction = checked)
            1 -> subscriptions.copy(news = checked)
            else -> subscriptions.copy(information = checked)
        })
    }

    private fun update(request: CashBackSubscriptions) {
        val previous = subscriptions
        // The new value is stored before the call returns, so the next toggle builds on it; on
        // success nothing more happens.
        subscriptions = request
        addDisposable(interactor.updateSubscriptions(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                // The backend refused: the switches go back to what it last accepted.
                subscriptions = previous
                showSubscriptions()
                viewState.showSubtitle(ApiResult.statusOf(it).messageId)
                Logger.e(it)
            }))
    }

    private fun showSubscriptions() {
        // Item order matches the positions the toggle methods read: four push items, then three
        // e-mail items.
        val s = subscriptions
        viewState.showSubscriptions(
            listOf(
                SubscriptionItem(rm.getString(R.string.cashback_subscription_sales), s.pushAction),
                SubscriptionItem(rm.getString(R.string.cashback_subscription_new_partners), s.pushNewPartners),
                SubscriptionItem(rm.getString(R.string.cashback_subscription_personal), s.pushPersonalAction),
                SubscriptionItem(rm.getString(R.string.cashback_subscription_operations), s.operation)
            ),
            listOf(
                SubscriptionItem(rm.getString(R.string.cashback_subscription_sales), s.emailAction),
                SubscriptionItem(rm.getString(R.string.cashback_subscription_news), s.news),
                SubscriptionItem(rm.getString(R.string.cashback_subscription_information), s.information)
            )
        )
    }
}
