/*
 * Sits between the payment presenter and its attached views: each PaymentMethodsView call is
 * wrapped in a command object, recorded in the viewCommands queue, then forwarded to every
 * attached view. Every method follows the same order: beforeApply records the command, an early
 * return happens when no view is attached, a loop calls the views, then afterApply runs. The
 * strategy named in each command's constructor decides what a later-attaching view gets on replay.
 * AddToEndSingleStrategy keeps the newest instance of a command, OneExecutionStateStrategy keeps
 * it only until it has run, and SkipStrategy keeps nothing. Each command's apply calls the
 * matching view method with its stored arguments.
 */
package app.payments;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

import io.welleria.android.timetable.data.entity.SamsungPayInfo;
import io.welleria.android.timetable.domain.model.CreatingOrderModel;
import io.welleria.android.timetable.domain.model.StationTime;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView>
    implements PaymentMethodsView {
  @Override
  public void setArrangeEnabled(boolean b) {
    // Uses AddToEndSingleStrategy, so the latest enabled state is restored on reattach.
    SetArrangeButtonEnabledCommand command = new SetArrangeButtonEnabledCommand(b);
    // Recording comes before the view check, so a call made while no view is attached is still
    // replayed when one attaches. Moving it below the early return would drop such calls.
    viewCommands.beforeApply(command);

    // With no view attached, afterApply is skipped as well. For one-shot commands this means they
    // stay queued until a view receives them.
    if (hasNotView()) {
      return;
    }

    for (PaymentMethodsView v : views) {
      v.setArrangeEnabled(b);
    }

    // afterApply runs only after every attached view got the call. It leaves
    // AddToEndSingleStrategy commands in place and removes one-shot commands from the queue.
    viewCommands.afterApply(command);
  }

  /**
   * Holds the flag for replay. For example, calling setArrangeEnabled(true) and then
   * setArrangeEnabled(false) leaves one queued command carrying false, so a reattached view gets
   * the disabled state.
   */
  public class SetArrangeButtonEnabledCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean enabled;

    /**
     * Package-private, like every command constructor here, so commands are built by the methods
     * of this class or by code in the same package.
     */
    SetArrangeButtonEnabledCommand(boolean enabled) {
      super("setArrangeButtonEnabled", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setArrangeEnabled(enabled);
    }
  }

  @Override
  public void setSberPayVisible(boolean b) {
    // Each payment option has its own visibility command class. Hiding SberPay therefore never
    // displaces a queued Google Pay, Samsung Pay or bank card visibility value.
    SetSberPayVisibilityCommand command = new SetSberPayVisibilityCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodsView v : views) {
      v.setSberPayVisible(b);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setBankCardVisible(boolean b) {
    // The command class is named for bank card pay while the view method is setBankCardVisible;
    // apply maps the stored flag to that method.
    SetBankCardPayVisibilityCommand command = new SetBankCardPayVisibilityCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodsView v : views) {
      v.setBankCardVisible(b);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int i) {
    // The int is wrapped in ShowErrorCommand, which uses SkipStrategy. A view attached later never
    // receives this error.
    ShowErrorCommand command = new ShowErrorCommand(i);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodsView v : views) {
      v.showError(i);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setInsurance(boolean b) {
    // Recorded under the tag setInsurance, so a later call replaces the earlier insurance value in
    // the queue.
    SetInsuranceCommand command = new SetInsuranceCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setInsurance(b);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void goToSamsungPayUpdate() {
    // One-shot: if no view is attached, the command waits in the queue, runs for the next view
    // that attaches and is then removed. Later reattaches do not repeat the navigation.
    UpdateSamsungPayCommand command = new UpdateSamsungPayCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.goToSamsungPayUpdate();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void resolvePaymentTask(Task<PaymentData> task, int i) {
    // The Task and request code are kept only until one view has received them, so a recreated
    // view does not resolve the task again.
    RequestGooglePaymentCommand command = new RequestGooglePaymentCommand(task, i);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      // With several views attached, each receives the same Task in this loop, and the command is
      // removed only after all of them have it.
      v.resolvePaymentTask(task, i);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTotalPrice(String s) {
    // The price arrives already formatted as a String. A null is stored and forwarded unchanged,
    // with no check.
    SetTotalPriceCommand command = new SetTotalPriceCommand(s);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setTotalPrice(s);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void enableContent() {
    // Recorded as EnableContentCommand with tag enableContent. disableContent uses the
    // separate tag disableContent, so both can stay queued. Replay order then leaves the view in
    // whichever state was requested last.
    EnableContentCommand command = new EnableContentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.enableContent();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideInsurance() {
    // Uses its own command class, separate from SetInsuranceCommand, so a queued hideInsurance and
    // a queued setInsurance are both replayed, ordered by when each was last called.
    HideInsuranceCommand command = new HideInsuranceCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.hideInsurance();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void startSamsungPayPayment(SamsungPayInfo samsungPayInfo) {
    // The SamsungPayInfo reference is stored as given, not copied, so a delayed delivery sees any
    // change made to that object in the meantime.
    PrepareSamsungPayCommand command = new PrepareSamsungPayCommand(samsungPayInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.startSamsungPayPayment(samsungPayInfo);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void activateSamsungPay() {
    // Unlike showActivateSamsungPayDialog, which stays queued and reappears on every reattach,
    // this action is one-shot and leaves the queue after its first delivery.
    ActivateSamsungPayCommand command = new ActivateSamsungPayCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.activateSamsungPay();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void dismissDialog() {
    // HideAlertCommand stays queued and does not remove queued dialog commands, so replay order
    // decides the outcome. For example, showing the activation dialog and then dismissing replays
    // as show, hide. Showing it again afterwards moves the show to the end, giving hide, show.
    HideAlertCommand command = new HideAlertCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.dismissDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideStationTime() {
    // Station times follow the same pattern. showStationTimes, hideStationTime,
    // showScheduleLoading and hideScheduleLoading each keep only their newest call, ordered by
    // when that call was made.
    HideStationTimesCommand command = new HideStationTimesCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.hideStationTime();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setupPayment(CreatingOrderModel orderModel, boolean showFullOrderInfo) {
    // The order model and the showFullOrderInfo flag travel together in one command, so replay
    // always pairs the newest model with the flag from the same call.
    InitOrderDataCommand command = new InitOrderDataCommand(orderModel, showFullOrderInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setupPayment(orderModel, showFullOrderInfo);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSamsungPayVisible(boolean b) {
    SetSamsungPayVisibilityCommand command = new SetSamsungPayVisibilityCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setSamsungPayVisible(b);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setGooglePayVisible(boolean b) {
    // The flag is recorded even when it repeats the current value; the older command is replaced,
    // so the queue never holds two Google Pay visibility entries.
    SetGooglePayVisibilityCommand command = new SetGooglePayVisibilityCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setGooglePayVisible(b);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void disableContent() {
    DisableContentCommand command = new DisableContentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.disableContent();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showScheduleLoading() {
    // Showing and hiding the loader are separate queued commands. After show then hide, both
    // replay and the loader ends hidden. A later show moves to the end, so replay then ends with
    // the loader visible.
    ShowStationLoadingCommand command = new ShowStationLoadingCommand();
    viewCommands.beforeApply(command);

    if(hasNotView()) return;

    for (PaymentMethodsView v: views) {
      v.showScheduleLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override public void showUpdateSamsungPayDialog() {
    // This dialog command stays queued and is shown again on each reattach, while
    // goToSamsungPayUpdate is one-shot. A dismissDialog called afterwards is replayed after it.
    ShowUpdateSamsungPayDialogCommand command = new ShowUpdateSamsungPayDialogCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.showUpdateSamsungPayDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStationTimes(List<StationTime> stationTimeList) {
    // The list is stored by reference, without a copy. An empty or null list is recorded and
    // forwarded like any other value.
    SetStationTimeCommand command = new SetStationTimeCommand(stationTimeList);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.showStationTimes(stationTimeList);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideScheduleLoading() {
    HideStationLoadingCommand command = new HideStationLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v: views) {
      v.hideScheduleLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStationsError() {
    // Unlike showError, which uses SkipStrategy, the station error stays in the queue and is shown
    // again to a view that attaches later.
    SetStationErrorCommand command = new SetStationErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.showStationsError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setBenefitMode(boolean benefitMode) {
    // Only the newest benefit mode is kept, independent of the insurance commands in the queue.
    SetBenefitModeCommand command = new SetBenefitModeCommand(benefitMode);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setBenefitMode(benefitMode);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showActivateSamsungPayDialog() {
    ShowActivateSamsungPayDialogCommand command = new ShowActivateSamsungPayDialogCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v: views) {
      v.showActivateSamsungPayDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPaymentButtonsEnabled(boolean b) {
    // This has its own command, separate from setArrangeEnabled and from enableContent and
    // disableContent, so none of these overrides another in the queue.
    SetPayButtonsEnabledCommand command = new SetPayButtonsEnabledCommand(b);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentMethodsView v : views) {
      v.setPaymentButtonsEnabled(b);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Declared as an inner, non-static class, like every command here, so each instance holds a
   * reference to the enclosing view state as well as its own fields.
   */
  public class InitOrderDataCommand extends ViewCommand<PaymentMethodsView> {
    public final CreatingOrderModel orderModel;
    public final boolean showFullOrderInfo;

    InitOrderDataCommand(CreatingOrderModel orderModel, boolean showFullOrderInfo) {
      super("initOrderData", AddToEndSingleStrategy.class);
      this.orderModel = orderModel;
      this.showFullOrderInfo = showFullOrderInfo;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setupPayment(orderModel, showFullOrderInfo);
    }
  }

  /**
   * Takes no arguments, so replacing an older instance only moves the command's position in the
   * queue.
   */
  public class ShowStationLoadingCommand extends ViewCommand<PaymentMethodsView> {

    ShowStationLoadingCommand() {
      super("showStationLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showScheduleLoading();
    }
  }

  public class SetStationErrorCommand extends ViewCommand<PaymentMethodsView> {
    SetStationErrorCommand() {
      super("setStationError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showStationsError();
    }
  }

  public class HideStationLoadingCommand extends ViewCommand<PaymentMethodsView> {
    HideStationLoadingCommand() {
      super("hideStationLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.hideScheduleLoading();
    }
  }

  public class EnableContentCommand extends ViewCommand<PaymentMethodsView> {
    EnableContentCommand() {
      super("enableContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.enableContent();
    }
  }

  public class SetStationTimeCommand extends ViewCommand<PaymentMethodsView> {
    public final List<StationTime> stationTimes;

    SetStationTimeCommand(List<StationTime> stationTimes) {
      super("setStationTime", AddToEndSingleStrategy.class);
      this.stationTimes = stationTimes;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showStationTimes(stationTimes);
    }
  }

  public class DisableContentCommand extends ViewCommand<PaymentMethodsView> {
    DisableContentCommand() {
      super("disableContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.disableContent();
    }
  }

  public class HideStationTimesCommand extends ViewCommand<PaymentMethodsView> {
    HideStationTimesCommand() {
      super("hideStationTimes", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.hideStationTime();
    }
  }

  public class SetBenefitModeCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean benefitMode;

    SetBenefitModeCommand(boolean benefitMode) {
      super("setBenefitMode", AddToEndSingleStrategy.class);
      this.benefitMode = benefitMode;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setBenefitMode(benefitMode);
    }
  }

  public class SetTotalPriceCommand extends ViewCommand<PaymentMethodsView> {

    public final String totalPrice;

    SetTotalPriceCommand(String totalPrice) {
      super("setTotalPrice", AddToEndSingleStrategy.class);
      this.totalPrice = totalPrice;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setTotalPrice(totalPrice);
    }
  }

  /**
   * apply forwards the value to setInsurance.
   */
  public class SetInsuranceCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean insurance;

    SetInsuranceCommand(boolean isInsurance) {
      super("setInsurance", AddToEndSingleStrategy.class);
      this.insurance = isInsurance;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setInsurance(insurance);
    }
  }

  /**
   * payInfo is stored and forwarded without a null check.
   */
  public class PrepareSamsungPayCommand extends ViewCommand<PaymentMethodsView> {

    public final SamsungPayInfo payInfo;

    PrepareSamsungPayCommand(SamsungPayInfo payInfo) {
      super("prepareSamsungPayment", OneExecutionStateStrategy.class);
      this.payInfo = payInfo;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.startSamsungPayPayment(payInfo);
    }
  }

  /**
   * The Task is kept until it is delivered once, with its request code.
   */
  public class RequestGooglePaymentCommand extends ViewCommand<PaymentMethodsView> {

    public final Task<PaymentData> paymentTask;
    public final int requestCode;

    RequestGooglePaymentCommand(Task<PaymentData> task, int requestCode) {
      super("requestGooglePayment", OneExecutionStateStrategy.class);
      this.paymentTask = task;
      this.requestCode = requestCode;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.resolvePaymentTask(paymentTask, requestCode);
    }
  }

  public class SetSamsungPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean visible;

    SetSamsungPayVisibilityCommand(boolean isVisible) {
      super("setSamsungPayVisibility", AddToEndSingleStrategy.class);
      this.visible = isVisible;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setSamsungPayVisible(visible);
    }
  }


  public class SetSberPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean visible;

    SetSberPayVisibilityCommand(boolean isVisible) {
      super("setSberPayVisibility", AddToEndSingleStrategy.class);
      this.visible = isVisible;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setSberPayVisible(visible);
    }
  }

  public class SetGooglePayVisibilityCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean visible;

    SetGooglePayVisibilityCommand(boolean isVisible) {
      super("setGooglePayVisibility", AddToEndSingleStrategy.class);
      this.visible = isVisible;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setGooglePayVisible(visible);
    }
  }

  public class SetBankCardPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean visible;

    SetBankCardPayVisibilityCommand(boolean isVisible) {
      super("setBankCardPayVisibility", AddToEndSingleStrategy.class);
      this.visible = isVisible;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setBankCardVisible(visible);
    }
  }

  public class SetPayButtonsEnabledCommand extends ViewCommand<PaymentMethodsView> {

    public final boolean enabled;

    SetPayButtonsEnabledCommand(boolean isEnabled) {
      super("setPayButtonsEnabled", AddToEndSingleStrategy.class);
      this.enabled = isEnabled;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.setPaymentButtonsEnabled(enabled);
    }
  }

  public class HideAlertCommand extends ViewCommand<PaymentMethodsView> {

    HideAlertCommand() {
      super("hideAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.dismissDialog();
    }
  }

  /**
   * Carries no payload and only triggers the view's activateSamsungPay, once per queued delivery.
   */
  public class ActivateSamsungPayCommand extends ViewCommand<PaymentMethodsView> {

    ActivateSamsungPayCommand() {
      super("activateSamsungPay", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.activateSamsungPay();
    }
  }

  public class UpdateSamsungPayCommand extends ViewCommand<PaymentMethodsView> {

    UpdateSamsungPayCommand() {
      super("updateSamsungPay", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.goToSamsungPayUpdate();
    }
  }

  public class ShowActivateSamsungPayDialogCommand extends ViewCommand<PaymentMethodsView> {

    ShowActivateSamsungPayDialogCommand() {
      super("showActivateSamsungPayDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showActivateSamsungPayDialog();
    }
  }

  public class ShowUpdateSamsungPayDialogCommand extends ViewCommand<PaymentMethodsView> {

    ShowUpdateSamsungPayDialogCommand() {
      super("showUpdateSamsungPayDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showUpdateSamsungPayDialog();
    }
  }

  public class HideInsuranceCommand extends ViewCommand<PaymentMethodsView> {
    HideInsuranceCommand() {
      super("hideInsurance", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.hideInsurance();
    }
  }

  /**
   * Carries the message id passed to showError. SkipStrategy means
   * it is never replayed.
   */
  public class ShowErrorCommand extends ViewCommand<PaymentMethodsView> {

    public final int errorCode;

    ShowErrorCommand(int errCode) {
      super("showError", SkipStrategy.class);
      this.errorCode = errCode;
    }

    @Override
    public void apply(PaymentMethodsView view) {
      view.showError(errorCode);
    }
  }
}
