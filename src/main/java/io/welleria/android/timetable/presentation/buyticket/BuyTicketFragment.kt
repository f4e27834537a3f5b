/*
 * Screen for buying a ticket: it wires station fields, trip-type radios, a date card,
 * train-category radios, beneficiary and helper passenger blocks, an email field and a buy button
 * to BuyTicketPresenter, and forwards every user action there. The presenter drives the screen
 * back through the TripSearchView methods, which mostly toggle visibility, set texts or open
 * dialogs. The arguments written by newInstance are read back in onPostCreate and handed to
 * initScheduleFilter. One dialog field and one date picker field are shared by several methods,
 * and onDestroyView dismisses and clears both so they do not outlive the view.
 */
package io.welleria.android.timetable.presentation.buyticket

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.base.BaseFragment
import ui.datepicker.DatePickerHelper
import ui.datepicker.DateSetListener
import app.express2.ExpressPersonalData
import extensions.setVisible as setShown
import extensions.setVisible
import app.timetable.main.NavigationIcon
import app.benefit.BenefitInfoFragment
import app.benefit.TripSearchView

import com.google.android.material.tabs.TabLayout

import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.ScheduleFilter

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import kotlinx.android.synthetic.main.dialog_passenger_save_changes.view.*
import kotlinx.android.synthetic.main.fragment_buy_ticket.*

import moxy.presenter.InjectPresenter

import io.reactivex.disposables.CompositeDisposable

/**
 * View references come from the kotlinx synthetic imports of fragment_buy_ticket and
 * dialog_passenger_save_changes, so they resolve only while the matching view is inflated.
 */
class BuyTicketFragment : BaseFragment(), TripSearchView {

    //region public methods

