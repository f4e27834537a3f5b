package screens

import androidx.fragment.app.Fragment
import list.ListFragment

class ListScreen : AppScreen() {

    /**
     * Builds ListFragment afresh on each call. The screen holds no state.
     */
    override fun createFragment(): Fragment {
        return ListFragment.newInstance()
    }

}
