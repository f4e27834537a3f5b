/*
 * Fragment for the express passenger-info form, wired to its presenter through Dagger and Moxy.
 * newInstance puts the passenger data into arguments, onAttach injects the presenter provider, and
 * the moxyPresenter delegate asks that provider for a presenter when Moxy first creates one.
 */
package app.documentform

import android.content.Context
import android.os.Bundle

import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressPassengerInfoData
import app.form.ExpressPassengerInfoFragment

import io.welleria.android.timetable.presentation.express.passengerinfo.ExpressPassengerInfoPresenter

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

class PassengerInfoFragment: ExpressPassengerInfoFragment<ExpressPassengerInfoPresenter>(), PassengerInfoView {


    companion object {
        fun newInstance(passengerInfo: ExpressPassengerInfoData): PassengerInfoFragment {
            val fragment = PassengerInfoFragment()
            val args = Bundle()
            args.putSerializable("passenger_info", passengerInfo)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ExpressPassengerInfoPresenter>

    override val presenter: ExpressPassengerInfoPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is already set before any
        // later lifecycle step can build the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


}
