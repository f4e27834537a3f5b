/*
 * Lets the user pick a benefit from a checkbox list. The screen starts with the toolbar hidden and
 * the checking layout shown. The presenter then calls showBenefits, which reveals the list and a
 * back toolbar, or showError, which shows the failure layout. Each selection change is pushed into
 * presenter.benefits, and the buttons forward to presenter actions.
 */
package benefits

import app.timetable.main.NavigationIcon
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.BenefitsAdapter
import app.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import extensions.hide
import extensions.setVisible
import extensions.show
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.presentation.express.benefitslist.BenefitsListPresenter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_benefits_list.*
import moxy.ktx.MoxyKtxDelegate

class BenefitsListFragment : BaseFragment(), BenefitsListView {

  @Inject
  lateinit var presenterProvider: Provider<BenefitsListPresenter>

  private val presenter by MoxyKtxDelegate(
    mvpDelegate, BenefitsListPresenter::class.java.name + ".presenter"
  ) { presenterProvider.get() }

  /**
   * The adapter is created with the fragment, not with the view, so the same adapter is reattached
   * whenever the view is rebuilt.
   */
  private val benefitsAdapter = BenefitsAdapter(hasCheckBox = true)

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getLayoutId() = R.layout.fragment_benefits_list

  override fun setupViews() {
    toolbar.hide()
    benefitsListCheck.show()
    setupBenefitsList()

    price_button.setOnClickListener { presenter.submitBenefit() }
    later_button.setOnClickListener { presenter.goBack() }
    back_home_button.setOnClickListener { presenter.openBooking() }
  }

  private fun setupBenefitsList() {
    list_benefits.apply {
      adapter = benefitsAdapter
      layoutManager = LinearLayoutManager(this@BenefitsListFragment.context)
    }
    // Keeps presenter.benefits equal to the current selection, which may be null, and shows the
    // continue layout only while something is selected.
    benefitsAdapter.onSelectionChangedListener = {
      presenter.benefits = benefitsAdapter.selectedItem()
      continueLayout.setVisible(benefitsAdapter.selectedItem() != null)
    }
  }

  override fun showBenefits(benefits: List<BenefitsResponse>) {
    // setupViews hides the toolbar, and it is set up with a back button only once the list has
    // loaded.
    setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
    benefitsListCheck.hide()
    benefitSuccessLayout.show()
    benefitsAdapter.setItems(benefits, selectedPosition = 1)
  }

  override fun showError() {
    benefitsListCheck.hide()
    benefitFailedLayout.show()
  }

}
