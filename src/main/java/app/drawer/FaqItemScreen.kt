/*
 * Screen that forwards an optional FAQ item and an optional pair of strings to
 * FaqFragment.newInstance. Either or both may be null, since both default to null.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.categories.FaqItem
import io.welleria.android.timetable.presentation.info.faq.item.FaqFragment

/**
 *  class to navigate to FAQ item
 */
class FaqItemScreen(
    private val faqItem: FaqItem? = null,
    private val answer: Pair<String, String>? = null
) : DrawerAppScreen() {

    override fun createFragment(): Fragment = FaqFragment.newInstance(faqItem, answer)

}
