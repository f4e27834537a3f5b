package screens

import androidx.fragment.app.Fragment
import info.InfoFragment

class InfoScreen : AppScreen() {

    /**
     * Builds InfoFragment afresh on each call. The screen holds no state.
     */
    override fun createFragment(): Fragment {
        return InfoFragment.newInstance()
    }

}
