/*
 * Loads and shows FAQ content for one screen: either a category's questions from string-array
 * resources, or one question with its answer. setData has to run before onFirstViewAttach, which
 * picks the mode. onQuestionClick then opens a new FaqItemScreen carrying the chosen
 * question/answer pair.
 */
package io.welleria.android.timetable.presentation.info.faq.item

import android.content.res.Resources
import app.categories.FaqItem
import app.di2.AppDependencies
import app.di.ComponentRegistry
import app.drawer.FaqItemScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.quiz.FaqView

@InjectViewState
class FaqPresenter : BasePresenter<FaqView>() {

    private lateinit var resources: Resources
    private lateinit var router: DrawerScreenController
    private var faqItem: FaqItem? = null
    private var answer: Pair<String, String>? = null
    private val questions = mutableListOf<String>()
    /**
     * Filled in parallel from two string arrays, so entry i of questions pairs with entry i of
     * answers; the arrays need matching length and order.
     */
    private val answers = mutableListOf<String>()

    override fun onInit() {
        resources = ComponentRegistry.getComponent(AppDependencies::class.java).resources()
        router = ComponentRegistry.getComponent(AppDependencies::class.java).router()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val faqItem = faqItem
        val answer = answer
        // A FaqItem takes priority: the answer is shown only when no FaqItem was given, and
        // nothing is shown when both are null.
        if(faqItem != null) {
            val questions = resources.getStringArray(faqItem.questions)
            val answers = resources.getStringArray(faqItem.answers)
            answers.toList().forEach { this.answers.add(it) }
            questions.toList().forEach { this.questions.add(it) }
            viewState.showQuestions(resources.getString(faqItem.category), this.questions)
        } else if(answer != null) {
            viewState.showAnswer(answer.first, answer.second)
        }
    }

    fun setData(faqItem: FaqItem?, answer: Pair<String, String>?) {
        this.faqItem = faqItem
        this.answer = answer
    }

    fun onQuestionClick(index: Int) {
        // For index 1, questions[1] to answers[1] becomes the answer of the next screen, which
        // gets no FaqItem.
        router.navigateTo(FaqItemScreen(answer = questions[index] to answers[index]))
        Logger.withTag("FaqItem").log("On question click: question: ${questions[index]}, answer: ${answers[index]}")
    }

    companion object {
    }
}
