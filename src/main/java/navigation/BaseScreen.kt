package navigation

import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Cashback screens give their fragment here; Cicerone's navigator asks getFragment.
 */
abstract class BaseScreen : SupportAppScreen() {

    open fun createFragment(): Fragment? = null

    override fun getFragment(): Fragment? = createFragment()
}
