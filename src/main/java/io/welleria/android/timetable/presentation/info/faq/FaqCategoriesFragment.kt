/*
 * Shows the list of FAQ categories in a vertical RecyclerView and passes taps on to the presenter.
 * The adapter is built in onPostCreate with a click callback into FaqCategoriesPresenter, and the
 * presenter later pushes the category list back through showFaqItems. setupViews wires that same
 * adapter into the RecyclerView with a divider and a linear layout manager, and onDestroyView
 * detaches it.
 */
package io.welleria.android.timetable.presentation.info.faq

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.categories.FaqCategoriesAdapter
import app.categories.FaqCategoriesView
import app.categories.FaqItem
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon

class FaqCategoriesFragment : BaseFragment(), FaqCategoriesView {

    override fun getLayoutId() = R.layout.fragment_faq_categories

    @InjectPresenter
    lateinit var presenter: FaqCategoriesPresenter

    lateinit var adapter: FaqCategoriesAdapter

    override fun onPostCreate() {
        super.onPostCreate()
        // Each clicked FaqItem goes straight to the presenter, which logs it, may report it to
        // analytics and then navigates.
        adapter = FaqCategoriesAdapter {
            presenter.onCategoryClick(it)
        }
    }

    override fun showFaqItems(faqItems: List<FaqItem>) {
        adapter.setItems(faqItems)
    }

    override fun setupViews() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.infoCellFAQ)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If there is no context or the drawable can't be loaded, the divider keeps its default
        // drawable.
        context?.let { ContextCompat.getDrawable(it, R.drawable.app_info_divider) }?.let { divider.setDrawable(it) }
        requireView().findViewById<RecyclerView>(ViewIds.faqCategoriesRecyclerView).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(ViewIds.faqCategoriesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.faqCategoriesRecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the RecyclerView's reference to it, because the adapter
        // field lives as long as the fragment while the view does not.
        requireView().findViewById<RecyclerView>(ViewIds.faqCategoriesRecyclerView).adapter = null
    }

    companion object {

        fun newInstance(): FaqCategoriesFragment {
            return FaqCategoriesFragment()
        }
    }
}
