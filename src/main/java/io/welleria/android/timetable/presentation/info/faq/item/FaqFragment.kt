/*
 * Shows either the question list of one FAQ category or a single question with its answer, in one
 * RecyclerView. newInstance stores an optional FaqItem and an optional question/answer Pair in the
 * arguments. onPostCreate reads them back and hands them to FaqPresenter, which then calls
 * showQuestions or showAnswer. Taps on questions go back to the presenter as an Int index.
 */
package io.welleria.android.timetable.presentation.info.faq.item

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.categories.FaqItem
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon
import app.quiz.FaqAdapter
import app.quiz.FaqView

class FaqFragment : BaseFragment(), FaqView {

    override fun getLayoutId() = R.layout.fragment_faq

    @InjectPresenter
    lateinit var presenter: FaqPresenter

    lateinit var adapter: FaqAdapter

    override fun onPostCreate() {
        super.onPostCreate()
        // The Int from the adapter becomes the index that onQuestionClick uses in both of the
        // presenter's lists.
        adapter = FaqAdapter {
            presenter.onQuestionClick(it)
        }
        // Without arguments setData is never called, so the presenter keeps null for both values
        // and shows nothing.
        arguments?.let {
            // From API 33 (TIRAMISU) the class-typed getSerializable is used; older releases use
            // the untyped call with an as? cast, so a missing or mismatched value becomes null.
            val faqItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(FAQ_ITEM_KEY, FaqItem::class.java)
            } else {
                it.getSerializable(FAQ_ITEM_KEY) as? FaqItem
            }
            val answer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Pair's type parameters are erased, so the cast to Pair<String, String> is
                // unchecked and the elements are not checked as strings here.
                it.getSerializable(FAQ_ANSWER_KEY, Pair::class.java) as? Pair<String, String>
            } else {
                it.getSerializable(FAQ_ANSWER_KEY) as? Pair<String, String>
            }
            // The presenter reads these values when its view first attaches, so they have to be
            // set before that.
            presenter.setData(faqItem, answer)
        }
    }

    override fun showQuestions(title: String, questions: List<String>) {
        adapter.setFaqQuestions(title, questions)
    }

    override fun showAnswer(title: String, answer: String) {
        adapter.setFaqAnswer(title, answer)
    }

    override fun setupViews() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.infoCellFAQ)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let { ContextCompat.getDrawable(it, R.drawable.app_info_divider) }?.let { divider.setDrawable(it) }
        requireView().findViewById<RecyclerView>(ViewIds.faqRecyclerView).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(ViewIds.faqRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.faqRecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(ViewIds.faqRecyclerView).adapter = null
    }

    companion object {

        /**
         * Either argument may be null; a null is stored as is and comes back as null in
         * onPostCreate.
         */
        fun newInstance(faqItem: FaqItem?, answer: Pair<String, String>?): FaqFragment {
            val fragment = FaqFragment()
            val args = Bundle()
            args.putSerializable(FAQ_ITEM_KEY, faqItem)
            args.putSerializable(FAQ_ANSWER_KEY, answer)
            fragment.arguments = args
            return fragment
        }

        private const val FAQ_ITEM_KEY = "FAQ_ITEM_KEY"

        private const val FAQ_ANSWER_KEY = "FAQ_ANSWER_KEY"
    }
}
