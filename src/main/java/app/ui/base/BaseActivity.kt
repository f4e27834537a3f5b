/*
 * Hosts the app's screens, wiring a Cicerone navigator into the lifecycle, routing back presses
 * through a drawer screen controller and opening an email chooser. onCreate calls getLayoutId,
 * createNavigator, createNavigatorHolder and setupViews in that order, so subclasses must have the
 * layout and both factories ready at that point. The navigator is set on the holder in onResume
 * and onResumeFragments and removed in onPause, so the holder holds it only while the activity is
 * resumed. Every lifecycle callback logs its class name under the AppLifecycle tag.
 */
package app.ui.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import app.drawer.BaseDrawerNavigator
import app.drawer.DrawerScreenController
import io.welleria.android.timetable.R
import timber.log.Timber
import moxy.MvpAppCompatActivity
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder

abstract class BaseActivity : MvpAppCompatActivity() {

    open fun setupViews() = Unit

    /**
     * Tells the host whether the shown screen is a root screen (its home item opens the drawer).
     * BaseFragment calls it on whichever BaseActivity hosts it; MainActivity keeps the flag.
     */
    open fun updateRootScreen(rootScreen: Boolean) = Unit
    abstract fun getLayoutId(): Int
    /**
     * Called once per onCreate; the same instance is attached to the holder on every resume.
     */
    abstract fun createNavigator(): BaseDrawerNavigator
    abstract fun createNavigatorHolder(): NavigatorHolder
    /**
     * Read on every back press that is not stopped by saved state.
     */
    abstract val backController: DrawerScreenController


    /**
     * Assigned in onCreate, before any resume callback reads it.
     */
    private lateinit var navigator: Navigator
    private lateinit var navigatorHolder: NavigatorHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onCreate")
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.MainTheme_Launcher)
        setContentView(getLayoutId())
        // Both factories run after setContentView, so they can use the inflated layout.
        navigator = createNavigator()
        navigatorHolder = createNavigatorHolder()
        // Runs last, when the layout and navigator both exist.
        setupViews()
    }

    /**
     * The fragment back stack count is read only after the controller has run, so the platform's
     * default back handling runs only when the stack is empty at that point.
     */
    override fun onBackPressed() {
        // When the state is saved (isStateSaved is true), the press ends here and the controller is never called.
        if (supportFragmentManager.isStateSaved) return
        // A registered back listener replaces the controller's default exit.
        if (backController.hasBackListener()) {
            backController.invokeBackListener()
        } else {
            backController.exit()
        }
        // Last screen in fragment stack. Close the app.
        if (supportFragmentManager.backStackEntryCount == 0) super.onBackPressed()
    }

    override fun onStart() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onResume")
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onResumeFragments() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onResumeFragments")
        super.onResumeFragments()
        // Repeats the onResume attach, so the navigator is set once fragments have resumed as
        // well.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onPause")
        // Detached before super.onPause, so the holder has no navigator from here until the next
        // resume.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onStop() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.tag("AppLifecycle").d("${javaClass.simpleName} onDestroy")
        super.onDestroy()
    }


    /**
     * With no attachments the intent is ACTION_SENDTO with mailto: data; with attachments it is
     * ACTION_SEND_MULTIPLE carrying the uris as EXTRA_STREAM, with a mailto: SENDTO selector so
     * only apps that handle mailto are offered.
     */
    fun openInMailApplication(whom: String, title: String, content: String, uris: ArrayList<Uri>? = null, @StringRes chooseEmailClientTitleRes: Int = R.string.choose_email_client) {
        val emailIntent = Intent()
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(whom))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        // An empty list is treated like null, so one with zero uris still sends ACTION_SENDTO.
        if (uris == null || uris.isEmpty()) {
            emailIntent.action = Intent.ACTION_SENDTO
            emailIntent.data = Uri.parse("mailto:")
        } else {
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:")
            emailIntent.selector = selectorIntent
            emailIntent.action = Intent.ACTION_SEND_MULTIPLE
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        try {
            // The chooser title comes from chooseEmailClientTitleRes.
            startActivity(Intent.createChooser(emailIntent, getString(chooseEmailClientTitleRes)))
        } catch (ex: ActivityNotFoundException) {
            // handle error message
            Toast.makeText(this, R.string.send_email_err_no_client, Toast.LENGTH_SHORT).show()
            // When no app can take the intent, the user sees a short toast and the exception is
            // logged under AppSystem.
            Timber.tag("AppSystem").e(ex, "Email client not found")
        }
    }
}
