/*
 * Moxy view state for the web page screen: showUrl, setTitle and callPhone each become a command
 * that goes through the queue and then to every attached view.
 */
package webview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * <p>View State of WebPageView: records each call as a command and replays it on re-attached views.
 */
public class WebViewViewState extends MvpViewState<WebPageView> implements WebPageView {

	public class ShowUrlCommand extends ViewCommand<WebPageView> {

		public final String content;

		ShowUrlCommand(String content) {
			// Under AddToEndSingleStrategy only the latest showUrl command is kept, so a recreated
			// view reloads just the last content.
			super("showUrl", AddToEndSingleStrategy.class);

			this.content = content;
		}

		@Override
		public void apply(WebPageView mvpView) {
			mvpView.showUrl(content);
		}
	}

	@Override
	public void showUrl(String content) {
		ShowUrlCommand command = new ShowUrlCommand(content);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (WebPageView view : views) {
			view.showUrl(content);
		}

		viewCommands.afterApply(command);
	}

	public class CallPhoneCommand extends ViewCommand<WebPageView> {

		public final String number;

		CallPhoneCommand(String number) {
			// OneExecutionStateStrategy applies the call once and then drops it, so a view
			// attached later, such as after rotation, does not dial again. A call made with no
			// view attached waits for the next view.
			super("callPhone", OneExecutionStateStrategy.class);

			this.number = number;
		}

		@Override
		public void apply(WebPageView mvpView) {
			mvpView.callPhone(number);
		}
	}

	@Override
	public void callPhone(String number) {
		CallPhoneCommand command = new CallPhoneCommand(number);
		// If no view is attached, the return below leaves the command queued for that next view.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (WebPageView view : views) {
			view.callPhone(number);
		}

		viewCommands.afterApply(command);
	}

	public class SetTitleCommand extends ViewCommand<WebPageView> {

		public final int titleRes;

		SetTitleCommand(int titleRes) {
			super("setTitle", AddToEndSingleStrategy.class);

			this.titleRes = titleRes;
		}

		@Override
		public void apply(WebPageView mvpView) {
			mvpView.setTitle(titleRes);
		}
	}

	@Override
	public void setTitle(int titleRes) {
		SetTitleCommand command = new SetTitleCommand(titleRes);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (WebPageView view : views) {
			view.setTitle(titleRes);
		}

		viewCommands.afterApply(command);
	}

}
