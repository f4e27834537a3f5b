/*
 * Holds one FaqModel and, when the first view attaches, shows its question and answer with nulls
 * turned into empty strings. setFaqModel must be called before that attach, or the default
 * FaqModel() is what gets shown.
 */
package ru.lorririx.cashback.ui.info.faq.detail

import faq.detail.CashBackDetailFaqView
import moxy.InjectViewState
import ru.lorririx.cashback.domain.FaqModel
import ru.lorririx.cashback.ui.BasePresenter

@InjectViewState
class CashBackDetailFaqPresenter : BasePresenter<CashBackDetailFaqView>() {

    private var faqModel: FaqModel = FaqModel()

    fun setFaqModel(faqModel: FaqModel) {
        this.faqModel = faqModel
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTexts(
                faqModel.question.orEmpty(),
                faqModel.answer.orEmpty()
        )
    }
}
