/*
 * Records FAQ view calls as replayable commands. showQuestions and showAnswer each wrap their
 * arguments in a command, queue it, and forward the call to every attached view, skipping delivery
 * when none is attached. Both commands use AddToEndSingleStrategy, so a view that attaches later
 * receives only the latest question list and the latest answer.
 */
package app.quiz;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class QuestionsViewState extends MvpViewState<FaqView> implements FaqView {

    @Override
    public void showAnswer(String questionId, String answer) {
        SetAnswerCommand command = new SetAnswerCommand(questionId, answer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FaqView v : views) {
            v.showAnswer(questionId, answer);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showQuestions(String theme, List<String> questions) {
        SetQuestionsCommand command = new SetQuestionsCommand(theme, questions);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FaqView v : views) {
            v.showQuestions(theme, questions);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The theme argument is stored in the field named questionId and passed back as the theme on
     * replay.
     */
    public class SetQuestionsCommand extends ViewCommand<FaqView> {

        public final String questionId;
        public final List<String> questions;


        SetQuestionsCommand(String questionId, List<String> questions) {
            super("setQuestions", AddToEndSingleStrategy.class);
            this.questionId = questionId;
            this.questions = questions;
        }

        @Override
        public void apply(FaqView mvpView) {
            mvpView.showQuestions(questionId, questions);
        }
    }


    /**
     * Only one answer is kept. Showing a second answer replaces the first in the queue, so a
     * reattached view shows just the last answer.
     */
    public class SetAnswerCommand extends ViewCommand<FaqView> {

        public final String questionId;
        public final String answer;

        SetAnswerCommand(String questionId, String answer) {
            super("setAnswer", AddToEndSingleStrategy.class);
            this.questionId = questionId;
            this.answer = answer;
        }

        @Override public void apply(FaqView mvpView) {
            mvpView.showAnswer(questionId, answer);
        }
    }
}
