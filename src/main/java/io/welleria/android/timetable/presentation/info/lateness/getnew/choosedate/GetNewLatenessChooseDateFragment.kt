/*
 * Lets the user pick a departure station, a destination station and a recent date for a new
 * lateness request. It acts as a StationSearchView, and each input becomes a StationSearchEvent
 * sent to the presenter. setupViews wires the date picker, field focus, text watchers, clear
 * icons, station list and next button. render then draws each StationSearchState back onto those
 * views. Because render writes station names while the watchers are detached, and the watchers
 * compare against depText and destText, a write by render is not sent back as a text change.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate

import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import app.ui.base.BaseFragment

import ui.datepicker.DatePickerHelper

import extensions.setVisible

import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.StationEditText

import io.welleria.android.timetable.R.id as ViewIds

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import org.threeten.bp.format.DateTimeFormatter

import moxy.presenter.InjectPresenter
import app.timetable.stationsearch.StationSearchEvent
import app.timetable.stationsearch.StationSearchState
import app.timetable.stationsearch.StationSearchView
import app.timetable.stationsearch.StationAdapter as GetNewLatenessStationListAdapter

class GetNewLatenessChooseDateFragment : BaseFragment(), StationSearchView {

    companion object {
        fun create() = GetNewLatenessChooseDateFragment()
    }

    @InjectPresenter
    lateinit var presenter: GetNewLatenessChooseDatePresenter

    /**
     * Last departure text sent to the presenter; the watcher sends a change only when the field's
     * text differs from it.
     */
    private var depText = ""
    /**
     * Same cache for the destination field.
     */
    private var destText = ""
    /**
     * Kept in fields so render can remove the exact instances that are attached, since
     * removeTextChangedListener needs the same object.
     */
    private lateinit var depFieldTextWatcher: TextWatcher
    private lateinit var destFieldTextWatcher: TextWatcher

    override fun getLayoutId(): Int = R.layout.fragment_lateness_get_new_choose_date

    /**
     * Assigned only in the date click listener, so it holds the picker from the latest tap.
     */
    private lateinit var datePicker: DatePickerHelper

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        super.setupViews()
        setGrayToolbar(
            requireView().findViewById<Toolbar>(ViewIds.toolbar),
            title = getString(R.string.lateness_title)
        )
        // Each tap builds a new picker that opens on today and sends the chosen year, month and
        // day as DateChanged.
        requireView().findViewById<TextView>(ViewIds.date_text).setOnClickListener {
            datePicker = DatePickerHelper.create(requireContext(), LocalDate.now()) { year, month, dayOfMonth ->
                presenter.handleEvent(StationSearchEvent.DateChanged(year, month, dayOfMonth))
            }
            // The selectable range runs from 30 days before now up to today.
            datePicker.setMinDate(LocalDateTime.now().minusDays(30L))
            datePicker.setMaxDate(LocalDate.now())
            datePicker.setDismissListener {
                presenter.handleEvent(StationSearchEvent.Dismissed)
            }
            datePicker.show()
        }
        // Each station field reports both gaining and losing focus, as its own event type.
        requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text)
            .setOnFocusChangeListener { _, hasFocus ->
                presenter.handleEvent(StationSearchEvent.DepStationFocusChanged(hasFocus))
            }
        requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text)
            .setOnFocusChangeListener { _, hasFocus ->
                presenter.handleEvent(StationSearchEvent.DestStationFocusChanged(hasFocus))
            }
        requireView().findViewById<ImageView>(ViewIds.submit_image)
            .setOnClickListener { presenter.handleEvent(StationSearchEvent.Submitted) }
        // Sends the departure text only when it differs from depText, and shows the clear icon
        // only while the field has text; typing "a" into an empty field sends
        // DepStationFieldChanged("a") once.
        depFieldTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != depText) {
                    depText = s!!.toString()
                    requireView().findViewById<ImageView>(ViewIds.dep_station_clear)
                        .setVisible(s.isNotEmpty())
                    presenter.handleEvent(
                        StationSearchEvent.DepStationFieldChanged(depText))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text)
            .addTextChangedListener(depFieldTextWatcher)
        // Same rule for the destination field, checked against destText and shown on its own clear
        // icon.
        destFieldTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != destText) {
                    destText = s!!.toString()
                    requireView().findViewById<ImageView>(ViewIds.dest_station_clear)
                        .setVisible(s.isNotEmpty())
                    presenter.handleEvent(
                        StationSearchEvent.DestStationFieldChanged(destText))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text)
            .addTextChangedListener(destFieldTextWatcher)
        // Sends the reset events first, then focuses and empties the field; emptying fires the
        // watcher, which sends DepStationFieldChanged("") a second time if depText still held
        // text.
        requireView().findViewById<ImageView>(ViewIds.dep_station_clear)
            .setOnClickListener {
                presenter.handleEvent(StationSearchEvent.Cleared)
                presenter.handleEvent(StationSearchEvent.DepStationFocusChanged(true))
                presenter.handleEvent(StationSearchEvent.DepStationFieldChanged(""))
                val field = requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text)
                field.requestFocus()
                field.text?.clear()
            }
        // Mirrors the departure clear for the destination field, including the second empty-text
        // event from its watcher.
        requireView().findViewById<ImageView>(ViewIds.dest_station_clear)
            .setOnClickListener {
                presenter.handleEvent(StationSearchEvent.Retried)
                presenter.handleEvent(StationSearchEvent.DestStationFocusChanged(true))
                presenter.handleEvent(StationSearchEvent.DestStationFieldChanged(""))
                val field = requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text)
                field.requestFocus()
                field.text?.clear()
            }
        // A row click sends the element of data at the clicked position.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = GetNewLatenessStationListAdapter()
            (adapter as GetNewLatenessStationListAdapter).setOnItemClickListener { _, _, position ->
                presenter.handleEvent(StationSearchEvent.StationSelected(
                    (adapter as GetNewLatenessStationListAdapter).data[position]))
            }
        }
        // isEnabled is set only in render, so this click can happen only once both stations and a
        // date are in state.
        requireView().findViewById<MaterialButton>(ViewIds.next_button).setOnClickListener {
            presenter.handleEvent(StationSearchEvent.Opened)
        }
    }

    /**
     * Reads the lateinit watcher fields, so it must run after setupViews has assigned them.
     */
    override fun render(state: StationSearchState) {
        // The watchers are detached so that setting the station names doesn't report them as user input
        requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text)
            .removeTextChangedListener(depFieldTextWatcher)
        requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text)
            .removeTextChangedListener(destFieldTextWatcher)
        // A null station or name leaves the field's text as it is, so typed text survives a render
        // with no station chosen.
        state.depStation?.name?.let { requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text).setText(it) }
        state.destStation?.name?.let { requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text).setText(it) }
        // New watcher objects with the same logic replace the fields, and the next render removes
        // these. Since setText ran while detached, depText and destText still hold the last
        // user-sent text.
        depFieldTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != depText) {
                    depText = s!!.toString()
                    requireView().findViewById<ImageView>(ViewIds.dep_station_clear)
                        .setVisible(s.isNotEmpty())
                    presenter.handleEvent(
                        StationSearchEvent.DepStationFieldChanged(depText))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text)
            .addTextChangedListener(depFieldTextWatcher)
        destFieldTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != destText) {
                    destText = s!!.toString()
                    requireView().findViewById<ImageView>(ViewIds.dest_station_clear)
                        .setVisible(s.isNotEmpty())
                    presenter.handleEvent(
                        StationSearchEvent.DestStationFieldChanged(destText))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text)
            .addTextChangedListener(destFieldTextWatcher)
        // ISO_LOCAL_DATE gives year-month-day, with a four-digit year and two-digit month and day;
        // a null date empties the label.
        requireView().findViewById<TextView>(ViewIds.date_text)
            .text = state.date?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: ""
        // The list is hidden whenever stationList is empty, whether loading or not.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
            .setVisible(state.stationList.isNotEmpty())
        // With both stations picked but no date, the button stays disabled; all three must be
        // non-null.
        requireView().findViewById<MaterialButton>(ViewIds.next_button)
            .isEnabled = state.depStation != null &&
            state.destStation != null && state.date != null
        // Clear icons follow the field text rather than state, since setText above may have
        // changed it.
        requireView().findViewById<ImageView>(ViewIds.dep_station_clear)
            .setVisible(requireView().findViewById<StationEditText>(ViewIds.dep_station_edit_text).text?.isNotEmpty() == true)
        requireView().findViewById<ImageView>(ViewIds.dest_station_clear)
            .setVisible(requireView().findViewById<StationEditText>(ViewIds.dest_station_edit_text).text?.isNotEmpty() == true)
        requireView().findViewById<FrameLayout>(ViewIds.station_list_loading)
            .setVisible(state.stationListLoading)
        // While loading, the adapter keeps its previous rows; once loading ends they are replaced
        // with a copy of stationList.
        if (!state.stationListLoading) {
            val adapter = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
                .adapter as GetNewLatenessStationListAdapter
            adapter.setList(state.stationList.toList())
        }
    }
}
