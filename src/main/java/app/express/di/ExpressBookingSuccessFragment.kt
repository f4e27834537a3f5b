/*
 * Shows the screen after an express booking is created. It builds on the shared payment-methods
 * fragment, sends taps on the pay and arrange buttons to a Moxy presenter, and draws the countdown
 * and expiry that the presenter sends back. The presenter comes from an injected Provider, so
 * injection must finish before it is created.
 */
package app.express.di

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.presentation.express.bookingsuccess.ExpressBookingSuccessPresenter
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import extensions.hide
import extensions.setSpan
import extensions.show
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import payment.methods.BasePaymentMethodsFragment
import javax.inject.Provider

class ExpressBookingSuccessFragment : BasePaymentMethodsFragment<ExpressBookingSuccessPresenter>(),
	ExpressBookingSuccessView
{

	companion object
	{
		// Puts the model into the arguments as a Serializable under "creating_order_key". Any code
		// that reads it back must use the same key.
		fun newInstance(creatingOrderModel: CreatingOrderModel) =
			ExpressBookingSuccessFragment().apply {
				arguments = Bundle().apply {
					putSerializable("creating_order_key", creatingOrderModel)
				}
			}
	}

	@Inject
	lateinit var presenterProvider: Provider<ExpressBookingSuccessPresenter>
	// Moxy runs this lambda when it creates the presenter. The lambda reads presenterProvider, so
	// that field must already be injected.
	override val presenter: ExpressBookingSuccessPresenter by moxyPresenter {
		presenterProvider.get()
	}

	override fun onAttach(context: Context)
	{
		// Injection runs before super.onAttach, so presenterProvider is set before any later
		// lifecycle step can build the presenter.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun getLayoutId(): Int = R.layout.fragment_express_booking_success

	override fun onDestroyView()
	{
		super.onDestroyView()
	}

	override fun setupViews()
	{
		requireView().findViewById<MaterialButton>(R.id.button_pay).setOnClickListener(::onPayClicked)
		requireView().findViewById<MaterialButton>(R.id.arrange).setOnClickListener(::onArrangeClicked)
		super.setupViews()
	}

	private fun onPayClicked(view: View)
	{
		presenter.onContinueClicked()
	}

	private fun onArrangeClicked(view: View)
	{
		presenter.onBankCardClick()
	}

	override fun setBankCardVisible(visible: Boolean)
	{
		// For a free order the visible flag is ignored: the arrange button is shown and the card
		// button is hidden. For any other order the base class decides.
		if (presenter.isFreeOrder())
		{
			requireView().findViewById<MaterialButton>(R.id.arrange).show()
			requireView().findViewById<MaterialButton>(R.id.bank_card_pay).hide()
		}
		else
		{
			super.setBankCardVisible(visible)
		}
	}

	override fun setInsurance(selected: Boolean)
	{
		// no-op
	}

	override fun hideInsurance()
	{
		// no-op
	}

	override fun showPayForTime(time: String)
	{
		// The span covers only the last five characters, so the formatted resource must end with
		// the time. For example, "00:00" from showTimeExpired in a 20-character result bolds
		// indices 15 to 20.
		val lineText = getString(R.string.booking_success_pay_for_time, time)
		val yellow = requireView().findViewById<TextView>(R.id.pay_for_time)
		// Styles the trailing "mm:ss" part of the text
		yellow.setSpan(
			text = lineText,
			startIndex = lineText.length - 5,
			endIndex = lineText.length,
			font = R.font.roboto_bold
		)
	}

	// Completion goes straight back to the presenter as a close action.
	override fun showBookingCompleted() = presenter.onCloseClicked()
	override fun showTimeExpired()
	{
		showPayForTime("00:00")
		requireView().findViewById<LinearLayout>(R.id.contentView).hide()
	}
}
