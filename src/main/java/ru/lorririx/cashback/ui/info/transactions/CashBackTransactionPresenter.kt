/*
 * Checks registration first, then, on first view attach only, subscribes to the interactor's
 * transaction stream and turns each result into loading, error or list calls on the view state.
 * The subscription is handed to addDisposable together with both callbacks, and every path through
 * them hides loading before showing anything else.
 */
package ru.lorririx.cashback.ui.info.transactions

import app.cashback2.CashbackRegistrationInteractor
import app.cashback2.CashbackTransactionsInteractor
import cashback2.ApiResult
import logging.Logger
import moxy.InjectViewState
import ru.lorririx.cashback.ui.BasePresenter
import ru.terrakok.cicerone.Router
import screens.RedirectScreen
import transactions.CashBackTransactionView

/**
 * The card's operations: the stored list first, then the backend's. A card no longer registered
 * leads back to the start.
 */
@InjectViewState
class CashBackTransactionPresenter(
    private val interactor: CashbackTransactionsInteractor,
    private val registration: CashbackRegistrationInteractor,
    private val router: Router
) : BasePresenter<CashBackTransactionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!registration.isRegistrationComplete()) {
            // newRootScreen replaces the whole navigation stack, and the return keeps the stream
            // from being subscribed for an unregistered card.
            router.newRootScreen(RedirectScreen(null))
            return
        }
        viewState.showLoading(true)
        addDisposable(interactor.observeTransactions()
            .subscribe({ result ->
                viewState.showLoading(false)
                when {
                    // A failure whose failureOrNull is null ends with loading hidden and neither
                    // an error nor a list shown.
                    result.isFailure -> result.failureOrNull()?.let { viewState.showError(it.status.messageId) }
                    else -> viewState.showTransactions(result.dataOrNull() ?: emptyList())
                }
            }, {
                viewState.showLoading(false)
                // statusOf maps the thrown error to a status, so stream errors reach the view the
                // same way failed results do.
                viewState.showError(ApiResult.statusOf(it).messageId)
                Logger.e(it)
            }))
    }
}