    companion object {
        /**
         * Stores the optional filter and date under the same keys that onPostCreate reads; a null
         * argument is stored as null and comes back as null.
         */
        fun newInstance(schedule: ScheduleFilter?, date: LocalDate?): BuyTicketFragment {
            val bundle: Bundle = Bundle()
            bundle.putSerializable(
                "schedule_filter_key", schedule
            )

            bundle.putSerializable(
                "local_date_key", date
            )

            val fragment: BuyTicketFragment = BuyTicketFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    //endregion

    //region lifecycle

    override fun onStop() {
        // Each stop asks the presenter to retry its load, and onResume then runs a refresh, so
        // both happen on every background-and-return cycle.
        super.onStop()
        presenter.retryLoad()
        Log.d("BBB", "onStop")
    }

    override fun onResume() {
        super.onResume()

        // Runs the same refresh as a swipe each time the screen returns to the foreground.
        presenter.onSwipeRefresh()
    }

    override fun onDestroy() {
        // The dismiss listener is removed before dismissing so that this teardown dismiss does not
        // report onViewHidden to the presenter.
        datePicker?.apply {
            setDismissListener(null)
            dismiss()
        }
        // dispose, unlike the clear in onDestroyView, also makes the CompositeDisposable drop
        // anything added later, so it is done only when the fragment itself is destroyed.
        disposables.dispose()
        Log.d("BBB", "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        datePicker?.apply {
            setDismissListener(null)
            dismiss()
        }
        // Nulling the field matters because showDatePicker returns early while it is set; a
        // recreated view could otherwise never open a picker.
        datePicker = null
        tabOne = null
        tabTwo = null
        // The dialog's content view was inflated for this screen, so the dialog is dismissed and
        // dropped together with the view.
        dialog?.dismiss()
        dialog = null
        // clear, not dispose, keeps the container usable if the view is created again.
        disposables.clear()
    }

    override fun onPostCreate() {
        // Android 13 and newer use the typed getSerializable; older versions use the untyped call
        // with a safe cast, which yields null for a missing key or a value of another type.
        arguments?.apply {
            presenter.initScheduleFilter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        "schedule_filter_key",
                        ScheduleFilter::class.java
                    )
                } else {
                    getSerializable(
                        "schedule_filter_key"
                    ) as? ScheduleFilter
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        "local_date_key",
                        LocalDate::class.java
                    )
                } else {
                    getSerializable(
                        "local_date_key"
                    ) as? LocalDate
                }
            )
        }
    }

    //endregion

    //region setup

    override fun setupViews() {
        // toggle navigation drawer
        setToolBar(
            toolbar, NavigationIcon.HAMBURGER
        )

        // The same listener instance is detached and reattached by showTripType.
        way_radio_group.setOnCheckedChangeListener(wayCheckListener)

        trip_date_card.setOnClickListener {
            presenter.onChooseDateTabClick()
        }

        buy_ticket_button.setOnClickListener {
            // The current email text is sent right before the buy action so the presenter works
            // with what is typed now; the beneficiary and helper clicks below do the same.
            presenter.updateEmail(buy_ticket_email.text.toString())
            presenter.onBuyTicketClick()
        }

        benefitCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBeneficiaryToggled(isChecked)
        }

        zenviVanCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onAgreementToggled(isChecked)
        }

        benefitInfoIcon.setOnClickListener {
            presenter.updateBeneficiaryTexts()
        }

        layoutBenefitData.setOnClickListener {
            presenter.updateEmail(buy_ticket_email.text.toString())
            presenter.onBeneficiaryClick()
        }
        layoutZenviVanData.setOnClickListener {
            presenter.updateEmail(buy_ticket_email.text.toString())
            presenter.onBeneficiaryHelperClick()
        }
        layoutZenviVanData.setSubtitle(R.string.passenger_data_benefit_helper_desc)

        swipe_refresh.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }

        // Drops subscriptions left from an earlier view before the new view is wired.
        disposables.clear()

        setupTrainCategoryListener()

        // stations are picked on a separate screen, not typed in
        dep_station.isFocusableInTouchMode = false
        // With focus disabled the field never takes input; click and long click both open the
        // station picker, and the long click returns true to consume the event.
        dep_station.isFocusable = false
        dep_station.setOnClickListener {
            presenter.onDepartureStationClick()
        }
        dep_station.setOnLongClickListener {
            presenter.onDepartureStationClick()
            true
        }
        dest_station.isFocusableInTouchMode = false
        dest_station.isFocusable = false
        dest_station.setOnClickListener {
            presenter.onDestinationStationClick()
        }
        dest_station.setOnLongClickListener {
            presenter.onDestinationStationClick()
            true
        }

        dep_station_clear.setOnClickListener {
            presenter.onClearDepartureStation()
        }

        dest_station_clear.setOnClickListener {
            presenter.onClearDestinationStation()
        }

        swap_stations.setOnClickListener {
            presenter.onSwitchStations()
        }
    }

    /**
     * The checked id is turned back into its button and that button's id is passed on;
     * setTrainCategory sets each id to the list index.
     */
    private fun setupTrainCategoryListener() {
        train_category_group.setOnCheckedChangeListener { _, checkedId ->
            view?.findViewById<RadioButton>(checkedId)?.let {
                presenter.onTrainCategorySelected(it.id)
            }
        }
    }

    //endregion

    //region view

    override fun setPinnedLayoutVisible(visible: Boolean) = way_radio_group.setVisible(visible)

    override fun showTripType(tripType: TripType) {
        // The listener is detached while the radio is checked in code, so reflecting the
        // presenter's state does not call onOneWayTabClick or onTwoWayTabClick again; other
        // TripType values leave radios and title unchanged.
        way_radio_group.setOnCheckedChangeListener(null)

        when (tripType) {
            TripType.ONE_WAY -> {
                radio_one_way.isChecked = true
                ticket_name_title.text = getString(R.string.ticket_one_way)
            }

            TripType.TWO_WAY -> {
                radio_two_way.isChecked = true
                ticket_name_title.text = getString(R.string.ticket_two_way)
            }

            else -> Unit
        }

        way_radio_group.setOnCheckedChangeListener(wayCheckListener)
    }

    override fun setPriceVisibility(visible: Boolean) {
        tv_buy_ticket_price.setVisible(visible)
    }

    override fun setDepStationNFCVisibility(visible: Boolean) {
        // setShown is the same extension as setVisible, imported under a second name.
        depIconNFC.setShown(visible)
    }

    override fun setDestStationClearVisibility(visible: Boolean) {
        dest_station_clear.setVisible(visible)
    }

    override fun setDepStationClearVisibility(visible: Boolean) {
        dep_station_clear.setVisible(visible)
    }

    override fun setNoDataInfoVisibility(visible: Boolean) {
        schedule_select_station_text.setVisible(visible)
    }

    override fun setZenviVanDataVisible(visible: Boolean) {
        layoutZenviVanData.setShown(visible)
    }

    override fun setBenefitLayoutVisible(visible: Boolean) {
        layoutBenefit.setShown(visible)
    }

    override fun setDestStationNFCVisibility(visible: Boolean) {
        destIconNFC.setShown(visible)
    }

    override fun setNoTravelsVisibility(visible: Boolean) {
        tv_no_travels.setVisible(visible)
    }

    override fun setBenefitsEnabled(visible: Boolean) {
        benefits_content.setShown(visible)
    }

    override fun showErrorMsg(errResId: Int) {
        showSnackbar(buy_ticket_content, errResId)
    }

    /**
     * visible drives the first warning block and show drives the activation block; the container
     * shows if either is true. Example: visible=true, show=false shows only the first block, hides
     * the arrow and resets the expanded state to false.
     */
    override fun setWarningVisibilities(visible: Boolean, show: Boolean) {
        warningDataContent.setVisible(visible || show)
        mcdDash.setVisible(visible)
        mcdTitle.setVisible(visible)
        mcdDescription.setVisible(visible)

        activationDash.setVisible(show)
        activationTitle.setVisible(show)
        activationDescription.setVisible(show)

        // Expanding is offered only when both blocks are shown.
        val visibleArrow = visible && show

        descriptionArrow.setVisible(visibleArrow)

        if (visibleArrow) {
            // collapse/expand descriptions
            warningDataContent.setOnClickListener {
                // The presenter's date-selection flag doubles as the expanded state, so a tap
                // flips it and the view is redrawn from it.
                presenter.setDateSelectionEnabled(!presenter.isDateSelectionEnabled())
                updateWarningExpansion()
            }
            updateWarningExpansion()
        } else {
            presenter.setDateSelectionEnabled(false)
            warningDataContent.setOnClickListener(null)
        }
    }

    /**
     * When the flag is true both descriptions show, the arrow rotates to -90 degrees and its ratio
     * becomes 1:1; when false the descriptions hide, rotation goes back to 0 and the ratio is 0:1.
     */
    private fun updateWarningExpansion() {
        val expand = presenter.isDateSelectionEnabled()

        activationDescription.setVisible(expand)
        mcdDescription.setVisible(expand)
        val rotation = if (expand) -90f else 0f

        (descriptionArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "${if (expand) 1 else 0}:1"
        }

        descriptionArrow.animate()
            .rotation(rotation)
            .start()
    }


    override fun showDialog(title: String, text: String) {
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        val fragment = BenefitInfoFragment(title, text)
        fragment.show(childFragmentManager, "bottom sheet")
    }

    override fun showStationErrorDialog(
        imageResId: Int,
        description: String,
        okBtnRes: Int,
    ) {
        // Kept in the shared dialog field so that hideAlert and onDestroyView can dismiss it; OK
        // reports the view as hidden.
        dialog = createAlertDialog(
            titleRes = imageResId,
            description = description,
            positiveButtonTitleRes = okBtnRes,
            positiveButtonClickListener = { _, _ ->
                presenter.onViewHidden()
            }
        )
        dialog?.show()
    }

    override fun setBenefitAvailable(enabled: Boolean, notAvailableTitle: String, notAvailableSubtitle: String) {
        layoutBenefitData.showNotAvailable(
            enabled,
            notAvailableTitle,
            notAvailableSubtitle
        )
    }
    override fun setBuyButtonText(yearResId: Int) {
        buy_ticket_button.text = getString(yearResId)
    }


    override fun setBeneficiaryInfo(data: ExpressPersonalData) {
        layoutBenefitData.showPassenger(data)
    }

    override fun setActivationDate(tripDate: String) {

        activationDescription.text = getString(R.string.buy_ticket_activation, tripDate)
    }


    override fun setBeneficiaryHelperInfo(data: ExpressPersonalData) {
        layoutZenviVanData.showPassenger(data, true)
    }

    /**
     * Yes turns the agreement on and opens helper data entry with the current email; No goes
     * straight on to the purchase. setCancelable(false) means only these buttons close the dialog.
     */
    override fun showAddZenviVanAlert() {
        with(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_passenger_save_changes,
                null,
                false
            )
        ) {
            tvTitle.text = getString(R.string.dialog_benefit_helper_title)
            buttonOk.text = getString(R.string.dialog_benefit_helper_yes)
            buttonCancel.text = getString(R.string.no_thanks)

            buttonOk.setOnClickListener {
                dialog?.dismiss()
                presenter.onAgreementToggled(true)
                presenter.updateEmail(buy_ticket_email.text.toString())
                presenter.onBeneficiaryHelperClick()
            }

            buttonCancel.setOnClickListener {
                dialog?.dismiss()
                presenter.onBuyTicketClick()
            }

            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setView(this)
                .create()
            dialog?.show()
        }
    }

    override fun showAddBenefitAlert() {
        // An earlier dialog is dismissed before the field is overwritten, so it is not left on
        // screen without a reference.
        dialog?.dismiss()

        with(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_passenger_save_changes,
                null,
                false
            )
        ) {
            tvTitle.text = getString(R.string.dialog_benefit_title)
            buttonOk.text = getString(R.string.dialog_benefit_yes)
            buttonCancel.text = getString(R.string.dialog_benefit_no)

            buttonOk.setOnClickListener {
                dialog?.dismiss()
                // Stops here if the email view cannot be found, so no stale text reaches the
                // presenter.
                if (buy_ticket_email == null) return@setOnClickListener
                presenter.updateEmail(buy_ticket_email.text.toString())
                presenter.onBeneficiaryClick()
            }

            buttonCancel.setOnClickListener {
                dialog?.dismiss()
                // No continues the purchase with false, while the helper dialog's No calls
                // onBuyTicketClick without an argument.
                presenter.onBuyTicketClick(false)
            }

            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setView(this)
                .create()
            dialog?.show()
        }
    }

    override fun hideAlert() {
        dialog?.dismiss()
    }

    override fun selectTrainCategory(title: Int) {
    }

    override fun setBuyButtonEnabled(visible: Boolean) {
        buy_ticket_button.isEnabled = visible
    }

    override fun setPriceProgressVisibility(visible: Boolean) {
        tv_buy_ticket_price_progress.setVisible(visible)
    }

    /**
     * Clearing the field after dismiss lets showDatePicker open a new picker next time.
     */
    override fun hideDatePicker() {
        datePicker?.let {
            it.dismiss()
            datePicker = null
        }
    }

    /**
     * At most one picker exists: a call while one is open does nothing, and without a context
     * nothing opens.
     */
    override fun showDatePicker(date: LocalDate) {
        if (datePicker != null) return

        context?.let {
            datePicker = DatePickerHelper.create(it, date, object : DateSetListener {
                override fun onDateSet(year: Int, month: Int, day: Int) {
                    presenter.onDateSelected(year, month, day)
                }
            })
            // The selectable range starts at the current date in the zone given by ZoneId.systemDefault(); the
            // upper bound comes from plusDays(9).
            datePicker?.setMinDateInZone(LocalDateTime.now(), ZoneId.systemDefault())
            datePicker?.setMaxDateInZone(LocalDateTime.now().plusDays(9), ZoneId.systemDefault())
            // Any close of the picker reports onViewHidden; teardown removes this listener first.
            datePicker?.setDismissListener {
                presenter.onViewHidden()
            }
            datePicker?.show()
        }
    }

    override fun setNoSalesVisibility(toolbarTitle: Boolean) {
        // The flag swaps the ticket title for the no-sales text, so exactly one of them is shown.
        ticket_name_title.setVisible(!toolbarTitle)
        tv_no_ticket_sales.setVisible(toolbarTitle)
    }

    override fun setZenviVanLayoutVisible(visible: Boolean) {
        layoutZenviVan.setShown(visible)
    }

    override fun setHasZenviVanCheck(isChecked: Boolean) {
        zenviVanCheckBox.isChecked = isChecked
    }

    override fun setHasBenefitCheck(isChecked: Boolean) {
        Log.d("BBB", "HB = $isChecked")
        benefitCheckBox.isChecked = isChecked
    }

    override fun setButtonVisible(visible: Boolean) = buy_ticket_container.setVisible(visible)

    override fun hideProgressLoading() {
        swipe_refresh.isRefreshing = false
    }

    /**
     * setText with null empties the field, which clears the shown station.
     */
    override fun showDestination(value: String?) = dest_station.setText(value)


    override fun showStation(value: String?) = dep_station.setText(value)

    override fun setEmail(email: String) {
        email?.let {
            buy_ticket_email.setText(it)
        }
    }

    /**
     * Rebuilds the radios from the list: each button's id is its index and the button whose index
     * equals j is checked. Example: [A, B, C] with j=1 gives ids 0, 1, 2 with B checked; a j
     * outside the range checks nothing. The listener is detached first so that rebuilding and
     * checking in code does not reach onTrainCategorySelected.
     */
    override fun setTrainCategory(trainCategories: List<String>, j: Int) {
        train_category_group.setOnCheckedChangeListener(null)
        train_category_group.removeAllViews()
        trainCategories.forEachIndexed { i, s ->
            (LayoutInflater.from(requireContext()).inflate(
                R.layout.item_train_category_2, train_category_group, false
            ) as RadioButton).apply {
                text = s
                id = i
                if (j == id) isChecked = true
            }.let { radioButton ->
                train_category_group.addView(radioButton)
            }
        }

        setupTrainCategoryListener()
        Log.d("TARIF", "setTrainCategory")
    }

    override fun showDate(tripDate: String) {
        trip_date_text.text = tripDate
    }

    override fun setPrice(value: String) {
        tv_buy_ticket_price.text = value
    }

    //endregion

    //region presenter

    @InjectPresenter
    lateinit var presenter: BuyTicketPresenter

    /**
     * Cleared in setupViews and onDestroyView and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    //endregion

    //region members

    private var dialog: AlertDialog? = null

    private var tabOne: TabLayout.Tab? = null
    private var tabTwo: TabLayout.Tab? = null

    /**
     * Tab position 0 selects one way and 1 selects two way; any other position does nothing.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> presenter.onOneWayTabClick()
                1 -> presenter.onTwoWayTabClick()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    private var datePicker: DatePickerHelper? = null

    /**
     * Maps the checked radio to the trip-type actions; showTripType detaches it while checking a
     * radio in code.
     */
    private val wayCheckListener =
        RadioGroup.OnCheckedChangeListener { _, checkId ->
            Log.d("QWE", checkId.toString())
            when (checkId) {
                radio_one_way.id -> presenter.onOneWayTabClick()
                radio_two_way.id -> presenter.onTwoWayTabClick()
            }
        }

    override fun getLayoutId(): Int =
        R.layout.fragment_buy_ticket

    //endregion
}
