/*
 * Shows the NFC tutorial as a horizontal pager that snaps one step at a time. onPostCreate reads
 * the tutorial type and start index from the arguments and builds the adapter from
 * NfcTutorial.NFC_TUTORIAL. setupViews then wires the list, the snap helper and the back button.
 * setupViews uses adapter and initialIndex, so onPostCreate must have run first, or the lateinit
 * adapter throws.
 */
package ui.tutorial

import android.content.Context
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.presentation.info.tickethelpnfc.DetailTicketHelpNFCPresenter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_detail_ticket_help_nfc.*
import moxy.ktx.moxyPresenter
import rail.ticket.NfcTutorial

class NfcTutorialFragment : BaseFragment(), BaseMvpView {

    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<DetailTicketHelpNFCPresenter>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private lateinit var adapter: InstructionAdapter
    /**
     * Holds this default until onPostCreate overwrites it from the arguments.
     */
    private var tutorialType: TutorialType = TutorialType.MID2_TUTORIAL
    private var initialIndex: Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // The typed getSerializable overload exists only from API 33 on
        tutorialType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("TUTORIAL_TYPE_KEY", TutorialType::class.java)
            } else {
                it.getSerializable("TUTORIAL_TYPE_KEY") as? TutorialType
            }
        }!!
        // Missing arguments or a missing key both give 0, the first step.
        initialIndex = arguments?.getInt("INDEX_KEY", 0) ?: 0
        adapter = InstructionAdapter(NfcTutorial.NFC_TUTORIAL)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_detail_ticket_help_nfc

    override fun setupViews() {
        setToolBar(toolbar)
        // Item changes do not alter the list's own size, so RecyclerView can skip remeasuring it.
        recycler_view_instructions.setHasFixedSize(true)
        recycler_view_instructions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The position is requested before the adapter is set; with INDEX_KEY 2 the pager is meant
        // to open on the third step.
        recycler_view_instructions.scrollToPosition(initialIndex)
        recycler_view_instructions.adapter = adapter

        // Snaps the list so that a fling stops with one whole step centred, like pages.
        PagerSnapHelper().attachToRecyclerView(recycler_view_instructions)

        button_back.setOnClickListener {
            // Back navigation goes through the presenter rather than the fragment.
            presenter.goBack()
        }
    }

    companion object
}
