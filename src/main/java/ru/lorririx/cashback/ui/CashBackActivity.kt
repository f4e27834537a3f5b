/*
 * Hosts the cash-back flow in one fragment container and forwards back and navigation to a Moxy
 * presenter. Dagger injection fills the presenter provider and fragment injector before the
 * activity restores state. The Cicerone navigator and permission helper are attached only between
 * onResume and onPause, so router commands and permission requests reach this activity only while
 * it is resumed.
 */
package ru.lorririx.cashback.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.injection2.CashBackComponentHolder
import cashback3.LayoutIds
import cashback3.ViewIds
import app.screens.BackHandler
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import moxy.MvpAppCompatActivity
import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate
import screens.AppScreen
import javax.inject.Inject
import javax.inject.Provider
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.android.support.SupportAppNavigator

class CashBackActivity : MvpAppCompatActivity(), MvpView, HasAndroidInjector {
    @Inject
    lateinit var presenterProvider: Provider<CashBackActivityPresenter>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The fixed tag lets Moxy hand back the stored presenter after recreation, so the provider is
     * called only when none exists yet.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        CashBackActivityPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private val presenter: CashBackActivityPresenter by presenterDelegate

    private lateinit var navigator: Navigator

    companion object {
        private const val EXTRA_SCREEN = "extra_screen"

        /**
         * The screen is put in the intent and read back in onCreate to pick the first screen.
         */
        fun createIntent(context: Context, screen: AppScreen): Intent =
            Intent(context, CashBackActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, screen)
            }
    }

    // The current fragment may consume back first; otherwise the router handles it.
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        // A fragment that does not implement BackHandler never consumes back.
        val hasBackHandled = fragment is BackHandler && fragment.isBackHandled()
        if (!hasBackHandled) {
            presenter.router.exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because fragments restored there may ask this
        // activity's androidInjector for their own injection.
        CashBackComponentHolder.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityCashBack)
        navigator = SupportAppNavigator(
            this,
            ViewIds.fragmentContainer
        )
        // On recreation the fragment stack is restored, so opening the screen again would
        // duplicate it. An intent without the extra fails the cast to AppScreen.
        if (savedInstanceState == null) {
            presenter.openScreen(intent.getSerializableExtra(EXTRA_SCREEN) as AppScreen)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button goes through the same back logic and always reports the item as
            // handled.
            android.R.id.home -> onBackPressed().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.permissionHelper.detach()
        presenter.navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        presenter.permissionHelper.attach(this)
        presenter.navigatorHolder.setNavigator(navigator)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

}
