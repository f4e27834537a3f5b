/*
 * Shows the cash back support contacts and lets a tap on the phone number call dialPhone. Dagger
 * fills presenterProvider in onAttach, and Moxy builds CashBackSupportPresenter from it. The
 * contacts arrive through showContacts.
 */
package support

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.info.support.CashBackSupportPresenter

/**
 * Support contacts; the phone opens the dialer.
 */
class CashBackSupportFragment : BaseFragment(), CashBackSupportView {

    @Inject
    lateinit var presenterProvider: Provider<CashBackSupportPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection comes first so that presenterProvider is set before the moxyPresenter factory
        // reads it; reading an unset lateinit throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cashback_support

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.cashback_support_title)
    }

    override fun showContacts(phone: String, email: String, cardNumber: String?) {
        // Without a view the call is ignored. A null card number shows as empty text, and only the
        // phone row reacts to taps.
        val view = view ?: return
        view.findViewById<TextView>(R.id.support_phone).apply {
            text = phone
            setOnClickListener { dialPhone(phone) }
        }
        view.findViewById<TextView>(R.id.support_email).text = email
        view.findViewById<TextView>(R.id.support_card).text = cardNumber.orEmpty()
    }

    companion object {
        fun newInstance() = CashBackSupportFragment()
    }
}
