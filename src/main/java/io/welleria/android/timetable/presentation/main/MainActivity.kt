/*
 * Hosts the drawer-driven main screen. Dagger fills the injected fields before super.onCreate, and
 * Moxy supplies the presenter, which then drives the activity through the DrawerView callbacks.
 * Navigation goes through a DrawerNavigator that reports each screen change back to the presenter.
 * It is attached through the NavigatorHolder the presenter owns. NFC foreground handling is
 * switched on in onResume and off in onPause. Each of the three dialogs lives in a field, so it
 * can be dismissed before it is replaced, from presenter callbacks, and in onDestroy; each
 * dismissal also fires that dialog's own presenter listener.
 */
package io.welleria.android.timetable.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.android.DispatchingAndroidInjector
import app.di2.AppDependencies
import app.di.ComponentRegistry
import app.timetable.main.DrawerAdapter
import app.timetable.main.DrawerItem
import app.timetable.main.DrawerView
import app.injection.HasServiceInjector
import io.welleria.android.timetable.R
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_main.*
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import moxy.presenter.InjectPresenter
import app.drawer.BaseDrawerNavigator
import app.drawer.DrawerNavigator
import app.drawer.DrawerScreenController
import spay.nfc.NfcTicketManager
import app.share.Repository
import ru.terrakok.cicerone.NavigatorHolder
import app.ui.base.BackPressHandler
import app.ui.base.BaseActivity
import utils.openAppInStore
import utils.openCustomTab
import views.ViewUtils

class MainActivity : BaseActivity(), DrawerView, HasServiceInjector {
    /**
     * Registered with this activity in onCreate and unregistered in onDestroy.
     */
    @Inject
    lateinit var permissionHelper: Repository

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * Written by both updateRootScreen and setHamburgerVisible. It decides whether the home button
     * opens the drawer or acts as back.
     */
    private var rootScreen = false

    /**
     * Holds at most one callback, so a new setActivityResultListener call replaces any earlier
     * one.
     */
    private var activityResultListener: ((Int, Int, Intent?) -> Unit)? = null
    private lateinit var drawerAdapter: DrawerAdapter
    /**
     * Kept so the sheet can be dismissed from showFavorites and onDestroy.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var ratingDialog: AlertDialog? = null
    private var reportingDialog: AlertDialog? = null

    override fun getLayoutId() = R.layout.activity_main

    override val backController: DrawerScreenController
        get() = presenter.router

    override fun updateRootScreen(rootScreen: Boolean) {
        this.rootScreen = rootScreen
    }

    fun clearActivityResultListener() {
        this.activityResultListener = null
    }

    fun setActivityResultListener(activityResultListener: ((Int, Int, Intent?) -> Unit)?) {
        this.activityResultListener = activityResultListener
    }

    override fun onPause() {
        super.onPause()
        // Paired with enableForeground in onResume, so NFC is claimed only while the activity is
        // in the foreground.
        NfcTicketManager.disableForeground(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so it also runs each time the activity comes back from the
        // background.
        presenter.subscribeToServerSettings()
    }

    override fun onResume() {
        super.onResume()
        NfcTicketManager.enableForeground(this)
    }

    /**
     * drawerAdapter is lateinit, so showItems or showSelectedItem would throw
     * UninitializedPropertyAccessException if called before it is assigned here.
     */
    override fun setupViews() {
        presenter.handleFirstScreenIntent(intent)

        drawerAdapter = DrawerAdapter { presenter.onNavigationItemSelected(it) }

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = drawerAdapter
        recycler_view.setHasFixedSize(true)
    }

    override fun shareMessage(
        whom: String, versionName: String, versionCode: String,
        deviceInfo: String, osVersion: String, lng: String,
        attachFiles: ArrayList<Uri>?
    ) {
        val shareTitle = getString(R.string.support_call_back_email_title)
        // The format arguments must stay in this order to match the placeholders of the body
        // string resource.
        val shareBody = getString(
            R.string.support_call_back_email_body, versionName,
            versionCode, deviceInfo, osVersion, lng
        )
        openInMailApplication(whom, shareTitle, shareBody, attachFiles)
    }

    override fun showItems(drawerItems: List<DrawerItem>, versionName: String) {
        drawerAdapter.setItems(drawerItems, versionName)
    }

    override fun showNotice(message: String, showMore: Boolean) {
        // Each call builds a new sheet and overwrites the stored reference.
        bottomSheetDialog = BottomSheetDialog(this)
        val sheetLayout = layoutInflater.inflate(R.layout.bottom_sheet_announcement, null)
        val text = sheetLayout.findViewById<TextView>(R.id.title)
        text.text = message
        val moreLink = sheetLayout.findViewById<TextView>(R.id.more)
        ViewUtils.visible(moreLink, showMore)
        moreLink.setOnClickListener { presenter.onAnnouncementMoreClicked() }
        // Any dismissal, including a swipe or back press, marks the announcement read.
        bottomSheetDialog?.setOnDismissListener { presenter.markAnnouncementRead() }
        bottomSheetDialog?.setContentView(sheetLayout)
        bottomSheetDialog?.show()
    }

    override fun showSelectedItem(selectedItem: DrawerItem) {
        drawerAdapter.setSelectedItem(selectedItem)
    }

    override fun createNavigator(): BaseDrawerNavigator {
        // The container id is the same one onBackPressed searches for a BackPressHandler fragment.
        return DrawerNavigator(this, R.id.main_container, { presenter.onScreenChanged(it) })
    }

    override fun createNavigatorHolder(): NavigatorHolder {
        return presenter.navigatorHolder
    }

    override fun showBuyTicket() {
        drawer_layout.closeDrawers()
    }

