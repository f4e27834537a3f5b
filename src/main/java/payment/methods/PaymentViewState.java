/*
 * Records every PaymentMethodsView call as a Moxy command so the payment screen can be rebuilt
 * when a view attaches again. Each interface method wraps its arguments in a nested ViewCommand,
 * hands it to viewCommands.beforeApply, forwards the call to every attached view, then calls
 * viewCommands.afterApply; with no view attached it returns right after beforeApply. The strategy
 * named in each command's constructor decides what survives: AddToEndSingle commands keep their
 * latest instance for replay, OneExecutionState commands wait for one delivery, and the Skip-based
 * showError is never stored. The viewCommands queue and the views set come from MvpViewState and
 * are shared by all methods.
 */
package payment.methods;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

import io.welleria.android.timetable.data.entity.SamsungPayInfo;
import io.welleria.android.timetable.domain.model.CreatingOrderModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {
  @Override
  public void setSberPayVisible(boolean visible) {
    PaymentViewState.SetSberPayVisibilityCommand command = new PaymentViewState.SetSberPayVisibilityCommand(visible);
    // beforeApply runs first so the command is recorded even when no view is attached; with
    // AddToEndSingleStrategy, calling setSberPayVisible(true) then setSberPayVisible(false) leaves
    // only the false command, so a view attached later receives setSberPayVisible(false) once.
    viewCommands.beforeApply(command);
    // Returning here skips afterApply; for this strategy that changes nothing, since the command
    // stays queued for replay either way.
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setSberPayVisible(visible);
    }
    // afterApply runs only after every attached view has handled the call, which lets strategies
    // that drop delivered commands do so.
    viewCommands.afterApply(command);
  }

  @Override
  public void setBankCardVisible(boolean visible) {
    // The command class is named SetBankCardPayVisibilityCommand, but replay still calls
    // setBankCardVisible.
    PaymentViewState.SetBankCardPayVisibilityCommand command = new PaymentViewState.SetBankCardPayVisibilityCommand(visible);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setBankCardVisible(visible);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Backs setupPayment: it stores the order model and flag so a newly attached view is set up with
   * the latest pair, and a queued command from an earlier setupPayment call is replaced rather
   * than replayed as well.
   */
  public class InitOrderDataCommand extends ViewCommand<PaymentMethodsView> {
    public final CreatingOrderModel model;

    public final boolean flag;

    InitOrderDataCommand(CreatingOrderModel model, boolean flag) {
      super("initOrderData", AddToEndSingleStrategy.class);
      this.model = model;
      this.flag = flag;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setupPayment(model, flag);
    }
  }

  /**
   * Applies enableContent. It is a separate class from DisableContentCommand, so both can
   * be queued at once. Replay follows call order, so the later of the two decides the final state.
   */
  public class EnableContentCommand extends ViewCommand<PaymentMethodsView> {
    EnableContentCommand() {
      super("enableContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.enableContent();
    }
  }

  /**
   * Applies disableContent. See EnableContentCommand for how the pair is ordered on replay.
   */
  public class DisableContentCommand extends ViewCommand<PaymentMethodsView> {
    DisableContentCommand() {
      super("disableContent", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.disableContent();
    }
  }

  /**
   * The price arrives as a String and is passed to setTotalPrice unchanged; only the latest value
   * is kept for replay.
   */
  public class SetTotalPriceCommand extends ViewCommand<PaymentMethodsView> {
    public final String totalPrice;

    SetTotalPriceCommand(String totalPrice) {
      super("setTotalPrice", AddToEndSingleStrategy.class);
      this.totalPrice = totalPrice;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setTotalPrice(totalPrice);
    }
  }

  /**
   * The insurance value is passed to setInsurance.
   */
  public class SetInsuranceCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean insurance;

    /**
     * Kept apart from HideInsuranceCommand, so a setInsurance call and a later hideInsurance call
     * both stay queued and replay in call order.
     */
    SetInsuranceCommand(boolean insurance) {
      super("setInsurance", AddToEndSingleStrategy.class);
      this.insurance = insurance;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setInsurance(insurance);
    }
  }

  /**
   * Holds the same info reference that was passed in, so a view attached before delivery starts
   * with that object.
   */
  public class PrepareSamsungPaymentCommand extends ViewCommand<PaymentMethodsView> {
    public final SamsungPayInfo info;

    PrepareSamsungPaymentCommand(SamsungPayInfo info) {
      // With OneExecutionStateStrategy the command stays queued until afterApply runs, so a
      // Samsung Pay start requested while no view is attached reaches the next view that attaches
      // and is then dropped.
      super("prepareSamsungPayment", OneExecutionStateStrategy.class);
      this.info = info;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.startSamsungPayPayment(info);
    }
  }

  /**
   * Keeps the task and requestCode queued until they are delivered once. A view attached after
   * the call gets resolvePaymentTask with these values only if no view received them yet.
   */
  public class RequestGooglePaymentCommand extends ViewCommand<PaymentMethodsView> {
    public final Task<PaymentData> task;

    public final int requestCode;

    RequestGooglePaymentCommand(Task<PaymentData> task, int requestCode) {
      // If resolvePaymentTask is called twice before any view receives it, both commands are
      // queued, since OneExecutionStateStrategy does not merge them.
      super("requestGooglePayment", OneExecutionStateStrategy.class);
      this.task = task;
      this.requestCode = requestCode;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.resolvePaymentTask(task, requestCode);
    }
  }

  /**
   * Backs setSamsungPayVisible; only its latest visibility value is kept for replay.
   */
  public class SetSamsungPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean visible;

    SetSamsungPayVisibilityCommand(boolean visible) {
      super("setSamsungPayVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setSamsungPayVisible(visible);
    }
  }

  public class SetSberPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean visible;

    SetSberPayVisibilityCommand(boolean visible) {
      super("setSberPayVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setSberPayVisible(visible);
    }
  }

  /**
   * Each payment method's visibility has its own command class, so setting Google Pay visibility
   * never removes a queued Sber Pay or Samsung Pay visibility command.
   */
  public class SetGooglePayVisibilityCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean visible;

    SetGooglePayVisibilityCommand(boolean visible) {
      super("setGooglePayVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setGooglePayVisible(visible);
    }
  }

  public class SetBankCardPayVisibilityCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean visible;

    SetBankCardPayVisibilityCommand(boolean visible) {
      super("setBankCardPayVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setBankCardVisible(visible);
    }
  }

  /**
   * Backs setPaymentButtonsEnabled; being separate from the enable and disable content commands,
   * button state and content state are replayed independently.
   */
  public class SetPayButtonsEnabledCommand extends ViewCommand<PaymentMethodsView> {
    public final boolean enabled;

    SetPayButtonsEnabledCommand(boolean enabled) {
      super("setPayButtonsEnabled", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.setPaymentButtonsEnabled(enabled);
    }
  }

  /**
   * Backs dismissDialog. It stays queued like the show-dialog commands, so after
   * showActivateSamsungPayDialog then dismissDialog the queue holds both, and a new view shows the
   * dialog and then dismisses it.
   */
  public class HideAlertCommand extends ViewCommand<PaymentMethodsView> {
    HideAlertCommand() {
      super("hideAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.dismissDialog();
    }
  }

  /**
   * Backs activateSamsungPay; as a one-execution command it is removed after its first delivery,
   * so reattaching a view does not repeat the activation.
   */
  public class ActivateSamsungPayCommand extends ViewCommand<PaymentMethodsView> {
    ActivateSamsungPayCommand() {
      super("activateSamsungPay", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.activateSamsungPay();
    }
  }

  /**
   * Backs goToSamsungPayUpdate and is delivered once, in the same way as
   * ActivateSamsungPayCommand.
   */
  public class UpdateSamsungPayCommand extends ViewCommand<PaymentMethodsView> {
    UpdateSamsungPayCommand() {
      super("updateSamsungPay", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.goToSamsungPayUpdate();
    }
  }

  /**
   * Unlike ActivateSamsungPayCommand, this stays queued after delivery, so each newly attached
   * view is asked to show the activation dialog again.
   */
  public class ShowActivateSamsungPayDialogCommand extends ViewCommand<PaymentMethodsView> {
    ShowActivateSamsungPayDialogCommand() {
      super("showActivateSamsungPayDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.showActivateSamsungPayDialog();
    }
  }

  /**
   * Same replay behaviour as ShowActivateSamsungPayDialogCommand, for the update dialog.
   */
  public class ShowUpdateSamsungPayDialogCommand extends ViewCommand<PaymentMethodsView> {
    ShowUpdateSamsungPayDialogCommand() {
      super("showUpdateSamsungPayDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.showUpdateSamsungPayDialog();
    }
  }

  /**
   * Applies hideInsurance, which is a different view method from dismissDialog.
   */
  public class HideInsuranceCommand extends ViewCommand<PaymentMethodsView> {
    HideInsuranceCommand() {
      super("hideInsurance", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.hideInsurance();
    }
  }

  /**
   * SkipStrategy never stores this command, so an error raised while no view is attached is lost,
   * and a view attached later does not see earlier errors.
   */
  public class ShowErrorCommand extends ViewCommand<PaymentMethodsView> {
    public final int errorCode;

    ShowErrorCommand(int errorCode) {
      super("showError", SkipStrategy.class);
      this.errorCode = errorCode;
    }

    @Override
    public void apply(PaymentMethodsView mvpView) {
      mvpView.showError(errorCode);
    }
  }

  @Override
  public void setGooglePayVisible(boolean visible) {
    // Same record-then-forward sequence as setSberPayVisible, using the Google Pay visibility
    // command.
    PaymentViewState.SetGooglePayVisibilityCommand command = new PaymentViewState.SetGooglePayVisibilityCommand(visible);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setGooglePayVisible(visible);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void goToSamsungPayUpdate() {
    // A one-execution command: when no view is attached, the early return leaves it queued because
    // afterApply is never reached.
    PaymentViewState.UpdateSamsungPayCommand command = new PaymentViewState.UpdateSamsungPayCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.goToSamsungPayUpdate();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void dismissDialog() {
    // dismissDialog is recorded as HideAlertCommand, so replay calls dismissDialog on the new
    // view.
    PaymentViewState.HideAlertCommand command = new PaymentViewState.HideAlertCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.dismissDialog();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void activateSamsungPay() {
    PaymentViewState.ActivateSamsungPayCommand command = new PaymentViewState.ActivateSamsungPayCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.activateSamsungPay();
    }
    // afterApply here removes the activation command, so views attached afterwards do not receive
    // it.
    viewCommands.afterApply(command);
  }

  @Override
  public void setupPayment(CreatingOrderModel model, boolean flag) {
    // setupPayment is recorded under InitOrderDataCommand with the same model reference and flag.
    PaymentViewState.InitOrderDataCommand command = new PaymentViewState.InitOrderDataCommand(model, flag);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setupPayment(model, flag);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void startSamsungPayPayment(SamsungPayInfo info) {
    PaymentViewState.PrepareSamsungPaymentCommand command = new PaymentViewState.PrepareSamsungPaymentCommand(info);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.startSamsungPayPayment(info);
    }
    // Reached only when views exist; this removes the pending Samsung Pay start so it runs once.
    viewCommands.afterApply(command);
  }

  @Override
  public void enableContent() {
    PaymentViewState.EnableContentCommand command = new PaymentViewState.EnableContentCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.enableContent();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void resolvePaymentTask(Task<PaymentData> task, int requestCode) {
    // The Task is held by reference; nothing here waits on it or reads its result.
    PaymentViewState.RequestGooglePaymentCommand command = new PaymentViewState.RequestGooglePaymentCommand(task, requestCode);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.resolvePaymentTask(task, requestCode);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void disableContent() {
    // After enableContent then disableContent, the queue ends with DisableContentCommand, so a
    // newly attached view finishes with content disabled.
    PaymentViewState.DisableContentCommand command = new PaymentViewState.DisableContentCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.disableContent();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideInsurance() {
    PaymentViewState.HideInsuranceCommand command = new PaymentViewState.HideInsuranceCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.hideInsurance();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setSamsungPayVisible(boolean visible) {
    // Replaces any queued Samsung Pay visibility command with this value.
    PaymentViewState.SetSamsungPayVisibilityCommand command = new PaymentViewState.SetSamsungPayVisibilityCommand(visible);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setSamsungPayVisible(visible);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setPaymentButtonsEnabled(boolean enabled) {
    PaymentViewState.SetPayButtonsEnabledCommand command = new PaymentViewState.SetPayButtonsEnabledCommand(enabled);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setPaymentButtonsEnabled(enabled);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setTotalPrice(String totalPrice) {
    PaymentViewState.SetTotalPriceCommand command = new PaymentViewState.SetTotalPriceCommand(totalPrice);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setTotalPrice(totalPrice);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int errorCode) {
    // For showError, beforeApply stores nothing, and with no view attached the call is simply
    // dropped.
    PaymentViewState.ShowErrorCommand command = new PaymentViewState.ShowErrorCommand(errorCode);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.showError(errorCode);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setInsurance(boolean insurance) {
    // The insurance value is replayed as given; setting it does not clear a queued hideInsurance
    // command.
    PaymentViewState.SetInsuranceCommand command = new PaymentViewState.SetInsuranceCommand(insurance);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.setInsurance(insurance);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showUpdateSamsungPayDialog() {
    // Queued under AddToEndSingleStrategy, so the update dialog request is kept for views that
    // attach later.
    PaymentViewState.ShowUpdateSamsungPayDialogCommand command = new PaymentViewState.ShowUpdateSamsungPayDialogCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.showUpdateSamsungPayDialog();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showActivateSamsungPayDialog() {
    PaymentViewState.ShowActivateSamsungPayDialogCommand command = new PaymentViewState.ShowActivateSamsungPayDialogCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (PaymentMethodsView view : views) {
      view.showActivateSamsungPayDialog();
    }
    viewCommands.afterApply(command);
  }
}
