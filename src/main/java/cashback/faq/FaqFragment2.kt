/*
 * Hosts the FAQ screen: builds the list adapter once per fragment, attaches it to the RecyclerView
 * whenever the view is ready, and fills it when the presenter calls showFaqs. Row taps go back
 * through the adapter callback to the presenter's onFaqClick.
 */
package cashback.faq

import dagger.android.support.AndroidSupportInjection
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import app.screens.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import ru.lorririx.cashback.domain.FaqModel
import ru.lorririx.cashback.ui.info.faq.CashBackFaqPresenter

class FaqFragment2 : BaseFragment(), FaqView {
  companion object

  @Inject
  lateinit var presenterProvider: Provider<CashBackFaqPresenter>
  /**
   * The tag is the key Moxy stores the presenter under, so after recreation the same instance
   * comes back rather than a new one from the provider.
   */
  private val presenter by MoxyKtxDelegate(mvpDelegate, CashBackFaqPresenter::class.java.name + ".presenter") {
    presenterProvider.get()
  }

  private lateinit var adapter: FaqAdapter

  override fun onAttach(context: android.content.Context) {
    // Injection runs before super.onAttach so presenterProvider is set before anything can create
    // the presenter.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter outlives the view, so it is detached here to break the link between it and the
    // old view hierarchy.
    requireView().findViewById<RecyclerView>(R.id.rv).adapter = null
  }

  override fun getLayoutResId(): Int = R.layout.cashback_fragment_faq

  override fun afterSuperCreate() {
    super.afterSuperCreate()
    adapter = FaqAdapter {
      presenter.onFaqClick(it)
    }
  }

  override fun onViewReady() {
    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
    setupToolbar(toolbar)
    setTitleRes(R.string.faq_title)

    requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
    requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)

    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
    drawable?.let {
      val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      itemDecoration.setDrawable(it)
      requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(itemDecoration)
    }
  }

  override fun showFaqs(faq: List<FaqModel>) {
    adapter.setItems(faq)
  }
}
