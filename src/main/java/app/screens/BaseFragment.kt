/*
 * Base for the app's Moxy fragments. It inflates the layout named by getLayoutResId, colours the
 * status bar from the theme once the view exists, and then calls the onViewReady hook, where
 * subclasses wire their views. Views found with findCachedView are stored by id and dropped in
 * onDestroyView, so lookups after the view is re-created reach the new hierarchy. The toolbar
 * helpers make a toolbar the activity's action bar, clear its built-in title and write titles into
 * a separate toolbar_title text view.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import moxy.MvpAppCompatFragment
import app.util2.getThemeColor
import res.Colors
import res.Drawables
import cashback3.ViewIds

abstract class BaseFragment : MvpAppCompatFragment() {

    /**
     * Entries belong only to the current view hierarchy; they have to be cleared when the view is
     * destroyed, or they would point into a detached layout.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    @LayoutRes
    protected abstract fun getLayoutResId(): Int


    private fun setStatusBarColor(@ColorInt color: Int) {
        activity?.window?.statusBarColor = color
    }

    /**
     * setupActionBarStyle runs after the indicator is set here, so its home_indicator is what the
     * toolbar ends up showing.
     */
    protected open fun setupToolbar(toolbar: Toolbar) {
        if (activity is AppCompatActivity) {
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            (activity as? AppCompatActivity)?.supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(Drawables.toolbar_home_indicator)
            }
        }

        setupActionBar()
        setupActionBarStyle()
        // The action bar title is emptied so that only the toolbar_title view shows text.
        setMainTitle("")
    }

    protected open fun showSnackbar(contentView: View, @StringRes msgId: Int){
        Snackbar.make(contentView, msgId, Snackbar.LENGTH_SHORT)
                .show()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    open fun findCachedView(id: Int): View? = viewCache[id]
        ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * This hook runs before super.onCreate, where Moxy's delegate restores or creates presenters;
     * afterSuperCreate runs once they exist.
     */
    protected open fun beforeSuperCreate() {

    }

    protected open fun afterSuperCreate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate()
        super.onCreate(savedInstanceState)
        afterSuperCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            setStatusBarColor(it.getThemeColor(Colors.status_bar_color))
        }
        // Subclasses get this call after the status bar colour is set, each time a new view is
        // created.
        onViewReady()
    }

    protected open fun setupActionBar() {
        if (activity is AppCompatActivity) {
            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                elevation = 0f
            }
        }
    }

    protected open fun onViewReady() {
    }

    protected fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    protected open fun setupActionBarStyle() {
        if (activity is AppCompatActivity) {
            (activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
                actionBar.setHomeAsUpIndicator(Drawables.home_indicator)
            }
        }
    }

    protected open fun setMainTitle(string: String?, isCapitalize: Boolean = false) {
        if (activity is AppCompatActivity) {
            var name = string
            if (isCapitalize)
                // For example, "CARD REGISTRATION" becomes "Card registration".
                name = string?.lowercase()?.replaceFirstChar { it.uppercase() }
            (activity as AppCompatActivity).supportActionBar?.setTitle(name)
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    protected open fun setTitleRes(@StringRes resId: Int, isCapitalize: Boolean = true) {
        // This method capitalizes by default, unlike setTitle and setMainTitle.
        setTitle(getString(resId), isCapitalize)
    }

    protected open fun setTitle(title: String?, isCapitalize: Boolean = false) {
        // Without a toolbar_title view the call does nothing, and the action bar title is left
        // unchanged.
        if (findCachedView(ViewIds.toolbar_title) as TextView? == null)
            return
        setMainTitle("")

        var value = title
        if (isCapitalize)
            value = title?.lowercase()?.replaceFirstChar { it.uppercase() }

        (findCachedView(ViewIds.toolbar_title) as TextView).text = value
    }
}
