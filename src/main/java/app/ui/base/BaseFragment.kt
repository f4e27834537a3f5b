/*
 * Gives screens a common fragment base: it inflates the subclass layout, logs every lifecycle
 * callback under AppLifecycle, and helps with toolbars, titles, dialogs, dialing, URLs and email.
 * Subclass hooks run in a fixed order: onPreCreate before super.onCreate, onPostCreate after it,
 * and setupViews once the view exists and the status bar is reset to the theme's colorPrimaryDark.
 * Looked-up views are cached by id until onDestroyView clears the cache, so a new view hierarchy
 * never gets views from the old one. The toolbar helpers act only when the host is a BaseActivity.
 */
package app.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.extensions.toVisible
import app.res.ViewIds
import app.timetable.main.NavigationIcon
import app.util2.getThemeColor
import app.util2.hideKeyboard
import app.util2.openCustomTab
import com.google.android.material.snackbar.Snackbar
import io.welleria.android.timetable.R
import timber.log.Timber
import moxy.MvpAppCompatFragment
import java.util.Locale

abstract class BaseFragment : MvpAppCompatFragment() {

    /**
     * Filled lazily by findCachedView and emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    protected open fun onPreCreate() = Unit
    protected open fun setupViews() = Unit
    protected open fun onPostCreate() = Unit
    /**
     * Default is a short snackbar; subclasses may override how messages appear.
     */
    protected open fun showSnackbar(contentView: View, @StringRes messageResId: Int) {
        Snackbar.make(contentView, messageResId, Snackbar.LENGTH_SHORT).show()
    }

