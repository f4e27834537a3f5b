/*
 * Screen opened through CashBackActivity that shows a web page fragment for titleRes and url.
 */
package screens

import webview.WebPageFragment

class WebFactoryScreen(private val titleRes: Int, private val url: String) : FragmentFactoryScreen({ WebPageFragment.newInstance(titleRes, url) })
