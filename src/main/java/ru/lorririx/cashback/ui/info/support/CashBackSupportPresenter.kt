/*
 * Shows the support phone, e-mail and cached card id once, when the first view attaches.
 */
package ru.lorririx.cashback.ui.info.support

import app.cashback2.CashBackRepository
import io.welleria.android.timetable.R
import moxy.InjectViewState
import ru.lorririx.cashback.ui.BasePresenter
import support.CashBackSupportView
import util.ResourceHelper

/**
 * Support contacts, with the card number to quote when calling.
 */
@InjectViewState
class CashBackSupportPresenter(
    private val repository: CashBackRepository,
    private val rm: ResourceHelper
) : BasePresenter<CashBackSupportView>() {

    /**
     * The card id is read from the repository cache at this moment and is not requested again
     * later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContacts(
            rm.getString(R.string.cashback_support_phone),
            rm.getString(R.string.cashback_support_email),
            repository.getCachedCardId()
        )
    }
}
