/*
 * Wires the return total layout to its Moxy presenter: taps on confirm and close go to the
 * presenter, and the presenter's calls set the amount text and the loading state.
 */
package ui.express2

import app.timetable.main.NavigationIcon
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.returntickets.total.TalvoVoTotalPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * Shows the amount to be refunded for the chosen tickets and starts the refund.
 */
class TalvoVoTotalFragment : BaseFragment(), TalvoVoTotalView {

    @Inject
    lateinit var presenterProvider: Provider<TalvoVoTotalPresenter>

    /**
     * The presenter comes from the injected provider, so injection in onAttach has to run before
     * the presenter is first needed.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs first so presenterProvider is set before later lifecycle steps read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_return_total

    override fun setupViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).let { setToolBar(it, NavigationIcon.BACK_BUTTON) }
        requireView().findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener { presenter.confirmButton() }
        requireView().findViewById<MaterialButton>(R.id.closeButton).setOnClickListener { presenter.closeScreen() }
    }

    override fun showTicketPrice(price: String) {
        // The price string is formatted into the return_amount_of resource as its only argument.
        requireView().findViewById<TextView>(R.id.returnAmount).text = getString(R.string.return_amount_of, price)
    }

    override fun showLoading() {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        // Confirm is disabled while the refund runs, so it can't be tapped again; nothing in this
        // class turns it back on.
        requireView().findViewById<MaterialButton>(R.id.confirmButton).isEnabled = false
    }
}
