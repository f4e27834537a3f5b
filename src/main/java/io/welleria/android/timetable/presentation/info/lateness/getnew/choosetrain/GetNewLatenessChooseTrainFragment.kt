/*
 * Shows the train choice step of a lateness request: a route and date header, a collapsible train
 * list and an action button, all redrawn from each LatenessState the presenter pushes through
 * render. The start data arrives in the fragment arguments and is handed to the presenter in
 * onPostCreate, which starts the train load. Apart from opening or closing the list, clicks become
 * LatenessEvent values sent to the presenter, and its next state drives the view.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.setVisible
import app.share.formatTime
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_lateness_get_new_choose_train.*
import lateness.LatenessEvent
import lateness.LatenessState
import lateness.LatenessTrainAdapter
import lateness.LatenessView
import lateness.Train
import moxy.presenter.InjectPresenter

class GetNewLatenessChooseTrainFragment : BaseFragment(), LatenessView {
    companion object Factory {
        /**
         * Stores the data under the same key that onPostCreate reads back; Data is Serializable,
         * which lets it go into the bundle.
         */
        fun newInstance(data: GetNewLatenessChooseTrainPresenter.Data) = GetNewLatenessChooseTrainFragment().apply {
            arguments = bundleOf("DateDataKey" to data)
        }
    }

    @InjectPresenter
    lateinit var presenter: GetNewLatenessChooseTrainPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_lateness_get_new_choose_train
    }

    /**
     * Tracks whether the train list is open; it starts closed and is flipped only by
     * onToggleListClick.
     */
    private var expanded: Boolean = false

    override fun setupViews() {
        super.setupViews()

        // Tapping the card sends Refresh, which the presenter maps to opening the contacts screen.
        containerCardView.setOnClickListener { onBackClick(it) }
        setGrayToolbar(toolbar, title = getString(R.string.lateness_title))
        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        val trainAdapter = LatenessTrainAdapter()
        trainAdapter.setDiffCallback(TrainDiffCallback())
        trainAdapter.setOnItemClickListener { _, view, position ->
            onTrainSelected(trainAdapter, view, position)
        }
        recycler_view.adapter = trainAdapter
        // Sends Retry, which the presenter handles by submitting the selected train.
        btnGetAction.setOnClickListener { onRetryClick(it) }
        tvTrainNumber.setOnClickListener { onToggleListClick(it) }
    }

    override fun onPostCreate() {
        super.onPostCreate()

        val bundle = requireArguments()
        // From API 33 the typed getSerializable overload is used; older versions fall back to the
        // untyped call and a safe cast. Either way a missing or wrongly typed value gives null,
        // and the !! below then throws.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("DateDataKey", GetNewLatenessChooseTrainPresenter.Data::class.java)
        } else {
            bundle.getSerializable("DateDataKey") as? GetNewLatenessChooseTrainPresenter.Data
        }
        presenter.initData(data!!)
    }

    override fun render(state: LatenessState) {
        // The button is enabled only once a train is selected, because submitting reads the
        // selection.
        btnGetAction.isEnabled = state.selectedTrain != null

        train_list_loading.setVisible(state.loading)
        // Produces four lines: departure station, destination, an empty line, then the formatted
        // date; trimIndent strips the shared indentation.
        tvPathInfo.text = """
            ${state.depStationName}
            ${state.destStationName}
            
            ${state.dateFormatted}
        """.trimIndent()

        // For train 742 this reads "№ 742, " followed by formatTime of its departure; with no
        // selection the text is empty.
        tvTrainNumber.text = state.selectedTrain?.let { "№ ${it.trainNumber}, ${formatTime(it.departureTime)}" }.orEmpty()

        // A null list leaves the adapter untouched, so rows shown earlier stay; a mutable copy is
        // passed because the adapter takes one.
        state.trains?.let { trains ->
            (recycler_view.adapter as LatenessTrainAdapter).setDiffNewData(trains.toMutableList())
        }

        errorWidget.run {
            if (state.errorType != null) {
                // The first callback sends Dismiss, which exits the screen, and the second sends
                // Refresh.
                showError(state.errorType, { presenter.handleEvent(LatenessEvent.Dismiss) }, { presenter.handleEvent(LatenessEvent.Refresh) })
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun onToggleListClick(view: View) {
        expanded = !expanded

        if (expanded) {
            recycler_view.setVisible(true)
            ivArrow.setImageResource(R.drawable.ic_list_arrow_up)
        } else {
            recycler_view.setVisible(false)
            ivArrow.setImageResource(R.drawable.ic_list_arrow_down)
        }
    }

    private fun onRetryClick(view: View) {
        presenter.handleEvent(LatenessEvent.Retry)
    }

    private fun onTrainSelected(trainAdapter: LatenessTrainAdapter, view: View, position: Int) {
        // Clicking the number label toggles the list, so picking a row while it is open also
        // collapses it.
        tvTrainNumber.performClick()
        presenter.handleEvent(LatenessEvent.TrainSelected(train = trainAdapter.getItem(position)))
    }

    private fun onBackClick(view: View) {
        presenter.handleEvent(LatenessEvent.Refresh)
    }

    /**
     * Rows count as the same train when their numbers match and are redrawn when equals reports
     * any other difference.
     */
    internal class TrainDiffCallback : DiffUtil.ItemCallback<Train>() {
        override fun areItemsTheSame(oldItem: Train, newItem: Train): Boolean {
            return oldItem.trainNumber == newItem.trainNumber
        }

        override fun areContentsTheSame(oldItem: Train, newItem: Train): Boolean {
            return oldItem == newItem
        }
    }
}
