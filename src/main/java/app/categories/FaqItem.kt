/*
 * Each constant holds only resource ids, so the texts are resolved against a Context when shown
 * and follow that Context's locale.
 */
package app.categories

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import io.welleria.android.timetable.R

/** A FAQ category: its title and the parallel arrays of its questions and answers. */
enum class FaqItem(@StringRes val category: Int, @ArrayRes val questions: Int, @ArrayRes val answers: Int) {
    /**
     * A new category needs a title string and both arrays, kept the same length so that each
     * question keeps its answer.
     */
    BUY_QUESTIONS(R.string.faq_category_buy, R.array.faq_buy_questions, R.array.faq_buy_answers),
    REFUND(R.string.faq_category_refund, R.array.faq_refund_questions, R.array.faq_refund_answers),
    SCHEDULE(R.string.faq_category_schedule, R.array.faq_schedule_questions, R.array.faq_schedule_answers),
    INSURANCE(R.string.faq_category_insurance, R.array.faq_insurance_questions, R.array.faq_insurance_answers),
    OTHER(R.string.faq_category_other, R.array.faq_other_questions, R.array.faq_other_answers)
}
