/*
 * Moxy view state for ExpressBookingView, with an empty body that adds no commands of its own.
 */
package booking.express;

import moxy.viewstate.MvpViewState;

public class ExpressBookingViewState extends MvpViewState<ExpressBookingView> implements ExpressBookingView {
}
