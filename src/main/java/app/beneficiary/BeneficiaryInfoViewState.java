/*
 * Records and relays calls on TicketsView for the Moxy MVP framework. Every interface method wraps
 * its arguments in a ViewCommand, registers it with the viewCommands queue, forwards the call to
 * each attached view, then lets the queue's strategy finish. A command's apply method repeats the
 * same view call when the queue replays it to a view that attaches later. AddToEndSingleStrategy
 * commands keep only the latest of their class for replay. SkipStrategy commands reach only the
 * views attached when the call is made.
 */
package app.beneficiary;

import java.util.List;

import app.express2.ExpressPersonalData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BeneficiaryInfoViewState extends MvpViewState<TicketsView>
		implements TicketsView {

	/**
	 * Carries the id list for showSelectedIds; under SkipStrategy it is not kept, so views that
	 * attach later never receive it.
	 */
	public class ShowErrorsOnFieldsCommand
			extends ViewCommand<TicketsView> {

		public final List<Integer> errorFields;

		ShowErrorsOnFieldsCommand(List<Integer> errorFields) {
			super("showErrorsOnFields", SkipStrategy.class);
			this.errorFields = errorFields;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showSelectedIds(errorFields);
		}
	}

	/**
	 * Replays setTitle; AddToEndSingleStrategy drops any earlier command of this class, so a newly
	 * attached view gets only the latest title.
	 */
	public class SetTitleCommand
			extends ViewCommand<TicketsView> {

		public final int title;

		SetTitleCommand(int title) {
			super("setTitle", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.setTitle(title);
		}
	}

	/**
	 * Registers the command before checking for views, so the queue sees it even when no view is
	 * attached; the early return then skips afterApply.
	 */
	@Override
	public void showSelectedIds(List<Integer> errorFields) {
		ShowErrorsOnFieldsCommand command = new ShowErrorsOnFieldsCommand(errorFields);
		viewCommands.beforeApply(command);

		// With no view attached, no view is called and the command remains only as beforeApply
		// left it in the queue.
		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showSelectedIds(errorFields);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays showErrorRes with the stored resource id; only the most recent one is kept.
	 */
	public class SetBottomButtonTextCommand
			extends ViewCommand<TicketsView> {

		public final int buttonTextResId;

		SetBottomButtonTextCommand(int buttonTextResId) {
			super("setBottomButtonText", AddToEndSingleStrategy.class);
			this.buttonTextResId = buttonTextResId;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showErrorRes(buttonTextResId);
		}
	}

	/**
	 * Delivers the exit dialog data once; a dialog requested while no view is attached is not
	 * shown to a view that attaches afterwards.
	 */
	public class ShowSaveChangesAlertCommand
			extends ViewCommand<TicketsView> {

		public final ExitDialogType alertData;

		ShowSaveChangesAlertCommand(ExitDialogType alertData) {
			super("showSaveChangesAlert", SkipStrategy.class);
			this.alertData = alertData;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showExitDialog(alertData);
		}
	}

	@Override
	public void showExitDialog(ExitDialogType alertData) {
		ShowSaveChangesAlertCommand command =
				new ShowSaveChangesAlertCommand(alertData);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showExitDialog(alertData);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays showFields with the latest id list. The list is stored by reference, so any later
	 * change to it by the caller would appear on replay.
	 */
	public class SetAllowedDocTypesCommand
			extends ViewCommand<TicketsView> {

		public final List<Integer> docTypes;

		SetAllowedDocTypesCommand(List<Integer> docTypes) {
			super("setAllowedDocTypes",
					AddToEndSingleStrategy.class);
			this.docTypes = docTypes;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showFields(docTypes);
		}
	}

	@Override
	public void showFields(List<Integer> docTypes) {
		SetAllowedDocTypesCommand command =
				new SetAllowedDocTypesCommand(docTypes);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showFields(docTypes);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Carries no data; it replays hideProgress only to views attached at call time, because it
	 * uses SkipStrategy.
	 */
	public class SetTextListenersCommand
			extends ViewCommand<TicketsView> {

		SetTextListenersCommand() {
			super("setTextListeners", SkipStrategy.class);
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.hideProgress();
		}
	}

	@Override
	public void hideProgress() {
		SetTextListenersCommand command =
				new SetTextListenersCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.hideProgress();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays setButtonsEnabled with the stored flag; a later call replaces the earlier one in the
	 * queue.
	 */
	public class SetBenefitCheckboxVisibilityCommand
			extends ViewCommand<TicketsView> {

		public final boolean visible;

		SetBenefitCheckboxVisibilityCommand(boolean visible) {
			super("setBenefitCheckboxVisibility",
					AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.setButtonsEnabled(visible);
		}
	}

	@Override
	public void showErrorRes(int buttonTextResId) {
		SetBottomButtonTextCommand command =
				new SetBottomButtonTextCommand(buttonTextResId);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showErrorRes(buttonTextResId);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays setLoading. A view attaching after setLoading(true) still receives the loading
	 * state, since the latest command of this class is kept.
	 */
	public class SetSnilsVisibilityCommand
			extends ViewCommand<TicketsView> {

		public final boolean visible;

		SetSnilsVisibilityCommand(boolean visible) {
			super("setSnilsVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.setLoading(visible);
		}
	}

	@Override
	public void setButtonsEnabled(boolean visible) {
		SetBenefitCheckboxVisibilityCommand command =
				new SetBenefitCheckboxVisibilityCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.setButtonsEnabled(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays showDialog with the personal data; the data object stays in the queue until a newer
	 * command of this class replaces it.
	 */
	public class LoadDataCommand
			extends ViewCommand<TicketsView> {

		public final ExpressPersonalData data;

		LoadDataCommand(ExpressPersonalData data) {
			super("loadData", AddToEndSingleStrategy.class);
			this.data = data;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showDialog(data);
		}
	}

	@Override
	public void setLoading(boolean visible) {
		SetSnilsVisibilityCommand command =
				new SetSnilsVisibilityCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.setLoading(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays setRefreshing under SkipStrategy, so the flag reaches only views present at call
	 * time.
	 */
	public class SetChildTypeCommand
			extends ViewCommand<TicketsView> {

		public final boolean childType;

		SetChildTypeCommand(boolean childType) {
			super("setChildType", SkipStrategy.class);
			this.childType = childType;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.setRefreshing(childType);
		}
	}

	@Override
	public void showDialog(ExpressPersonalData data) {
		LoadDataCommand command =
				new LoadDataCommand(data);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showDialog(data);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays showDetails with both lists in one command, so codes and names stay paired.
	 */
	public class SetCountryCodesWithNamesCommand
			extends ViewCommand<TicketsView> {

		public final List<String> codes;
		public final List<String> names;

		SetCountryCodesWithNamesCommand(List<String> codes, List<String> names) {
			super("setCountryCodesWithNames",
					AddToEndSingleStrategy.class);
			this.codes = codes;
			this.names = names;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showDetails(codes, names);
		}
	}

	@Override
	public void setRefreshing(boolean childType) {
		SetChildTypeCommand command =
				new SetChildTypeCommand(childType);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.setRefreshing(childType);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replays showMessage; only the latest message is kept for views that attach later.
	 */
	public class SetBirthdayCommand
			extends ViewCommand<TicketsView> {

		public final String birthday;

		SetBirthdayCommand(String birthday) {
			super("setBirthday", AddToEndSingleStrategy.class);
			this.birthday = birthday;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showMessage(birthday);
		}
	}

	@Override
	public void showDetails(List<String> codes, List<String> names) {
		SetCountryCodesWithNamesCommand command =
				new SetCountryCodesWithNamesCommand(codes, names);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showDetails(codes, names);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setTitle(int title) {
		SetTitleCommand command = new SetTitleCommand(title);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.setTitle(title);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void showMessage(String birthday) {
		SetBirthdayCommand command = new SetBirthdayCommand(birthday);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (TicketsView each : views) {
			each.showMessage(birthday);
		}

		viewCommands.afterApply(command);
	}
}
