/*
 * Shows the FAQ list from a bundled JSON asset. On first attach the asset is read into one string,
 * parsed with Moshi into a list of FaqModel and handed to the view; tapping an item navigates to a
 * FaqScreen for it.
 */
package ru.lorririx.cashback.ui.info.faq

import cashback.faq.FaqView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.domain.FaqModel
import ru.lorririx.cashback.ui.BasePresenter
import screens.FaqScreen
import util.ResourceHelper
import java.io.IOException

@InjectViewState
class CashBackFaqPresenter(
    private val router: Router,
    private val rm: ResourceHelper
) : BasePresenter<FaqView>() {

    companion object {
        private const val FAQS_FILE_ASSET = "html/cash_back_faq.json"
    }

    /**
     * Lines are joined with no separator, which drops the line breaks. The JSON still parses,
     * because newlines between its tokens are only whitespace.
     */
    private fun loadFaqJson(): String {
        val inputStream = rm.openAsset(FAQS_FILE_ASSET)
        return inputStream
            .bufferedReader()
            .use { it.readLines() }
            .joinToString("")
    }

    fun onFaqClick(faqItem: FaqModel) {
        router.navigateTo(FaqScreen(faqItem))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        try {
            val faqsJson = loadFaqJson()
            val adapter = Moshi.Builder().build()
                .adapter<List<FaqModel>>(Types.newParameterizedType(List::class.java, FaqModel::class.java))
            // A top-level JSON null gives an empty list. On an IOException no list is shown and
            // the error is only logged.
            viewState.showFaqs(adapter.fromJson(faqsJson) ?: emptyList())
        } catch (e: IOException) {
            Logger.log(e)
        }
    }
}
