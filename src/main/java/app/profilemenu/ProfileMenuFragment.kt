/*
 * Menu screen with five text rows, each of which forwards its click to one presenter navigation
 * method. The presenter comes from an injected provider and is created lazily by Moxy. Injection
 * happens in onAttach, before any view setup, so the provider is ready when Moxy or the first
 * click needs it.
 */
package app.profilemenu

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.info.profilemenu.ProfileMenuPresenter

/**
 * The card holder's menu; each row opens one screen.
 */
class ProfileMenuFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var presenterProvider: Provider<ProfileMenuPresenter>

    /**
     * Moxy builds the presenter from the provider and keeps it in its presenter store across
     * configuration changes.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This layout holds the toolbar and the five menu rows that onViewReady looks up by id.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_cashback_profile_menu

    override fun onViewReady() {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        setTitleRes(R.string.profile_title)
        requireView().findViewById<TextView>(R.id.menu_profile).setOnClickListener { presenter.openProfile() }
        requireView().findViewById<TextView>(R.id.menu_about_card).setOnClickListener { presenter.openAboutCard() }
        requireView().findViewById<TextView>(R.id.menu_transactions).setOnClickListener { presenter.openTransactions() }
        requireView().findViewById<TextView>(R.id.menu_subscriptions).setOnClickListener { presenter.openSubscriptions() }
        requireView().findViewById<TextView>(R.id.menu_push_settings).setOnClickListener { presenter.openPushSettings() }
    }

    companion object {
        fun newInstance() = ProfileMenuFragment()
    }
}
