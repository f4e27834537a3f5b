/*
 * Screen where the user picks one benefit, driven by a Moxy presenter that Dagger supplies through
 * a Provider. setupViews shows the benefitsListCheck layout, connects the list to a checkbox
 * adapter and forwards the button clicks to the presenter. The presenter answers with showBenefits
 * or showError, and both hide benefitsListCheck and reveal a result layout. Each selection change
 * sends the adapter's current choice to the presenter and shows the continue layout only while a
 * choice exists.
 */
package app.benefits

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection as Injector
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.presentation.benefitslist.BenefitsListPresenter
import ids.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.ui.base.BaseFragment
import extensions.gone
import extensions.visible
import app.timetable.main.NavigationIcon

class BenefitsListFragment: BaseFragment(), BenefitsListView {

    @Inject lateinit var presenterProvider: Provider<BenefitsListPresenter>

    /**
     * Moxy creates the presenter lazily from the injected provider, so injection must have
     * happened before the first access.
     */
    private val presenter: BenefitsListPresenter by moxyPresenter { presenterProvider.get() }

    private val adapter = BenefitsAdapter(hasCheckBox = true)

    override fun getLayoutId() = R.layout.fragment_benefits_list

    override fun setupViews() {

        setToolBar(requireView().findViewById<Toolbar>(ViewIds.toolbar))
        requireView().findViewById<LinearLayout>(ViewIds.benefitsListCheck).visible()
        setupRecyclerView()
        // The cancel button's click is forwarded to presenter.onConfirmClick.
        requireView().findViewById<MaterialButton>(ViewIds.cancel).setOnClickListener { presenter.onConfirmClick() }
        requireView().findViewById<MaterialButton>(ViewIds.back).setOnClickListener { presenter.onBackClick() }
        requireView().findViewById<MaterialButton>(ViewIds.next).setOnClickListener { presenter.onNextClick() }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = LinearLayoutManager(context)

        // The boolean argument is not used. The adapter's state is read instead, so unchecking a
        // box sends null to the presenter and hides the continue layout.
        adapter.onSelectionChangedListener = { isSelected ->
            presenter.setBenefit(adapter.selectedItem())
            requireView().findViewById<LinearLayout>(ViewIds.continueLayout).visible(adapter.selectedItem() != null)
        }
    }

    override fun showBenefits(benefits: List<BenefitsResponse>) {
        // Once results arrive, the toolbar is set up again with a back-button navigation icon.
        setToolBar(requireView().findViewById<Toolbar>(ViewIds.toolbar), NavigationIcon.BACK_BUTTON)
        requireView().findViewById<LinearLayout>(ViewIds.benefitsListCheck).gone()
        requireView().findViewById<LinearLayout>(ViewIds.benefitSuccessLayout).visible()
        adapter.setItems(benefits, selectedPosition = 1)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is filled before the presenter
        // delegate can be used.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun showError() {
        requireView().findViewById<LinearLayout>(ViewIds.benefitsListCheck).gone()
        requireView().findViewById<LinearLayout>(ViewIds.benefitFailedLayout).visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
