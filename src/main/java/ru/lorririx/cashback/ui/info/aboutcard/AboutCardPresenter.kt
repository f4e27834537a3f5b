/*
 * Runs the card info screen. On first attach it subscribes to the balance stream and shows the
 * last characters of the cached phone as a card mask. A balance result either fills the card
 * details, opens a dialog when the error status is FORBIDDEN, or shows the balance layout with a
 * status code and logs the exception. Confirming that dialog logs out and ends the navigation
 * chain.
 */
package ru.lorririx.cashback.ui.info.aboutcard

import aboutcard.AboutCardView
import app.cashback2.CashBackRepository
import app.cashback2.CashbackRegistrationInteractor
import cashback2.ApiResult
import cashback2.ErrorStatus
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.ui.BasePresenter

@InjectViewState
class AboutCardPresenter(
    private val useCase: CashBackRepository,
    private val registerUseCase: CashbackRegistrationInteractor,
    private val router: Router
) : BasePresenter<AboutCardView>() {

    /**
     * A success whose data is null shows nothing. The subscription is registered through
     * addDisposable.
     */
    private fun loadBalances() {
        addDisposable(
            useCase.getBalanceObservable().subscribe(
                { result ->
                    when {
                        result.isSuccess -> with(result.dataOrNull()) {
                            this?.let { viewState.showCardDetails(it.balance, it.amount) }
                        }
                        result.isFailure -> result.failureOrNull()?.let {
                            if (it.status == ErrorStatus.FORBIDDEN) {
                                viewState.showDialog()
                            } else {
                                viewState.showBalanceLayout(it.getStatusCode2())
                                Logger.log(it.exception)
                            }
                        }
                    }
                },
                {
                    // Errors raised by the stream itself, rather than carried inside a result, are
                    // mapped to a message id by ApiResult.statusOf.
                    viewState.showBalanceLayout(ApiResult.statusOf(it).messageId)
                    Logger.log(it)
                })
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBalances()
        val phone = useCase.getCachedPhone()
        phone?.let {
            // only the last four characters are shown
            viewState.showCardMask(it.substring(it.length - 4))
        }
    }

    fun onDoneClick() {
        viewState.hideDialog()
        registerUseCase.logout()
        router.finishChain()
    }
}
