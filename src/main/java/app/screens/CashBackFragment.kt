/*
 * Hosts the cashback section's child screens in the container view and routes them through a
 * Cicerone navigator built on the child fragment manager. The navigator is created in
 * onViewCreated. It is bound to the presenter's navigatorHolder only between onResume and onPause,
 * and the presenter's permission helper is attached over the same span. A screen passed to create
 * is kept in a field and handed to the presenter on the next onStart. The component injects this
 * fragment and, through androidInjector, serves its child fragments.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import app.injection2.CashBackComponentHolder
import bonuses.barcode.BonusesFragment
import webview.WebPageFragment
import ru.lorririx.cashback.ui.CashBackFragmentPresenter
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import cashback3.LayoutIds
import cashback3.ViewIds
import screens.AppScreen
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Visibility is this view's only command, and the latest value is replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CashBackView: MvpView {

    fun onVisibilityChanged(visible: Boolean)

}

class CashBackFragment : BaseFragment(), CashBackView, HasAndroidInjector {

    companion object {
        fun create(redirectToScreen: AppScreen?) : CashBackFragment {
            val fragment = CashBackFragment()
            // The redirect is kept in a field rather than in the arguments.
            fragment.pendingRedirect = redirectToScreen
            return fragment
        }
    }

    private var pendingRedirect: AppScreen? = null

    private val presenter: CashBackFragmentPresenter by MoxyKtxDelegate(
        mvpDelegate,
        CashBackFragmentPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<CashBackFragmentPresenter>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * This is set in onViewCreated, which runs before onResume reads it.
     */
    private lateinit var navigator: Navigator

    /**
     * dagger.android looks for parent fragments that implement HasAndroidInjector, so child
     * screens are injected through this injector.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun getLayoutResId() = LayoutIds.fragment_cashback

    override fun onVisibilityChanged(visible: Boolean) {
        // Reopens the initial screen when the shown child does not fit the new visibility.
        if ((!visible && childFragmentManager.findFragmentById(ViewIds.container) is BonusesFragment) ||
            (visible && childFragmentManager.findFragmentById(ViewIds.container) is WebPageFragment)
        ) presenter.openInitialScreen()
    }

    override fun onAttach(context: Context) {
        CashBackComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter.permissionHelper.detach()
        presenter.navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        presenter.permissionHelper.attach(requireActivity())
        presenter.navigatorHolder.setNavigator(navigator)
    }

    override fun onStart() {
        super.onStart()
        presenter.showScreen(pendingRedirect)
        // The redirect is cleared after use, so later starts pass null to showScreen.
        pendingRedirect = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child screens are swapped inside the container view through childFragmentManager, so
        // they stay nested in this fragment.
        navigator = SupportAppNavigator(requireActivity(), childFragmentManager, ViewIds.container)
    }
}
