/*
 * Screen that shows a WebPageFragment built from the title string resource id and the URL it
 * holds.
 */
package screens

import androidx.fragment.app.Fragment
import webview.WebPageFragment

class WebPageScreen(private val titleRes: Int, private val url: String) : AppScreen() {

    override fun createFragment(): Fragment {
        return WebPageFragment.newInstance(titleRes, url)
    }

}
