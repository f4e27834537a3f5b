/*
 * Screens of this kind open inside CashBackActivity. Their intent wraps the fragment factory in an
 * anonymous AppScreen, and the activity gets that wrapper instead of this screen.
 */
package screens

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.lorririx.cashback.ui.CashBackActivity

abstract class FragmentFactoryScreen(private val fragmentFactory: () -> Fragment) : AppScreen() {

    override fun getActivityIntent(context: Context): Intent {
        // Each call builds a new wrapper, and fragmentFactory runs only when that wrapper's
        // createFragment is called.
        return CashBackActivity.createIntent(context, object : AppScreen() {
            override fun createFragment(): Fragment {
                return fragmentFactory()
            }
        })
    }

}
