/*
 * Shows the validator activation menu. setupViews sets a gray toolbar titled activate_on_validator
 * and binds qrBtn to QrActivate and cardBtn to BraroVia. ValidatorActivatePresenter turns these
 * events into a ticket-type screen. render takes DrabeViaResultPlaceholder and draws nothing.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.ui.base.BaseFragment
import validatormenu.DrabeViaResultPlaceholder
import paymentresult.di.ValidatorActivateEvent.BraroVia
import paymentresult.di.ValidatorActivateEvent.QrActivate
import validatormenu.ValidatorActivateView

class ValidatorActivateFragment : BaseFragment(), ValidatorActivateView {

    /**
     * This lateinit field is assigned by the generated binder.
     */
    @InjectPresenter
    lateinit var presenter: ValidatorActivatePresenter

    private fun onFirstOptionClick(view: View) {
        presenter.handleEvent(QrActivate)
    }

    private fun onSecondOptionClick(view: View) {
        presenter.handleEvent(BraroVia)
    }

    override fun getLayoutId() = R.layout.fragment_validatoractivate_menu

    override fun setupViews() {
        super.setupViews()
        setGrayToolbar(view!!.findViewById<Toolbar>(R.id.toolbar), title = getString(R.string.activate_on_validator))
        // The button order differs from the turnstile menu: here the first handler belongs to
        // qrBtn and the second to cardBtn.
        view!!.findViewById<TextView>(R.id.qrBtn).setOnClickListener(::onFirstOptionClick)
        view!!.findViewById<TextView>(R.id.cardBtn).setOnClickListener(::onSecondOptionClick)
    }

    override fun render(state: DrabeViaResultPlaceholder) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
