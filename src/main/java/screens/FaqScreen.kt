/*
 * Screen that shows the FAQ detail fragment for the one FaqModel given at construction and kept
 * with the screen.
 */
package screens

import androidx.fragment.app.Fragment
import faq.detail.CashBackDetailFaqFragment
import ru.lorririx.cashback.domain.FaqModel

class FaqScreen(private val faqItem: FaqModel) : AppScreen() {

    override fun createFragment(): Fragment {
        return CashBackDetailFaqFragment.newInstance(faqItem)
    }

}
