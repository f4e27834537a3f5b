package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.faq.FaqCategoriesFragment

/**
 *  class to navigate to FAQ categories
 */
class FaqCategoriesScreen : DrawerAppScreen() {

    /**
     * Takes no arguments; the fragment comes from FaqCategoriesFragment.newInstance.
     */
    override fun createFragment(): Fragment = FaqCategoriesFragment.newInstance()

}
