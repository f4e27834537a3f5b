/*
 * Screen for users without a card. It builds its Moxy presenter from an injected provider, reads
 * an optional target screen from its arguments, and sends each of its three taps to a presenter
 * method.
 */
package unauth

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.unauth.UnAuthPresenter
import screens.AppScreen
import screens.SupportScreen

/**
 * Shown while no card is registered: offers to get the card (phone entry, then the screen asked
 * for), the partner catalogue and the programme rules.
 */
class UnAuthFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var presenterProvider: Provider<UnAuthPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection must come before the presenter is first read, since the presenter delegate
        // calls presenterProvider.get().
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cashback_unauth

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.cashback_info_title)
        // A missing bundle, a missing key or a stored null all give null here.
        val redirect = arguments?.getSerializable(REDIRECT_KEY) as AppScreen?
        requireView().findViewById<MaterialButton>(R.id.unauth_get_card).setOnClickListener {
            // With no target screen given, SupportScreen is passed instead.
            presenter.openDetails(redirect ?: SupportScreen())
        }
        requireView().findViewById<MaterialButton>(R.id.unauth_partners).setOnClickListener {
            // The partners button leads to openMain, and the rules text below leads to
            // openRegistration.
            presenter.openMain()
        }
        requireView().findViewById<TextView>(R.id.unauth_rules).setOnClickListener {
            presenter.openRegistration()
        }
    }

    companion object {
        private const val REDIRECT_KEY = "REDIRECT_KEY"

        /**
         * The screen to open once the card is registered goes into the arguments.
         */
        fun newInstance(redirectToScreen: AppScreen?): UnAuthFragment = UnAuthFragment().apply {
            // A null target is stored as null and read back as null, which falls back to
            // SupportScreen on tap.
            arguments = Bundle().apply { putSerializable(REDIRECT_KEY, redirectToScreen) }
        }
    }
}
