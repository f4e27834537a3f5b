/*
 * Screen that builds a new FaqFragment2 each time its fragment is requested.
 */
package screens

import androidx.fragment.app.Fragment
import cashback.faq.FaqFragment2

class ListScreen : AppScreen() {

    override fun createFragment(): Fragment {
        return FaqFragment2()
    }

}
