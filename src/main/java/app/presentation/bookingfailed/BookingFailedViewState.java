package app.presentation.bookingfailed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Written by hand in the form of Moxy's generated view state for BookingFailedView.
 */
public class BookingFailedViewState extends MvpViewState<BookingFailedView> implements BookingFailedView {
}
