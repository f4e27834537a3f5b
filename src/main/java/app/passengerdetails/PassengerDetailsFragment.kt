/*
 * Fragment that shows the passenger form for a saved passenger. It takes the passenger data as a
 * serialized argument and gets its presenter from an injected provider through Moxy.
 */
package app.passengerdetails

import android.content.Context
import android.os.Bundle
import app.documentform.PassengerInfoView
import app.express2.ExpressPassengerInfoData
import app.form.ExpressPassengerInfoFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * A saved passenger, new or edited, from the drawer's passengers list.
 */
class PassengerDetailsFragment : ExpressPassengerInfoFragment<PassengerInfoPresenter>(), PassengerInfoView {

    @Inject
    lateinit var presenterProvider: Provider<PassengerInfoPresenter>

    /**
     * moxyPresenter calls the provider only when Moxy needs a new presenter, so presenterProvider
     * must be injected before the presenter is first read.
     */
    override val presenter: PassengerInfoPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(passengerInfo: ExpressPassengerInfoData): PassengerDetailsFragment =
            PassengerDetailsFragment().apply {
                // The data is kept in the arguments Bundle, so it survives the fragment being
                // recreated.
                arguments = Bundle().apply { putSerializable(PASSENGER_INFO_KEY, passengerInfo) }
            }
    }
}
