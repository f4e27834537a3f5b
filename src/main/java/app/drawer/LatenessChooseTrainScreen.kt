package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainFragment
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter

/**
 * class to navigate to lateness train choice
 */
class LatenessChooseTrainScreen(private val data: GetNewLatenessChooseTrainPresenter.Data) : DrawerAppScreen() {

    /**
     * The required GetNewLatenessChooseTrainPresenter.Data is handed to the train choice
     * fragment as given.
     */
    override fun createFragment(): Fragment =
        GetNewLatenessChooseTrainFragment.newInstance(data)

}
