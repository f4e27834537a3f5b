/*
 * Shows one tutorial as a horizontally paged list. newInstance packs the tutorial type and the
 * start index into the fragment arguments. onPostCreate reads them back and builds the adapter.
 * setupViews then wires the list with snapping, so each swipe settles on a single page. setupViews
 * reads the lateinit adapter, so onPostCreate must have run before it.
 */
package io.welleria.android.timetable.presentation.info.tickethelp

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView
import app.viewstate.DetailTutorialAdapter
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import moxy.presenter.InjectPresenter

internal class DetailTicketHelpFragment : BaseFragment(), BaseMvpView {

	@InjectPresenter
	lateinit var presenter: DetailTicketHelpPresenter

	private var tutorialType: TutorialType = TutorialType.MID2_TUTORIAL
	private var index: Int = 0
	private lateinit var adapter: DetailTutorialAdapter

	override fun onPostCreate() {
		super.onPostCreate()
		// Android 13 (TIRAMISU) added the typed getSerializable overload; older versions need the
		// untyped call plus a safe cast. The !! makes a missing or wrong-typed argument crash
		// here, so the fragment must be created through newInstance.
		@Suppress("DEPRECATION") tutorialType = (
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments?.getSerializable(TUTORIAL_TYPE_KEY, TutorialType::class.java)
			} else {
				arguments?.getSerializable(TUTORIAL_TYPE_KEY) as? TutorialType
			}
		)!!
		// Falls back to page 0 when there are no arguments or no stored index.
		index = arguments?.getInt(INDEX_KEY, 0) ?: 0

		adapter = DetailTutorialAdapter(tutorialType)
	}

	override fun getLayoutId() = R.layout.fragment_detail_ticket_help

	override fun setupViews() {
		val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
		setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
		setTitleRes(R.string.instructionTitle)

		with(requireView().findViewById<RecyclerView>(ViewIds.tutorialList)) {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(this@DetailTicketHelpFragment.context, RecyclerView.HORIZONTAL, false)
		}
		requireView().findViewById<RecyclerView>(ViewIds.tutorialList).scrollToPosition(index)
		requireView().findViewById<RecyclerView>(ViewIds.tutorialList).adapter = adapter

		// PagerSnapHelper makes the list settle on a single item after each fling, so it behaves
		// like a pager.
		PagerSnapHelper().attachToRecyclerView(requireView().findViewById(ViewIds.tutorialList))
	}

	companion object {

		private const val TUTORIAL_TYPE_KEY: String = "TUTORIAL_TYPE_KEY"

		private const val INDEX_KEY: String = "INDEX_KEY"

		fun newInstance(_tutorialType: TutorialType, index: Int): DetailTicketHelpFragment {
			// NFC validator tutorials are shown with the PA2 tutorial content, so that type never
			// reaches the arguments.
			val tutorialType = if (_tutorialType == TutorialType.NFC_VALIDATOR_TUTORIAL) {
				TutorialType.PA2_TUTORIAL
			} else {
				_tutorialType
			}

			val fragment = DetailTicketHelpFragment()
			val args = Bundle()

			args.putSerializable(TUTORIAL_TYPE_KEY, tutorialType)

			args.putInt(INDEX_KEY, index)
			fragment.arguments = args

			return fragment
		}
	}
}
