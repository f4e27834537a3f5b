/*
 * Shows push notification settings as switches, one per CashbackPushFeature keyed by view id, and
 * passes each toggle to PushSettingsPresenter with the matching feature. The presenter comes from
 * presenterProvider through the Moxy delegate, so Dagger injection in onAttach must happen before
 * its first use. showPushFeatures sets each switch's checked and enabled state, and viewCache12
 * holds looked-up views until onDestroyView clears it.
 */
package app.cashback.pushsettings

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import cashback3.LayoutIds
import cashback3.PartnerScreen
import cashback3.ViewIds
import app.screens.BaseFragment
import moxy.ktx.MoxyKtxDelegate
import ru.lorririx.cashback.domain.CashbackPushFeature
import ru.lorririx.cashback.ui.pushsettings.PushSettingsPresenter
import ru.lorririx.core.widget.SettingsSwitchItemView

class PushSettingsFragment2 : BaseFragment(), PushSettingsView {

    companion object {
        fun create(): PushSettingsFragment2 = PushSettingsFragment2()
    }


    // views

    private val featureBySwitchId: Map<Int, CashbackPushFeature> = mapOf(
        ViewIds.switchEnableNotifications to CashbackPushFeature.ENABLE_NOTIFICATIONS,
        ViewIds.switchSales to CashbackPushFeature.SALES,
        ViewIds.switchPersonalSales to CashbackPushFeature.PERSONAL_SALES,
        ViewIds.switchNewPartners to CashbackPushFeature.NEW_PARTNERS,
        ViewIds.switchOperations to CashbackPushFeature.OPERATIONS
    )

    /**
     * The !! lookup holds because onViewReady attaches this listener only to switches whose ids
     * are keys of featureBySwitchId.
     */
    private val switchListener: (SettingsSwitchItemView, Boolean) -> Unit by lazy {
        { switch: SettingsSwitchItemView, checked: Boolean ->
            presenter.togglePushFeature(featureBySwitchId[switch.id]!!, checked)
        }
    }

    // provides

    lateinit var presenterProvider: javax.inject.Provider<PushSettingsPresenter>

    // presenter

    private val presenter: PushSettingsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PushSettingsPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }


    // viewCache

    @JvmField
    var viewCache12: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns a cached view, else searches the current view hierarchy and caches a hit; returns
     * null when the fragment has no view or the id is not found.
     */
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache12[id]
        if (cached != null)
            return cached
        val view = view ?: return null
        return view.findViewById<View>(id)?.apply { viewCache12[id] = this }
    }

    // methods

    override fun showPushFeatures(pushFeaturesEnabled: Set<CashbackPushFeature>) {
        for ((intValue, value) in featureBySwitchId) {
            // Requires the fragment's view to exist; with none, view!! throws.
            val view = view!!
            val switchView = view.findViewById<SettingsSwitchItemView>(intValue)!!
            switchView.setChecked(pushFeaturesEnabled.contains(value))
            // The ENABLE_NOTIFICATIONS switch always stays enabled, and the others are enabled
            // only while that feature is in the set; for example {SALES} leaves Sales checked but
            // disabled.
            switchView.setEnabled(value == CashbackPushFeature.ENABLE_NOTIFICATIONS || pushFeaturesEnabled.contains(
                CashbackPushFeature.ENABLE_NOTIFICATIONS
            ))
        }
    }

    // overrides

    override fun onAttach(context: Context) {
        // Fills presenterProvider, which the presenter delegate reads when it first creates the
        // presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so that a recreated view hierarchy is not served stale instances.
        clearViewCache()
    }

    override fun getLayoutResId(): Int = LayoutIds.fragmentPushSettings

    override fun onViewReady() {
        val toolbar = findCachedViewById(ViewIds.toolbar) as Toolbar
        setupToolbar(toolbar)
        setTitle(getString(PartnerScreen.pushSettingsTitle))
        for ((intValue, _) in featureBySwitchId) {
            val sw = view?.findViewById<SettingsSwitchItemView>(intValue)
            sw?.setOnCheckedChangeListener(switchListener)
        }
    }

    override fun clearViewCache() {
        viewCache12.clear()
    }
}
