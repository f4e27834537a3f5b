/*
 * Stores each call made on the payment screen's view interface as a Moxy command and forwards it
 * to every attached view, so a view that attaches later can be brought up to date by replaying the
 * stored queue. Every interface method follows one order: build a command, pass it to
 * viewCommands.beforeApply, return if no view is attached, call the same method on each view in
 * views, then pass the command to viewCommands.afterApply. Each command's strategy decides what
 * the queue keeps. AddToEndSingleStrategy keeps only the newest command of each type,
 * OneExecutionStateStrategy keeps a command until it has been applied once, and SkipStrategy keeps
 * nothing.
 */
package app.express.di;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

import io.welleria.android.timetable.data.entity.SamsungPayInfo;
import io.welleria.android.timetable.domain.model.CreatingOrderModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState extends MvpViewState<ExpressBookingSuccessView> implements ExpressBookingSuccessView {

	/**
	 * SkipStrategy never stores ticks, so a view attaching later shows no time until the next
	 * showPayForTime call.
	 */
	public class UpdateTimerCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * The time for update
		 */
		@NonNull
		public final String time;

		UpdateTimerCommand(@NonNull String time) {
			super("showPayForTime", SkipStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showPayForTime(time);
		}
	}

	/**
	 * Uses SkipStrategy, so a completed booking signalled while no view is attached is dropped and
	 * is never replayed to a view that attaches afterwards.
	 */
	public class ExitScreenCommand extends ViewCommand<ExpressBookingSuccessView> {

		ExitScreenCommand() {
			super("showBookingCompleted", SkipStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showBookingCompleted();
		}
	}

	/**
	 * Calls showTimeExpired. Under AddToEndSingleStrategy the expired state stays queued, so every
	 * view that attaches later, for example after a rotation, is shown it again.
	 */
	public class HidePaymentButtonsCommand extends ViewCommand<ExpressBookingSuccessView> {

		HidePaymentButtonsCommand() {
			super("showTimeExpired", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showTimeExpired();
		}
	}

	/**
	 * Carries the order model together with its enabled flag and calls setupPayment. A newer call
	 * replaces this entry in the queue rather than adding to it, so replay sets up the payment
	 * only once, with the latest model.
	 */
	public class InitOrderDataCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Model for customer's order
		 */
		@NonNull public final CreatingOrderModel orderModel;

		/**
		 * Passed to setupPayment as its second argument, unchanged.
		 */
		public final boolean enabled;

		InitOrderDataCommand(@NonNull CreatingOrderModel orderModel, boolean enabled) {
			super("initOrderData", AddToEndSingleStrategy.class);
			this.orderModel = orderModel;
			this.enabled  = enabled;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setupPayment(orderModel, enabled);
		}
	}

	/**
	 * This drives enableContent, and DisableContentCommand drives
	 * disableContent. Both are separate commands and can be queued together, so replay
	 * order decides the final state. For example, show then hide replays as show, hide and ends
	 * hidden. A later show removes the older show and appends itself, giving hide, show.
	 */
	public class EnableContentCommand extends ViewCommand<ExpressBookingSuccessView> {

		EnableContentCommand() {
			super("enableContent", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.enableContent();
		}
	}

	/**
	 * The counterpart of EnableContentCommand. Because it is a different command type, queuing it
	 * does not remove a queued enable command; both stay and are replayed in queue order.
	 */
	public class DisableContentCommand extends ViewCommand<ExpressBookingSuccessView> {

		DisableContentCommand() {
			super("disableContent", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.disableContent();
		}
	}

	/**
	 * Only the newest price survives in the queue. For example, setTotalPrice("100") followed by
	 * setTotalPrice("200") with no view attached leaves one command, and a view attaching later
	 * receives only "200".
	 */
	public class SetTotalPriceCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Total price of order
		 */
		@NonNull public final String price;

		SetTotalPriceCommand(@NonNull String price) {
			super("setTotalPrice", AddToEndSingleStrategy.class);
			this.price = price;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setTotalPrice(price);
		}
	}

	/**
	 * Forwards to setInsurance; the insurance field carries the insurance flag.
	 */
	public class SetInsuranceCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * True if insurance is enabled, false - otherwise
		 */
		public final boolean insurance;

		SetInsuranceCommand(boolean insurance) {
			super("setInsurance", AddToEndSingleStrategy.class);
			this.insurance = insurance;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setInsurance(insurance);
		}
	}

	/**
	 * Kept like the Google request until one view has received it, so a view attaching later does
	 * not start the Samsung Pay payment again.
	 */
	public class PrepareSamsungPaymentCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Samsung Pay info
		 */
		@NonNull
		public final SamsungPayInfo payInfo;

		PrepareSamsungPaymentCommand(@NonNull SamsungPayInfo payInfo) {
			super("prepareSamsungPayment", OneExecutionStateStrategy.class);
			this.payInfo = payInfo;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.startSamsungPayPayment(payInfo);
		}
	}

	/**
	 * Stored with OneExecutionStateStrategy, so the task and request code reach one view once and
	 * are not replayed to a view attaching later.
	 */
	public class RequestGooglePaymentCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * The Google Pay task that resolvePaymentTask hands to the view.
		 */
		@NonNull public final Task<PaymentData> paymentTask;
		/**
		 * Passed to the view unchanged, together with the task.
		 */
		public final int requestCode;

		RequestGooglePaymentCommand(@NonNull Task<PaymentData> paymentTask, int requestCode) {
			super("requestGooglePayment", OneExecutionStateStrategy.class);
			this.paymentTask = paymentTask;
			this.requestCode = requestCode;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.resolvePaymentTask(paymentTask, requestCode);
		}
	}

	/**
	 * Each of the four payment method visibility commands is a separate type, so each keeps its
	 * own latest value. Hiding one method never removes the stored state of another.
	 */
	public class SetSamsungPayVisibilityCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Samsung Pay visibility
		 */
		public final boolean visible;

		SetSamsungPayVisibilityCommand(boolean visible) {
			super("setSamsungPayVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setSamsungPayVisible(visible);
		}
	}

	/**
	 * Calls setSberPayVisible. Its latest value is kept in the queue apart from the other payment
	 * methods and is replayed on attach.
	 */
	public class SetSberPayVisibilityCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Sber Pay visibility
		 */
		public final boolean visible;

		SetSberPayVisibilityCommand(boolean visible) {
			super("setSberPayVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setSberPayVisible(visible);
		}
	}

	/**
	 * Calls setGooglePayVisible with the value given to the interface method, whose parameter
	 * there is named googlePayAvailable.
	 */
	public class SetGooglePayVisibilityCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Google Pay visibility state
		 */
		public final boolean visible;

		SetGooglePayVisibilityCommand(boolean visible) {
			super("setGooglePayVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setGooglePayVisible(visible);
		}
	}

	/**
	 * Calls setBankCardVisible. Only the latest flag is replayed.
	 */
	public class SetBankCardPayVisibilityCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Bank card visibility state
		 */
		public final boolean visible;

		SetBankCardPayVisibilityCommand(boolean visible) {
			super("setBankCardPayVisibility", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setBankCardVisible(visible);
		}
	}

	/**
	 * Calls setPaymentButtonsEnabled. Only the latest enabled state stays queued.
	 */
	public class SetPayButtonsEnabledCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * Pay buttons enabled state
		 */
		public final boolean enabled;

		SetPayButtonsEnabledCommand(boolean enabled) {
			super("setPayButtonsEnabled", AddToEndSingleStrategy.class);
			this.enabled = enabled;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.setPaymentButtonsEnabled(enabled);
		}
	}

	/**
	 * Calls dismissDialog. HideInsuranceCommand calls hideInsurance instead, and each keeps its own
	 * latest entry.
	 */
	public class HideAlertCommand extends ViewCommand<ExpressBookingSuccessView> {

		HideAlertCommand() {
			super("hideAlert", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.dismissDialog();
		}
	}

	/**
	 * Uses OneExecutionStateStrategy, so activateSamsungPay reaches a view once. It waits in the
	 * queue while no view is attached and is not replayed after it has been applied.
	 */
	public class ActivateSamsungPayCommand extends ViewCommand<ExpressBookingSuccessView> {

		ActivateSamsungPayCommand() {
			super("activateSamsungPay", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.activateSamsungPay();
		}
	}

	/**
	 * Calls goToSamsungPayUpdate, kept until applied once, in the same way as
	 * ActivateSamsungPayCommand.
	 */
	public class UpdateSamsungPayCommand extends ViewCommand<ExpressBookingSuccessView> {

		UpdateSamsungPayCommand() {
			super("updateSamsungPay", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.goToSamsungPayUpdate();
		}
	}


	/**
	 * Uses AddToEndSingleStrategy, so the dialog request stays queued after it is shown. A later
	 * dismissDialog queues a different type and does not remove it, so replay shows the dialog and
	 * then dismisses it.
	 */
	public class ShowActivateSamsungPayDialogCommand extends ViewCommand<ExpressBookingSuccessView> {

		ShowActivateSamsungPayDialogCommand() {
			super("showActivateSamsungPayDialog", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showActivateSamsungPayDialog();
		}
	}

	/**
	 * Kept under the same rules as ShowActivateSamsungPayDialogCommand: the newest request stays
	 * queued and is replayed on attach.
	 */
	public class ShowUpdateSamsungPayDialogCommand extends ViewCommand<ExpressBookingSuccessView> {

		ShowUpdateSamsungPayDialogCommand() {
			super("showUpdateSamsungPayDialog", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showUpdateSamsungPayDialog();
		}
	}

	/**
	 * Calls hideInsurance. It is kept apart from SetInsuranceCommand, so both may be queued and
	 * replayed in the order they were issued.
	 */
	public class HideInsuranceCommand extends ViewCommand<ExpressBookingSuccessView> {

		HideInsuranceCommand() {
			super("hideInsurance", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.hideInsurance();
		}
	}

	/**
	 * Uses SkipStrategy, so an error code raised while no view is attached is lost rather than
	 * shown to a view that attaches later.
	 */
	public class ShowErrorCommand extends ViewCommand<ExpressBookingSuccessView> {

		/**
		 * error code
		 */
		public final int errorCode;

		ShowErrorCommand(int errorCode) {
			super("showError", SkipStrategy.class);
			this.errorCode = errorCode;
		}

		@Override
		public void apply(@NonNull ExpressBookingSuccessView mvpView) {
			mvpView.showError(errorCode);
		}
	}

	/**
	 * The early return sits between beforeApply and the loop. With no view attached, the command
	 * is already queued and afterApply is skipped. For example, setSberPayVisible(true) with no
	 * view attached stores the command, and a view attaching later receives true.
	 */
	@Override
	public void setSberPayVisible(final boolean visible) {
		SetSberPayVisibilityCommand command = new SetSberPayVisibilityCommand(visible);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setSberPayVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setBankCardVisible(final boolean visible) {
		SetBankCardPayVisibilityCommand command = new SetBankCardPayVisibilityCommand(visible);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setBankCardVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Under SkipStrategy, beforeApply stores nothing, so with no view attached the call has no
	 * effect at all.
	 */
	@Override
	public void showError(final int errorCode) {
		ShowErrorCommand command = new ShowErrorCommand(errorCode);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showError(errorCode);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The value is forwarded as selected and stored in SetInsuranceCommand's insurance field.
	 */
	@Override
	public void setInsurance(final boolean selected) {
		SetInsuranceCommand command = new SetInsuranceCommand(selected);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setInsurance(selected);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * With no view attached, the method returns before afterApply, so the one-shot command stays
	 * queued until a view takes it.
	 */
	@Override
	public void goToSamsungPayUpdate() {
		UpdateSamsungPayCommand command = new UpdateSamsungPayCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.goToSamsungPayUpdate();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * With no view attached, the method returns before afterApply, so the command waits in the
	 * queue and is applied when a view attaches. Once applied, afterApply removes it under
	 * OneExecutionStateStrategy, so the task is not resolved twice.
	 */
	@Override
	public void resolvePaymentTask(@NonNull Task<PaymentData> paymentTask, int requestCode) {
		RequestGooglePaymentCommand command = new RequestGooglePaymentCommand(paymentTask, requestCode);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.resolvePaymentTask(paymentTask, requestCode);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The price is also forwarded to each attached view. The command queued by beforeApply
	 * replaces any earlier price command.
	 */
	@Override
	public void setTotalPrice(@NonNull String price) {
		SetTotalPriceCommand command = new SetTotalPriceCommand(price);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setTotalPrice(price);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Queued with AddToEndSingleStrategy; the ordering with disableContent is described on
	 * EnableContentCommand.
	 */
	@Override
	public void enableContent() {
		EnableContentCommand command = new EnableContentCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.enableContent();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Queued so that reattached views hide insurance again, in order relative to any
	 * SetInsuranceCommand.
	 */
	@Override
	public void hideInsurance() {
		HideInsuranceCommand command = new HideInsuranceCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.hideInsurance();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Called per timer tick. Ticks are never queued, so only views attached at the time of the
	 * call are updated.
	 */
	@Override
	public void showPayForTime(@NonNull String time) {
		UpdateTimerCommand command = new UpdateTimerCommand(time);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showPayForTime(time);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Reaches only the views attached at the time of the call.
	 */
	@Override
	public void showBookingCompleted() {
		ExitScreenCommand command = new ExitScreenCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showBookingCompleted();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The payment start waits in the queue while no view is attached and is removed by afterApply
	 * after its first delivery.
	 */
	@Override
	public void startSamsungPayPayment(@NonNull SamsungPayInfo payInfo) {
		PrepareSamsungPaymentCommand command = new PrepareSamsungPaymentCommand(payInfo);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.startSamsungPayPayment(payInfo);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Follows the same one-shot path as startSamsungPayPayment.
	 */
	@Override
	public void activateSamsungPay() {
		ActivateSamsungPayCommand command = new ActivateSamsungPayCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.activateSamsungPay();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Queues HideAlertCommand after any queued dialog command, so replay order ends with the
	 * dialog dismissed.
	 */
	@Override
	public void dismissDialog() {
		HideAlertCommand command = new HideAlertCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.dismissDialog();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Stays queued after delivery, so the expired state survives view recreation.
	 */
	@Override
	public void showTimeExpired() {
		HidePaymentButtonsCommand command = new HidePaymentButtonsCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showTimeExpired();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void setupPayment(CreatingOrderModel orderModel, boolean enabled) {
		InitOrderDataCommand command = new InitOrderDataCommand(orderModel, enabled);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setupPayment(orderModel, enabled);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replaces any earlier visibility command of the same type in the queue.
	 */
	@Override
	public void setSamsungPayVisible(boolean visible) {
		SetSamsungPayVisibilityCommand command = new SetSamsungPayVisibilityCommand(visible);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setSamsungPayVisible(visible);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * The argument is stored in the command's visible field.
	 */
	@Override
	public void setGooglePayVisible(boolean googlePayAvailable) {
		SetGooglePayVisibilityCommand command = new SetGooglePayVisibilityCommand(googlePayAvailable);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setGooglePayVisible(googlePayAvailable);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Queued separately from enableContent; whichever of the two was issued last is replayed last.
	 */
	@Override
	public void disableContent() {
		DisableContentCommand command = new DisableContentCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.disableContent();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Stays queued after delivery, so the dialog is shown again to a reattached view.
	 */
	@Override
	public void showUpdateSamsungPayDialog() {
		ShowUpdateSamsungPayDialogCommand command = new ShowUpdateSamsungPayDialogCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showUpdateSamsungPayDialog();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Stays queued after delivery, like showUpdateSamsungPayDialog.
	 */
	@Override
	public void showActivateSamsungPayDialog() {
		ShowActivateSamsungPayDialogCommand command = new ShowActivateSamsungPayDialogCommand();

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.showActivateSamsungPayDialog();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Kept separately from setInsurance, so a reattached view gets the latest value of both
	 * flags.
	 */
	@Override
	public void setPaymentButtonsEnabled(boolean payButtonsEnabled) {
		// Follows the same queue, forward and release order as every other method in the class.
		SetPayButtonsEnabledCommand command = new SetPayButtonsEnabledCommand(payButtonsEnabled);

		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ExpressBookingSuccessView view : views) {
			view.setPaymentButtonsEnabled(payButtonsEnabled);
		}

		viewCommands.afterApply(command);
	}
}
