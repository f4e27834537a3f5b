/*
 * Passenger-info view contract for this form; it adds nothing to BasePassengerInfoView.
 */
package app.documentform

import app.form.BasePassengerInfoView

interface PassengerInfoView: BasePassengerInfoView {

}
