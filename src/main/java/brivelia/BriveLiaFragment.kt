/*
 * Fragment of the ticket activation choice. Dagger injects a presenter provider in onAttach,
 * moxyPresenter builds the presenter from it on first use, setupViews wires the NFC and QR buttons
 * to the presenter, and onStart passes the ticket read from the arguments. The presenter can
 * answer with hideQrInstruction.
 */
package brivelia

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.model2.ShowTicketData
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.brivelia.BriveLiaPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * Lets the passenger choose how to activate a paid ticket: by NFC or by a validator's QR code.
 * The ticket comes in the "showTicket" argument.
 */
class BriveLiaFragment : BaseFragment(), BriveLiaView {

    @Inject
    lateinit var presenterProvider: Provider<BriveLiaPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Must run before the presenter is first requested, since moxyPresenter reads
        // presenterProvider.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_brivelia

    override fun setupViews() {
        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.activation_choice_title)
        requireView().findViewById<View>(R.id.activateByNFC).setOnClickListener { presenter.openNfcScreen() }
        requireView().findViewById<View>(R.id.activateByQRButton).setOnClickListener { presenter.openQrScreen() }
    }

    override fun onStart() {
        super.onStart()
        // After the view is attached, so the presenter's one-shot commands reach it.
        presenter.setTicketData(ticketData())
    }

    override fun hideQrInstruction() {
        // Safe calls make this a no-op when the view is already gone.
        view?.findViewById<View>(R.id.activateByQR)?.visibility = View.GONE
        view?.findViewById<View>(R.id.activateByQRButton)?.visibility = View.GONE
    }

    private fun ticketData(): ShowTicketData {
        // requireArguments throws when the fragment has no arguments.
        val args = requireArguments()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getSerializable is used; older versions cast instead, and a
            // missing or wrong-typed argument becomes null.
            args.getSerializable("showTicket", ShowTicketData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("showTicket") as? ShowTicketData
        }!!
    }

    companion object {
        /**
         * Stores the ticket under the same key that ticketData reads.
         */
        fun newInstance(showTicketData: ShowTicketData) = BriveLiaFragment().apply {
            arguments = Bundle().apply { putSerializable("showTicket", showTicketData) }
        }
    }
}
