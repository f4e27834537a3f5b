/*
 * Screen that shows UnAuthFragment and forwards the redirect screen to it, which may be null.
 */
package screens

import androidx.fragment.app.Fragment
import unauth.UnAuthFragment

class RedirectScreen(private val redirectToScreen: AppScreen?) : AppScreen() {

    override fun createFragment(): Fragment {
        return UnAuthFragment.newInstance(redirectToScreen)
    }

}
