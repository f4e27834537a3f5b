/*
 * Shows one cashback FAQ entry. newInstance packs a FaqModel into the fragment arguments,
 * afterSuperCreate passes it to the presenter, and the presenter sends the title and body back
 * through showTexts. Dagger fills presenterProvider in onAttach, and that must happen before the
 * presenter delegate first uses it.
 */
package faq.detail

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import app.screens.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.ac_cashback_faq_detail.*
import moxy.ktx.MoxyKtxDelegate
import io.welleria.android.timetable.R
import ru.lorririx.cashback.domain.FaqModel
import ru.lorririx.cashback.ui.info.faq.detail.CashBackDetailFaqPresenter

class CashBackDetailFaqFragment : BaseFragment(), CashBackDetailFaqView {

    @Inject
    lateinit var presenterProvider: Provider<CashBackDetailFaqPresenter>

    /**
     * The lambda runs when the delegate builds the presenter, so presenterProvider must already be
     * injected.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        CashBackDetailFaqPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun getLayoutResId(): Int = R.layout.ac_cashback_faq_detail

    override fun onViewReady() {
        setupToolbar(toolbar)
        setTitleRes(R.string.cashback_faq_title)
    }

    override fun afterSuperCreate() {
        super.afterSuperCreate()
        arguments?.let {
            // Relies on the arguments that newInstance sets. With no arguments the presenter gets
            // no model, and a missing key makes the cast fail.
            presenter.setFaqModel(it.getSerializable(FAQ_ITEM_KEY) as FaqModel)
        }
    }

    override fun showTexts(title: String, text: String) {
        tvTitle.text = title
        tvText.text = text
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

        private const val FAQ_ITEM_KEY = "FAQ_ITEM_KEY"

        fun newInstance(faqItem: FaqModel): CashBackDetailFaqFragment {
            val bundle = Bundle()
            bundle.putSerializable(FAQ_ITEM_KEY, faqItem)
            return CashBackDetailFaqFragment().apply { arguments = bundle }
        }
    }
}
