/*
 * Shows the turnstile activation menu. setupViews sets a gray toolbar titled activate_on_turnstile
 * and binds cardBtn and qrBtn to handlers that pass an Options value to
 * TurnstileActivatePresenter. The presenter opens the ticket-type screen, and render ignores
 * state.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.common.Options.Alternate
import app.common.Options.Default
import app.common.Placeholder
import app.common.Selectable
import app.ui.base.BaseFragment

class TurnstileActivateFragment : BaseFragment(), Selectable {

    /**
     * Set by the generated binder; if it is still unset, a click throws.
     */
    @InjectPresenter
    lateinit var presenter: TurnstileActivatePresenter

    private fun onFirstOptionClick(view: View) {
        presenter.handleEvent(Default)
    }

    private fun onSecondOptionClick(view: View) {
        presenter.handleEvent(Alternate)
    }

    override fun getLayoutId() = R.layout.fragment_turnstileactivate_menu

    override fun setupViews() {
        super.setupViews()
        setGrayToolbar(view!!.findViewById<Toolbar>(R.id.toolbar), title = getString(R.string.activate_on_turnstile))
        // cardBtn sends Default, which the presenter turns into NFC_TURNSTILE.
        view!!.findViewById<TextView>(R.id.cardBtn).setOnClickListener(::onFirstOptionClick)
        // qrBtn sends Alternate, which the presenter turns into QR_TURNSTILE.
        view!!.findViewById<TextView>(R.id.qrBtn).setOnClickListener(::onSecondOptionClick)
    }

    override fun render(state: Placeholder) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