    override fun showVersion(url: String) {
        openCustomTab(this, url)
    }

    // The drawer can be opened only while the flag is set
    override fun setProgressVisible(visible: Boolean) {
        // Passing false also closes an open drawer, because the locked-closed mode keeps it shut.
        drawer_layout.setDrawerLockMode(
            if (visible)
                DrawerLayout.LOCK_MODE_UNLOCKED
            else
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    override fun showSchedule() {
        ratingDialog?.dismiss()
    }

    override fun showFavorites() {
        bottomSheetDialog?.dismiss()
    }

    override fun showHome() {
        // Inflated without a parent because the AlertDialog below takes the view.
        val dialog = LayoutInflater.from(this).inflate(R.layout.layout_rating_alert, null, false)
        // Only whole stars can be chosen
        dialog.findViewById<MaterialRatingBar>(R.id.rate).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser) {
                    // A drag to 3.5 becomes 4, since roundToInt rounds halves up. Setting the
                    // rating in code fires the listener again with fromUser false, so this does
                    // not loop.
                    ratingBar.rating = rating.roundToInt().toFloat()
                }
            }
        dialog.findViewById<Button>(R.id.sendRating).setOnClickListener {
            val ratingCount = dialog.findViewById<MaterialRatingBar>(R.id.rate).rating.roundToInt()
            // A rating of 0 sends nothing and leaves the dialog open.
            if (ratingCount > 0) {
                presenter.onRatingSelected(ratingCount)
            }
        }
        // This only informs the presenter; the dialog stays open until it is dismissed elsewhere.
        dialog.findViewById<Button>(R.id.dismissRating).setOnClickListener { presenter.onRatingLater() }

        // Dismissing the previous dialog fires its dismiss listener, so onRatingLater runs once
        // for it before the new dialog appears.
        ratingDialog?.dismiss()
        ratingDialog = AlertDialog.Builder(this)
            .setView(dialog)
            .setOnDismissListener { _ -> presenter.onRatingLater() }
            .show()
    }

    override fun setHamburgerVisible(hamburgerVisible: Boolean) {
        // Writes the same flag as updateRootScreen, so whichever call comes last decides the home
        // button's behaviour.
        rootScreen = hamburgerVisible
    }

    override fun showLoginPrompt() {
        openAppInStore(this)
    }

    override fun hideDrawer() {
        reportingDialog?.dismiss()
    }

    override fun showAbout() {
        val dialog = LayoutInflater.from(this).inflate(R.layout.layout_reporting_alert, null, false)
        dialog.findViewById<Button>(R.id.setReporting).setOnClickListener { presenter.sendSupportEmail() }
        dialog.findViewById<Button>(R.id.dismissReporting).setOnClickListener { presenter.onRatingDismissed() }

        // The old dialog's dismiss listener calls onRatingDismissed before it is replaced.
        reportingDialog?.dismiss()
        reportingDialog = AlertDialog.Builder(this)
            .setView(dialog)
            .setOnDismissListener { _ -> presenter.onRatingDismissed() }
            .show()
    }

    // Starts an immediate in-app update when one is available
    override fun showSettings() {
        // A new manager is created on each call, and a failed info request is simply ignored.
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                // IMMEDIATE starts the full-screen update flow. Its result comes back with request
                // code 105 through onActivityResult, which only reaches a registered listener.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 105)
                // Runs as soon as the flow starts, whatever the user then chooses.
                presenter.markSessionStart()
            }
        }
    }

    fun onRetryClicked() {
        presenter.openInitialScreen()
    }

    private fun handleRatingIntent(intent: Intent?) {
        // Because hasExtra is checked first, the default of true applies only if the extra is
        // present but not a boolean.
        if (intent != null && intent.hasExtra("NOTIFICATION_RATING")) {
            presenter.updateSettingFlag(intent.getBooleanExtra("NOTIFICATION_RATING", true))
        }
    }

    override fun onBackPressed() {
        // Back is handled in order: an open drawer closes first, then the current fragment may
        // consume it, then the default runs. A fragment returning false from consumeBackPress
        // falls through to the default.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_container)
        val handler = currentFragment as? BackPressHandler
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawers()
        } else if (handler == null || !handler.consumeBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means permissionHelper and androidInjector are set
        // before fragments that super.onCreate restores can ask for injection.
        ComponentRegistry.getComponent(AppDependencies::class.java).inject(this)
        super.onCreate(savedInstanceState)

        permissionHelper.register(this)

        // Only the launch intent is handled here; later intents arrive through onNewIntent.
        handleRatingIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionHelper.unregister()
        // Detaching the adapter lets the RecyclerView release drawerAdapter and its click lambda
        // that calls the presenter.
        recycler_view.adapter = null
        // Each dismissal here fires that dialog's listener: the sheet calls markAnnouncementRead,
        // the rating dialog calls onRatingLater, and the reporting dialog calls onRatingDismissed.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        ratingDialog?.dismiss()
        ratingDialog = null
        reportingDialog?.dismiss()
        reportingDialog = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The rating flag is updated before the presenter handles the rest of the intent.
        handleRatingIntent(intent)
        presenter.handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        // The toolbar home button opens the drawer on a root screen and otherwise behaves like
        // back.
        if (item.itemId == android.R.id.home) {
            if (rootScreen) {
                drawer_layout.openDrawer(GravityCompat.START)
            } else {
                onBackPressed()
            }
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    // Results are handed to the registered listener only
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (activityResultListener != null) {
            activityResultListener!!(requestCode, resultCode, data)
        }
    }

    /**
     * Returns the injected dispatcher required by HasServiceInjector.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    companion object

}
