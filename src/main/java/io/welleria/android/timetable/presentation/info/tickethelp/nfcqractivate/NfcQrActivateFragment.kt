/*
 * Builds the first ticket-activation help menu and forwards its two taps to
 * NfcQrActivatePresenter. setupViews sets a gray toolbar titled how_to_activate_ticket and binds
 * the nfcQr and turnstileQr text views. The presenter then routes to either the validator menu or
 * the turnstile menu.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.markers.Marker2.DefaultMarker
import app.markers.Marker2.NoneMarker
import app.markers.PlaceholderKey
import app.markers.Placeholder
import app.ui.base.BaseFragment

/**
 * Menu with two options. Each click only hands a marker to the presenter, which picks the next
 * screen; render draws nothing.
 */
class NfcQrActivateFragment: BaseFragment(), PlaceholderKey {

    /**
     * This lateinit field is filled by the generated PresentersBinder. A click that arrives before
     * then throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: NfcQrActivatePresenter

    private fun onFirstOptionClick(view: View) {
        presenter.handleEvent(DefaultMarker)
    }

    private fun onSecondOptionClick(view: View) {
        presenter.handleEvent(NoneMarker)
    }

    override fun getLayoutId() = R.layout.fragment_nfcqractivate_menu

    override fun setupViews() {
        super.setupViews()
        // Each view!! throws if the fragment has no view, so these steps must run while the view
        // exists.
        setGrayToolbar(view!!.findViewById<Toolbar>(R.id.toolbar), title = getString(R.string.how_to_activate_ticket))
        // nfcQr sends DefaultMarker, which the presenter routes to ValidatorActivateScreen.
        view!!.findViewById<TextView>(R.id.nfcQr).setOnClickListener(::onFirstOptionClick)
        view!!.findViewById<TextView>(R.id.turnstileQr).setOnClickListener(::onSecondOptionClick)
    }

    override fun render(state: Placeholder) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
