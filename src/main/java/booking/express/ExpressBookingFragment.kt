/*
 * Shows the express booking screen, whose presenter comes from an injected provider through a Moxy
 * delegate. No views are set up here, and the layout is the only content.
 */
package booking.express

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.booking.ExpressBookingPresenter
import moxy.ktx.MoxyKtxDelegate

class ExpressBookingFragment : BaseFragment(), ExpressBookingView {

    lateinit var presenterProvider: Provider<ExpressBookingPresenter>

    /**
     * The string passed here is the presenter's tag in Moxy, and presenterProvider.get() runs only
     * when the delegate has to create the presenter under that tag.
     */
    private val presenter: ExpressBookingPresenter by MoxyKtxDelegate(mvpDelegate,
        ExpressBookingPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenterProvider, a lateinit field, is
        // filled before any later step can read it; reading it unfilled throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setupViews() = Unit

    override fun getLayoutId(): Int = R.layout.fragment_express_booking
}
