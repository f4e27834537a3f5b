/*
 * Moxy view for the FAQ screen, which is filled either with a titled list of questions or with a
 * titled single answer.
 */
package app.quiz

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FaqView : BaseMvpView {
  fun showQuestions(titleFaq:String,questionsFaq: List<String>)
  fun showAnswer(titleFaq:String,answerFaq: String)
}
