/*
 * Screen that opens BookingFailedFragment for the ErrorType given at construction, passing it
 * unchanged to the factory.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.presentation.bookingfailed.BookingFailedFragment

/**
 * class to navigate ErrorScreen
 */
class ErrorScreen(private val errorType: BookingFailedFragment.ErrorType) : DrawerAppScreen() {

    override fun createFragment(): Fragment =
        BookingFailedFragment.newInstance(errorType)

}
