/*
 * Shows a partner's offers in a sortable list and acts as the Moxy view for
 * PartnerOffersPresenter. Dagger injects a presenter provider, and moxyPresenter takes one
 * instance from it. Once the view is ready, the fragment wires the toolbar, the list and a
 * bottom-sheet sort picker, then asks the presenter for offers of the partner named in the
 * arguments. The presenter answers through the view methods, which fill the adapter, set the sort
 * header and open the sheet.
 */
package app.partners

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.welleria.android.timetable.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import extensions.setVisible
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_partner_offers.*
import moxy.ktx.moxyPresenter
import partner.view.OfferViewData
import partner.view.SortOrder
import ru.lorririx.cashback.ui.partners.offer.PartnerOffersPresenter
import app.screens.BaseFragment
import app.ui.widgets.SortingRecyclerView

class PartnerOffersFragment : BaseFragment(), PartnerOffersView {

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so presenterProvider is already set when the
    // moxyPresenter delegate asks it for a presenter.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }


  override fun getLayoutResId() = R.layout.fragment_partner_offers

  @Inject
  lateinit var presenterProvider: Provider<PartnerOffersPresenter>


  private val offersAdapter: PartnerOffersAdapter = PartnerOffersAdapter()

  private var bottomSheet: BottomSheetDialog? = null
  private var sortingView: SortingRecyclerView? = null
  private val presenter: PartnerOffersPresenter by moxyPresenter {
    presenterProvider.get()
  }

  override fun onViewReady() {
    super.onViewReady()
    setupToolbar(toolbar)
    setTitleRes(R.string.partner_offers_title)
    setupRecyclerView()
    setupSortingSheet()
    sortTitle.setOnClickListener { presenter.showSorting() }
    presenter.loadOffers(arguments?.getString(EXTRA_PARTNER_NAME))
  }

  private fun setupSortingSheet() {
    bottomSheet = BottomSheetDialog(requireContext())
    sortingView = SortingRecyclerView(requireContext())
        .apply {
          setSortingItems(SortOrder.orders)
          bottomSheet?.setContentView(this)
        }

    // Picking an order passes it to the presenter and closes the sheet.
    sortingView?.setClickListener {
      presenter.setSorting(it)
      bottomSheet?.dismiss()
    }
  }

  override fun showSorting(sorting: SortOrder) {
    sortingView?.setSorting(sorting)
    bottomSheet?.show()
  }

  override fun showLayoutState(state: Int) {
    showSnackbar(baseContent, state)
  }

  private fun setupRecyclerView() {
    offersListView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = offersAdapter
    }
    offersAdapter.setOnOfferClickListener {
      presenter.openOffer(it)
    }
    // The divider is added only if the drawable resolves, so a missing drawable leaves the list
    // without dividers instead of failing.
    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
    if (drawable != null) {
      val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        setDrawable(drawable)
      }
      offersListView.addItemDecoration(decoration)
    }
    presenter.loadOffers(arguments?.getString(EXTRA_PARTNER_NAME))
  }

  override fun showPartners(partners: List<OfferViewData>) {
    offersAdapter.setOffers(partners)
    // Hides the progress indicator whenever a list arrives, including an empty one.
    progress.setVisible(false)

  }

  override fun showSortingTitle(sorting: SortOrder) {
    sortTitle.setText(sorting.titleRes)
    sortTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, sorting.iconRes, 0)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Closes a sorting sheet that is still open, so the dialog does not stay on screen after the
    // fragment's view is gone.
    dismissBottomSheet()
  }

  private fun dismissBottomSheet() {
    if (bottomSheet?.isShowing == true) bottomSheet?.dismiss()
  }

  companion object {
    private const val EXTRA_PARTNER_NAME = "EXTRA_PARTNER_NAME"

    /**
     * The partner name may be null. It is stored in the arguments bundle and read back when the
     * view is ready, so it survives fragment recreation.
     */
    fun newInstance(partnerName: String? = null): Fragment {
      val bundle = Bundle()
      bundle.putString(EXTRA_PARTNER_NAME, partnerName)

      return PartnerOffersFragment().apply { arguments = bundle }
    }
  }
}
