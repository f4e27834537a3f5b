package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import app.express.di.ExpressBookingSuccessFragment

/**
 * class to navigate to ExpressBookingSuccessFragment
 */
class CreatingOrderScreen(private val creatingOrderModel: CreatingOrderModel) : DrawerAppScreen() {

    /**
     * The required order model goes to ExpressBookingSuccessFragment through its companion
     * factory, as given.
     */
    override fun createFragment(): Fragment =
        ExpressBookingSuccessFragment.newInstance(creatingOrderModel)

}
