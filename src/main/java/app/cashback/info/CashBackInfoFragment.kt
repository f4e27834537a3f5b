/*
 * Shows the cashback info screen, where each of nine text links passes its tap to the presenter,
 * which owns the navigation itself. Dagger fills presenterProvider in onAttach, and the moxy
 * delegate later calls it once to build the presenter. The base fragment supplies the layout
 * through getLayoutResId and calls onViewReady, where the toolbar, the title and every click
 * listener are set up.
 */
package app.cashback.info

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.screens.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpView
import moxy.ktx.moxyPresenter
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds
import ru.lorririx.cashback.ui.info.CashBackInfoPresenter

class CashBackInfoFragment : BaseFragment(), MvpView {
    companion object {
        /**
         * Takes no arguments, so the screen carries no state in a Bundle; everything it shows
         * comes from the layout and the presenter.
         */
        fun create(): CashBackInfoFragment {
            return CashBackInfoFragment()
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<CashBackInfoPresenter>

    /**
     * Moxy calls this factory lazily and keeps the presenter it returns, so
     * presenterProvider.get() builds one presenter rather than one per access.
     */
    private val presenter: CashBackInfoPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider is set before any later
        // lifecycle step reaches the presenter; an uninjected lateinit would throw on first
        // access.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId() = LayoutIds.cashBackInfoFragment

    override fun onViewReady() {
        // Every lookup here uses view!!, so this must run while the fragment's view exists; a null
        // view throws a NullPointerException.
        setupToolbar(view!!.findViewById<Toolbar>(ViewIds.toolbar))

        setTitleRes(PartnerScreen.cashBackInfo)

        // Each row is matched to its handler by view id, and each handler ignores the clicked
        // View, so a row's id alone decides which presenter call it triggers.
        view!!.findViewById<TextView>(ViewIds.faq).setOnClickListener(::onFirstActionClick)
        view!!.findViewById<TextView>(ViewIds.cashBackRules).setOnClickListener(::onSecondActionClick)
        view!!.findViewById<TextView>(ViewIds.cardsInfo).setOnClickListener(::onThirdActionClick)
        view!!.findViewById<TextView>(ViewIds.home).setOnClickListener(::onFourthActionClick)
        view!!.findViewById<TextView>(ViewIds.conditions).setOnClickListener(::onFifthActionClick)
        view!!.findViewById<TextView>(ViewIds.support).setOnClickListener(::onSixthActionClick)
        view!!.findViewById<TextView>(ViewIds.help).setOnClickListener(::onSeventhActionClick)
        view!!.findViewById<TextView>(ViewIds.agreementProgram).setOnClickListener(::onEighthActionClick)
        view!!.findViewById<TextView>(ViewIds.personalData).setOnClickListener(::onNinthActionClick)
    }

    private fun onFirstActionClick(view: View) {
        presenter.openFaq()
    }

    private fun onSecondActionClick(view: View) {
        presenter.openCashBackRules()
    }

    private fun onThirdActionClick(view: View) {
        presenter.openCardsInfo()
    }


    private fun onFourthActionClick(view: View) {
        presenter.openHome()
    }

    private fun onFifthActionClick(view: View) {
        presenter.openConditions()
    }

    private fun onSixthActionClick(view: View) {
        presenter.openSupport()
    }

    private fun onSeventhActionClick(view: View) {
        presenter.openHelp()
    }

    private fun onEighthActionClick(view: View) {
        presenter.openBmsAgreementProgram()
    }

    private fun onNinthActionClick(view: View) {
        presenter.openPersonalData()
    }
}
