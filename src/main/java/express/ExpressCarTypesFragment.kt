/*
 * Shows a list of express car types and a benefit switch, and sends the switch, info button and
 * list clicks to a Moxy presenter. It draws whatever that presenter pushes back through
 * ExpressCarTypesView. Injection runs in onAttach, so presenterProvider is set before the lazily
 * built presenter is first needed. The view methods switch between progress and content, fill the
 * adapter, show snackbars or a bottom sheet, and start the tutorial.
 */
package express

import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter
import io.welleria.android.timetable.presentation.onboarding.TutorialActivity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefit.BenefitInfoFragment
import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressCarTypeViewData
import app.ui.base.BaseFragment
import extensions.hide
import extensions.show
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_express_car_types.*
import moxy.ktx.moxyPresenter

class ExpressCarTypesFragment : BaseFragment(), ExpressCarTypesView {

    @Inject
    lateinit var presenterProvider: Provider<ExpressCarTypesPresenter>

    /**
     * Moxy keeps the presenter across configuration changes, so the provider is called only when
     * no kept instance exists.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = CarTypeAdapter()

    override fun onAttach(context: Context) {
        // This runs before super.onAttach so that the provider is already injected when the
        // presenter delegate is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_car_types

    override fun setupViews() {
        setUpList()

        // This listener also fires when setCheckedState changes the value, so a switch update
        // driven by the presenter is reported back through onBenefitToggled.
        express_switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBenefitToggled(isChecked)
        }

        express_info.setOnClickListener { presenter.showBeneficiaryInfo() }
    }

    private fun setUpList() {
        train_list.adapter = adapter
        train_list.layoutManager = LinearLayoutManager(this.context)

        adapter.setOnTypeClickListener {
            presenter.onCarTypeSelected(it)
        }

        adapter.setOnInfoClickListener {
            presenter.openCarInfo(it)
        }
    }

    override fun showBottomSheet(title: String, text: String) {
        BenefitInfoFragment(title, text).show(
            childFragmentManager, "bottom sheet"
        )
    }

    override fun showCarTypes(carTypes: List<ExpressCarTypeViewData>) {
        adapter.setItems(carTypes)
    }

    override fun showProgress() {
        // showProgress and showContent mirror each other: after either call, only one of
        // mainLayout and progress is visible.
        mainLayout.hide()
        progress.show()
    }

    override fun showContent() {
        mainLayout.show()
        progress.hide()
    }

    override fun showStatus(statusId: Int) {
        showSnackbar(baseContent, statusId)
    }

    override fun setCheckedState(value: Boolean) {
        express_switch.isChecked = value
    }

    override fun openTutorial() {
        startActivity(Intent(requireContext(), TutorialActivity::class.java).apply {
            putExtra("type", "EXPRESS_CAR_TYPES")
        })
    }
}
