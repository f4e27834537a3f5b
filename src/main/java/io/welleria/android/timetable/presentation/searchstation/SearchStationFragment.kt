/*
 * Screen for picking a departure and a destination station. onPostCreate builds the list adapter
 * and hands the stations, station type and search tag from the arguments to the presenter.
 * setupViews wires the text fields, focus changes, clear, switch and list taps to presenter calls.
 * The presenter answers through the view methods below, which update the list, the dialog, the
 * keyboard and field visibility. All Rx subscriptions live in one CompositeDisposable, which is
 * cleared when the view goes and disposed when the fragment is destroyed.
 */
package io.welleria.android.timetable.presentation.searchstation

import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.SearchTag
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.util2.hideKeyboard
import app.util2.showKeyboard
import kotlinx.android.synthetic.main.fragment_search_station.*
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon
import app.stations.StationSearchView
import app.stations.StationsAdapter
import extensions.hide
import extensions.setVisible
import extensions.show

class SearchStationFragment : BaseFragment(), StationSearchView {
    @InjectPresenter
    lateinit var presenter: SearchStationPresenter

    /**
     * Set only in onPostCreate. setupViews, showStations and setSwitchState read it, so they fail
     * with UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var stationsAdapter: StationsAdapter

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Keeps the last details dialog so that clearSearch can hide it and onDestroyView can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null

    override fun onPostCreate() {
        val arguments: Bundle? = arguments
        // Built before the arguments are checked, so the list has an adapter even when the
        // arguments are null.
        stationsAdapter = StationsAdapter(action = { station: LocalStation ->
            presenter.onStationClicked(station)
        })
        // With no arguments, setInitialState is never called and the presenter keeps whatever
        // state it had.
        arguments?.let {
            // The typed getSerializable overload exists only from API 33 on
            val depStation =
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                    DEP_STATION_KEY,
                    LocalStation::class.java
                ) else it.getSerializable(DEP_STATION_KEY) as? LocalStation
            val destStation =
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                    DEST_STATION_KEY,
                    LocalStation::class.java
                ) else it.getSerializable(DEST_STATION_KEY) as? LocalStation
            // The station type and search tag are required. If either is missing or of another
            // type, the !! throws. The two stations may be null, because newInstance accepts null
            // for both.
            val selectedStation =
                (if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                    SELECTED_STATION_KEY,
                    StationType::class.java
                ) else it.getSerializable(
                    SELECTED_STATION_KEY
                ) as? StationType)!!
            val searchTag =
                (if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                    SEARCH_TAG,
                    SearchTag::class.java
                ) else it.getSerializable(SEARCH_TAG) as? SearchTag)!!
            presenter.setInitialState(depStation, destStation, selectedStation, searchTag)
        }
    }


    override fun setupViews() {
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        context?.let { context ->
            stations_recycler_view.layoutManager = LinearLayoutManager(context)
            stations_recycler_view.adapter = stationsAdapter
            // Any change of scroll state calls onCancelClicked, including the return to idle, so
            // one fling can cause several calls.
            stations_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    presenter.onCancelClicked()
                }
            })
        }

        bindSearchInput(dep_station_edit_text)
        bindSearchInput(dest_station_edit_text)
        // Focus is wired for the destination field before the departure field. Both streams are
        // delayed, so events reach the presenter after the presenter's own updates from the
        // current event.
        bindDestinationFocus()
        bindDepartureFocus()

        dep_station_clear.setOnClickListener {
            presenter.clearDepartureStation()
        }
        dest_station_clear.setOnClickListener {
            presenter.clearDestinationStation()
        }
        switchButton.setOnClickListener {
            presenter.onSwitchStations()
        }
    }

    /**
     * Example: typing "a" then "b" within 300 ms gives two onTextChanged calls ("a", then "ab")
     * but only one onQueryChanged("ab"). skipInitialValue stops the text already present at
     * subscription from being sent as a change. Text that arrives while the presenter is not ready
     * still reaches onTextChanged but is dropped before the debounce. debounce without a scheduler
     * emits on the computation scheduler, which is why observeOn brings it back to the main
     * thread.
     */
    private fun bindSearchInput(editText: EditText) {
        // Raw text goes to onTextChanged earlier in this chain than the query reaches
        // onQueryChanged, on the main thread (it touches views). Keep that order if steps are added.
        disposables.add(
            RxTextView.textChanges(editText).skipInitialValue()
                .delay(30, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext { editText.onTextChanged(it) }
                .filter { presenter.isReady() }
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(object : (CharSequence) -> String {
                    override fun invoke(it: CharSequence): String = it.toString()
                })
                .subscribe(object : (String) -> Unit {
                    override fun invoke(it: String) {
                        editText.onQueryChanged(it)
                    }
                })
        )
    }

    /**
     * The field is chosen by identity, so any EditText other than the departure field counts as
     * the destination.
     */
    private fun EditText.onTextChanged(text: CharSequence) {
        if (this == dep_station_edit_text) {
            presenter.onDepTextChanged(text)
        } else {
            presenter.onDestTextChanged(text)
        }
    }

    private fun EditText.onQueryChanged(text: String) {
        if (this == dep_station_edit_text) {
            presenter.onDepQueryEntered(text)
        } else {
            presenter.onDestQueryEntered(text)
        }
    }

    /**
     * focusChanges also emits the field's current focus when subscribed. delay without a scheduler
     * moves events to the computation scheduler, so isReady is checked there and observeOn brings
     * the call back to the main thread. Each true or false reaches onDepFocusChanged once the
     * presenter is ready.
     */
    private fun bindDepartureFocus() =
        disposables.add(
            RxView.focusChanges(dep_station_edit_text)
                .delay(30, TimeUnit.MILLISECONDS)
                .filter {
                    presenter.isReady()
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : (Boolean) -> Unit {
                    override fun invoke(isFocused: Boolean) {
                        presenter.onDepFocusChanged(isFocused)
                    }
                })
        )

    /**
     * Same chain as bindDepartureFocus, applied to the destination field.
     */
    private fun bindDestinationFocus() =
        disposables.add(
            RxView.focusChanges(dest_station_edit_text)
                .delay(30, TimeUnit.MILLISECONDS)
                .filter {
                    presenter.isReady()
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : (Boolean) -> Unit {
                    override fun invoke(isFocused: Boolean) {
                        presenter.onDestFocusChanged(isFocused)
                    }
                })
        )

    override fun setSearchEnabled(isEnabled: Boolean) {
        stations_recycler_view.setVisible(isEnabled)
    }

    override fun showTrain(@StringRes msg: Int) {
        showSnackbar(search_stations_content, msg)
    }

    override fun showLoading() {
        activity.hideKeyboard()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) station_list_loading.show() else station_list_loading.hide()
    }

