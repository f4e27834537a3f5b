/*
 * Shows the payment step for an order being created. newInstance puts the CreatingOrderModel into
 * the fragment arguments, onAttach injects the presenter provider, and the Moxy delegate builds
 * the presenter from it. setupViews wires the switch and buttons to presenter calls. The presenter
 * then drives the screen through the view methods: setupPayment fills in the route, tariff, date
 * and trip type, setBenefitMode swaps the payment buttons for the arrange button, and the
 * station-time methods manage the schedule area. showStationTimes uses timeFormatter, which exists
 * only after setupViews has run.
 */
package app.payments

import android.content.Context
import android.os.Bundle
import app.share.formatDate
import app.share.FavoriteTimeFormatter
import app.timetable.main.NavigationIcon
import dagger.android.support.AndroidSupportInjection
import extensions.hide
import extensions.show
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.domain.model.StationTime
import io.welleria.android.timetable.presentation.custom.TipView
import io.welleria.android.timetable.presentation.payments.PaymentMethodsPresenter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_payment_methods.*
import moxy.ktx.MoxyKtxDelegate
import payment.methods.BasePaymentMethodsFragment

class PaymentMethodsFragment : BasePaymentMethodsFragment<PaymentMethodsPresenter>(),
    PaymentMethodsView {

    companion object {
        fun newInstance(creatingOrderModel: CreatingOrderModel): PaymentMethodsFragment {
            val args = Bundle().apply {
                // The order is stored under this key, so any code that reads the arguments must
                // use the same string.
                putSerializable("creating_order_key", creatingOrderModel)
            }
            return PaymentMethodsFragment().apply {
                arguments = args
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<PaymentMethodsPresenter>
    private lateinit var timeFormatter: FavoriteTimeFormatter

    /**
     * The lambda is only a factory that Moxy calls when it needs a new presenter under this tag,
     * so presenterProvider must be injected before the presenter is first read.
     */
    override val presenter: PaymentMethodsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        PaymentMethodsPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs first so that presenterProvider is already set when the presenter
        // delegate is first read.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_payment_methods

    override fun setupViews() {
        // timeFormatter is created here because it needs a Context; calling showStationTimes
        // before this point would throw because the lateinit field is still unset.
        timeFormatter = FavoriteTimeFormatter(requireContext())

        tips_view.showTip(
            type = TipView.TipType.WARNING_RED,
            title = getString(R.string.dont_forget_activate_ticket_tip_title),
            subtitle = ""
        )
        setToolBar(toolbar,
            navigationIcon = NavigationIcon.BACK_BUTTON
        )
        // performClick toggles the switch and fires its change listener, so a tap on the label
        // reaches onInsuranceToggled just as a tap on the switch does.
        now_label.setOnClickListener { activation_switch.performClick() }
        activation_switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onInsuranceToggled(isChecked)
        }
        // setBenefitMode is what makes this button visible.
        arrange.setOnClickListener {
            presenter.requestBenefitOrder()
        }
        btn_back_payment.setOnClickListener {
            presenter.router.exit()
        }
        super.setupViews()
    }

    override fun setupPayment(creatingOrderModel: CreatingOrderModel, isBenefit:Boolean) {
        // The base class fills in its part of the screen first; the lines below then set the
        // ticket-specific texts.
        super.setupPayment(creatingOrderModel, isBenefit)

        text_view_ticket_type.setText(R.string.ticket_type_name)
        ticketsInfo.setOrderData(creatingOrderModel, isBenefit)

        // There is no else branch, so an unknown category id leaves the tariff label unchanged.
        when (creatingOrderModel.trainCategoryId) {
            TrainCategoryType.EXPRESS.id -> {
                txt_tariff_name.setText(R.string.tarrif_Express)
            }
            TrainCategoryType.PASSENGER.id -> {
                txt_tariff_name.setText(R.string.tarrif_Passenger)
            }
            TrainCategoryType.PLUS.id -> {
                txt_tariff_name.setText(R.string.buyTicketTrainCategoryStandartPlus)
            }
        }
        txt_from_station.setText(creatingOrderModel.fromStationName)
        txt_to_station.setText(creatingOrderModel.toStationName)
        text_view_date.setText(
            getString(
                R.string.pay_date_format, formatDate(
                    creatingOrderModel.date.toLocalDate(), "dd MMMM yyyy"
                )
            )
        )

        // Any type other than ONE_WAY shows the two-way text. The text is lowercased and its first
        // character title-cased, so a resource such as "ONE WAY" becomes "One way".
        text_view_tripType.text = getString(
            if (TripType.ONE_WAY == creatingOrderModel.type)
                R.string.one_way
            else
                R.string.two_way
        ).lowercase(Locale.getDefault())
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
    }

    override fun hideInsurance() {
        insurance_content.hide()
        trip_price.hide()
    }

    override fun hideStationTime() {
        station_time_widget.hide()
    }

    override fun setArrangeEnabled(enabled: Boolean) {
        arrange.setEnabled(enabled)
    }

    override fun setInsurance(selected: Boolean) {
        // Setting isChecked in code fires the change listener whenever the state actually changes,
        // so this call can echo back into presenter.onInsuranceToggled.
        activation_switch.isChecked = selected
    }

    override fun showScheduleLoading() {
        schedule_times_loading.show()
    }

    override fun showStationTimes(times: List<StationTime>) {
        time_station_tv.text = timeFormatter.formatTimes(times)
    }

    override fun hideScheduleLoading() {
        schedule_times_loading.hide()
    }

    override fun showStationsError() {
        time_station_tv.setText(R.string.error_load_stations_time)
    }

    /**
     * For either value of isBenefit, all four payment buttons are hidden and arrange is shown. The
     * flag only changes the ticket info mode and the price title, and both prices are formatted
     * with "0".
     */
    override fun setBenefitMode(isBenefit:Boolean) {
        bank_card_pay.hide()
        google_pay.hide()
        samsung_pay.hide()
        sber_pay.hide()
        arrange.show()

        ticketsInfo.setBenefitModeForCheckData(isBenefit)


        trip_price.text = getString(R.string.travel_list_ticket_price,"0")
        cv_price.text = getString(R.string.travel_list_ticket_price,"0")
        price_title.text = getString(if(isBenefit) R.string.benefit_with_helper_price_title else R.string.benefit_price_title)
    }
}