    protected abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onCreate")
        // onPreCreate sees the fragment before MvpAppCompatFragment's onCreate has run;
        // onPostCreate sees it after.
        onPreCreate()
        super.onCreate(savedInstanceState)
        onPostCreate()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onActivityCreated")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Skipped without a context; otherwise every new view resets the status bar, so a color
        // set by another screen does not carry over.
        context?.let { setStatusBarColor(getThemeColor(it, R.attr.colorPrimaryDark)) }
        // Runs after the reset, so a setStatusBarColorRes call inside setupViews wins.
        setupViews()
    }

    override fun onStart() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onResume")
        super.onResume()
    }

    override fun onPause() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onPause")
        super.onPause()
    }

    override fun onStop() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onStop")
        super.onStop()
        // Hides the keyboard only while still attached, after super.onStop.
        activity?.let { hideKeyboard(it) }
    }

    override fun onDestroyView() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onDestroyView")
        super.onDestroyView()
        // Cleared after super.onDestroyView so cached views of the destroyed hierarchy are not
        // reused.
        clearViewCache()
    }

    override fun onDestroy() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onDetach")
        super.onDetach()
    }


    /**
     * Sets the status bar color of the hosting activity.
     * @param color - desired color.
     */
    private fun setStatusBarColor(color: Int) {
        // Does nothing when the fragment has no activity or the activity has no window.
        activity?.window?.apply {
            statusBarColor = color
        }
    }

    /**
     * Sets the status bar color from a color resource.
     * Use this function inside fragments where you want to have different status bar color.
     * @param colorRes - desired color res.
     */
    protected fun setStatusBarColorRes(@ColorRes colorRes: Int) {
        // Resolves the resource against the current context; without one nothing changes.
        context?.let { setStatusBarColor(ContextCompat.getColor(it, colorRes)) }
    }

    /**
     * A hit returns the cached view even when view is null; a miss searches the current view and
     * stores only a found view, so an id that is not found is searched again on every call.
     */
    open fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Capitalizes by default, unlike setTitle2, which leaves text as given unless asked.
     */
    protected open fun setTitleRes(@StringRes titleRes: Int, forceCapitalize: Boolean = true) {
        setTitle2(getString(titleRes), forceCapitalize)
    }

    protected open fun setTitle2(title: String?, forceCapitalize: Boolean = false) {
        // Hosts that are not AppCompatActivity ignore the title.
        if (activity is AppCompatActivity) {
            // Lowercases the whole title, then uppercases its first character, using the default
            // locale; for example "hELLO World" becomes "Hello world".
            val titleToSet = if (forceCapitalize) {
                title?.lowercase(Locale.getDefault())?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            } else {
                title
            }
            // Without an action bar the title is dropped.
            val supportActionBar = (activity as AppCompatActivity).supportActionBar ?: return
            supportActionBar.setTitle(titleToSet)
        }
    }

    protected open fun setDefaultToolbar() {
        if (activity is BaseActivity) {
            // Flattens the action bar: elevation 0 and the home button shown.
            val supportActionBar = (activity as BaseActivity).supportActionBar ?: return
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.elevation = 0F
        }
    }

    /**
     * Steps run in this order: setToolBar installs the toolbar, then setDefaultToolbar sets its
     * elevation to 0, setToolbarIcon swaps in the black icon and the action bar title is cleared.
     */
    protected fun setWhiteToolbar(toolbar: Toolbar, navigationIcon: NavigationIcon = NavigationIcon.BACK_BUTTON) {
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        setToolBar(toolbar, navigationIcon)
        setDefaultToolbar()
        setToolbarIcon(navigationIcon)
        setTitle2("")
    }

    protected fun setGrayToolbar(toolbar: Toolbar, navigationIcon: NavigationIcon = NavigationIcon.BACK_BUTTON, title: String = "") {
        // Same steps as setWhiteToolbar with a gray background.
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.appGray))
        setToolBar(toolbar, navigationIcon)
        setDefaultToolbar()
        setToolbarIcon(navigationIcon)
        setTitle2("")
        // The title goes into the layout's page_title view, since the action bar title was just
        // cleared; an empty title leaves that view as it is.
        if (title.isNotEmpty()) {
            (findCachedView(ViewIds.page_title) as TextView).toVisible()
            (findCachedView(ViewIds.page_title) as TextView).text = title
        }
    }

    protected open fun setToolBar(toolbar: Toolbar, navigationIcon: NavigationIcon = NavigationIcon.NONE) {
        // Setting toolbar.
        if (activity !is BaseActivity) {
            return
        }
        val appCompatActivity = (activity as BaseActivity)
        appCompatActivity.setSupportActionBar(toolbar)
        val supportActionBar = appCompatActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            // Elevation comes from the toolbar_elevation dimension, converted to float.
            supportActionBar.elevation = resources.getDimensionPixelSize(R.dimen.toolbar_elevation).toFloat()
            // The host is told it is a root screen only for HAMBURGER.
            appCompatActivity.updateRootScreen(navigationIcon == NavigationIcon.HAMBURGER)
            when (navigationIcon) {
                NavigationIcon.BACK_BUTTON -> {
                    // The host layout must contain drawer_layout for both of these cases; a back
                    // button locks the drawer closed so it cannot be swiped open, while the
                    // hamburger unlocks it.
                    appCompatActivity.findViewById<DrawerLayout>(ViewIds.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    supportActionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
                }
                NavigationIcon.HAMBURGER -> {
                    appCompatActivity.findViewById<DrawerLayout>(ViewIds.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    supportActionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_menu)
                }
                // NONE hides the home button; other values keep it shown without changing the
                // icon.
                NavigationIcon.NONE -> supportActionBar.setDisplayHomeAsUpEnabled(false)
                else -> {
                }
            }
        }
    }

    /**
     * Only HAMBURGER gets the black menu icon; every other value, NONE included, gets the black
     * back icon.
     */
    protected open fun setToolbarIcon(navigationIcon: NavigationIcon) {
        if (activity is BaseActivity) {
            val supportActionBar = (activity as BaseActivity).supportActionBar ?: return
            if (navigationIcon == NavigationIcon.HAMBURGER) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_menu_black)
            } else {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_black)
            }
        }
    }

    protected fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        startActivity(intent)
    }

    /**
     * Opens url with the hosting activity.
     *
     * @param url url to open
     */
    protected fun openUrl(url: String) {
        // Passes the host activity to openCustomTab, which opens the URL.
        openCustomTab(activity, url)
    }

    fun openInMailApplication(whom: String, title: String, content: String, uris: ArrayList<Uri>? = null, @StringRes chooseEmailClientTitleRes: Int = R.string.choose_email_client) {
        // When the host is not a BaseActivity, nothing is sent.
        if (activity is BaseActivity) {
            (activity as BaseActivity).openInMailApplication(whom, title, content, uris, chooseEmailClientTitleRes)
        }
    }

    /**
     * A resource id of 0 means the option is not set. Returns null only when there is no context;
     * otherwise it returns a dialog that has not been shown yet.
     */
    protected fun createAlertDialog(@StringRes titleRes: Int = 0, @StringRes descriptionRes: Int = 0, description: String? = null,
                                    @StringRes positiveButtonTitleRes: Int = 0, @StringRes negativeButtonTitleRes: Int = 0,
                                    positiveButtonClickListener: DialogInterface.OnClickListener? = null,
                                    negativeButtonClickListener: DialogInterface.OnClickListener? = null,
                                    customView: View? = null, @LayoutRes layoutId: Int = 0,
                                    cancelable: Boolean = true): AlertDialog? {
        val builder = context?.let {
            AlertDialog.Builder(it).setCancelable(cancelable)
        } ?: return null
        if (titleRes != 0) {
            builder.setTitle(titleRes)
        }
        description?.let {
            builder.setMessage(it)
        }
        // Set after description, so when both are given the resource message wins.
        if (descriptionRes != 0) {
            builder.setMessage(descriptionRes)
        }
        // A button is added only when both its title and listener are given.
        if (positiveButtonTitleRes != 0 && positiveButtonClickListener != null) {
            builder.setPositiveButton(positiveButtonTitleRes, positiveButtonClickListener)
        }
        if (negativeButtonTitleRes != 0 && negativeButtonClickListener != null) {
            builder.setNegativeButton(negativeButtonTitleRes, negativeButtonClickListener)
        }
        if (customView != null) {
            builder.setView(customView)
        }
        // Set after customView, so an inflated layout replaces a custom view when both are given.
        if (layoutId != 0) {
            val view = LayoutInflater.from(this@BaseFragment.context).inflate(layoutId, null, false)
            builder.setView(view)
        }
        // The caller must call show on the returned dialog.
        return builder.create()
    }

    /**
     * A createAlertDialog with a left (positive) and a right (negative) button, not shown yet.
     */
    protected fun showAlertDialog(@StringRes titleId: Int, @StringRes messageTextId: Int,
                                  @StringRes leftButtonTextId: Int = 0, @StringRes rightButtonTextId: Int = 0,
                                  leftButtonCallback: ((DialogInterface, Int) -> Unit)? = null,
                                  rightButtonCallback: ((DialogInterface, Int) -> Unit)? = null,
                                  cancelable: Boolean = true): AlertDialog? =
        createAlertDialog(titleId, messageTextId, positiveButtonTitleRes = leftButtonTextId,
            negativeButtonTitleRes = rightButtonTextId,
            positiveButtonClickListener = leftButtonCallback?.let { DialogInterface.OnClickListener(it) },
            negativeButtonClickListener = rightButtonCallback?.let { DialogInterface.OnClickListener(it) },
            cancelable = cancelable)

    /**
     * The same dialog with one positive button.
     */
    protected fun showAlertDialog(@StringRes titleId: Int, @StringRes messageId: Int, @StringRes positiveText: Int,
                                  positiveListener: (DialogInterface, Int) -> Unit): AlertDialog? =
        showAlertDialog(titleId, messageId, leftButtonTextId = positiveText, leftButtonCallback = positiveListener)

}