    /**
     * Jumps to row 0 so that a new result set always starts at its first entry, not at the old
     * scroll offset.
     */
    override fun showStations(query: String, stations: List<LocalStation>, type: StationType) {
        stationsAdapter.updateStations(query, stations, type)
        stations_recycler_view.scrollToPosition(0)
    }

    /**
     * The code argument is used as the title resource. The positive button calls
     * onSearchActivated, and so does every dismissal, including back or a tap outside the dialog.
     * The presenter may therefore get it from both paths for one close.
     */
    override fun showStationDetails(code: Int, description: String, @StringRes notice: Int) {
        dialog = createAlertDialog(
            titleRes = code,
            description = description,
            positiveButtonTitleRes = notice,
            positiveButtonClickListener = { _, _ -> presenter.onSearchActivated() }
        )
        dialog?.setOnDismissListener { presenter.onSearchActivated() }
        dialog?.show()
    }

    override fun setSwitchState(disable: Boolean) {
        // The adapter reads this flag when it binds rows, so it affects which stations the list
        // treats as unavailable.
        stationsAdapter.disableUnavailable = disable
    }

    /**
     * dispose is final: nothing added afterwards is kept, which is why it runs only here.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * clear, unlike dispose, lets setupViews add new subscriptions when the view is created again.
     * The adapter is detached and the dialog dismissed because both belong to the view that is
     * going away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stations_recycler_view.adapter = null
        disposables.clear()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * hide keeps the dialog object, and the dismiss listener does not run, so onSearchActivated is
     * not called here.
     */
    override fun clearSearch() {
        dialog?.hide()
    }

    override fun showMessage(message: String?) {
        dep_station_edit_text.setText(message)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        dep_station_clear.setVisible(isVisible)
    }

    override fun setFavorite(isFavorite: Boolean) {
        select_station_title.setVisible(isFavorite)
    }

    override fun setVisible(isEnabled: Boolean) {
        dest_station_clear.setVisible(isEnabled)
    }

    /**
     * Moves focus to the departure field, puts the cursor at the end of the text and opens the
     * keyboard there. The focus change then also passes through bindDepartureFocus.
     */
    override fun showNoResults() {
        dep_station_edit_text.apply {
            requestFocus()
            moveCursorToEnd()
        }
        activity?.let {
            it.showKeyboard(dep_station_edit_text)
        }

    }

    /**
     * Clearing focus on both fields sends false through both focus streams to the presenter.
     */
    override fun showRecentStations() {
        dep_station_edit_text.clearFocus()
        dest_station_edit_text.clearFocus()
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_station

    override fun showTitle(title: String?) {
        dest_station_edit_text.setText(title)
    }

    /**
     * Takes a string resource id and resolves it before setting the text.
     */
    override fun showPosition(text: Int) {
        position.setText(getString(text))
    }

    /**
     * Does the same as showNoResults, but for the destination field.
     */
    override fun hideKeyboard() {
        dest_station_edit_text.apply {
            requestFocus()
            moveCursorToEnd()
        }
        activity.showKeyboard(dest_station_edit_text)
    }

    /**
     * Bundle keys shared by newInstance and onPostCreate; both sides must use the same constants.
     */
    companion object {
        private const val DEP_STATION_KEY = "DEP_STATION_KEY"
        private const val DEST_STATION_KEY = "DEST_STATION_KEY"
        private const val SELECTED_STATION_KEY = "SELECTED_STATION_KEY"
        private const val SEARCH_TAG = "SEARCH_TAG"

        /**
         * Null stations are stored as null and read back as null in onPostCreate. selectedStation
         * and searchTag must be non-null, which matches the !! checks there.
         */
        fun newInstance(
            depStation: LocalStation?,
            destStation: LocalStation?,
            selectedStation: StationType,
            searchTag: SearchTag
        ) = SearchStationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DEP_STATION_KEY, depStation)
                putSerializable(DEST_STATION_KEY, destStation)
                putSerializable(SELECTED_STATION_KEY, selectedStation)
                putSerializable(SEARCH_TAG, searchTag)
            }
        }
    }
}
