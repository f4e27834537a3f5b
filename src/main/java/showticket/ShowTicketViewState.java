package showticket;

import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse;
import io.welleria.android.timetable.domain.model.StationTime;

import app.model2.ShowTicketData;

import org.threeten.bp.LocalDateTime;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each view call is first recorded as a command, then sent to every attached view. The recorded
 * queue lets a view that attaches later, for example after recreation, receive the kept state.
 */
public class ShowTicketViewState extends MvpViewState<TimetableView> implements TimetableView {
  @Override
  public void showOnExpiredTicket() {
    ShowOnExpiredTicketCommand command = new ShowOnExpiredTicketCommand();
    // The command is queued by its strategy before the view check, so it is kept even when no view
    // is attached.
    viewCommands.beforeApply(command);

    // With no view attached, this returns once the command is queued. AddToEndSingle commands will
    // replay on attach, while Skip commands are simply lost.
    if (hasNotView()) return;

    // Every attached view gets the call, not just the first one.
    for (TimetableView view : views) {
      view.showOnExpiredTicket();
    }

    // Reached only when at least one view was attached; the early return above skips it.
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int messageThrowable) {
    // Uses SkipStrategy, so the error shows only on a view attached right now and is not repeated
    // after the view is recreated.
    ShowErrorCommand command = new ShowErrorCommand(messageThrowable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showError(messageThrowable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setBenefitInfo(BenefitOrderInfoResponse model, boolean canEdit) {
    SetBenefitInfoCommand command = new SetBenefitInfoCommand(model, canEdit);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setBenefitInfo(model, canEdit);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setHelperCard(int type, int pos, int count) {
    SetHelperCardCommand command = new SetHelperCardCommand(type, pos, count);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setHelperCard(type, pos, count);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setActivateGroupVisibility(boolean visible) {
    SetActivateGroupVisibilityCommand command = new SetActivateGroupVisibilityCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setActivateGroupVisibility(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void applySecureScreen(boolean secure) {
    // Kept in the queue, so a recreated view gets the secure flag applied again on attach.
    ApplySecureScreenCommand command = new ApplySecureScreenCommand(secure);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.applySecureScreen(secure);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void enableBarcode(byte[] code) {
    // The array is stored by reference. Changes the caller makes to it later will show up when the
    // command is replayed.
    EnableBarcodeCommand command = new EnableBarcodeCommand(code);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.enableBarcode(code);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setWidgetScheduleTitle(String time, String date) {
    SetWidgetScheduleTitleCommand command = new SetWidgetScheduleTitleCommand(time, date);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setWidgetScheduleTitle(time, date);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRepeatActivationToButton(boolean visible, boolean enable) {
    // The second argument is stored in a field named showHelper, which carries this method's
    // enable value.
    ShowRepeatActivationToButtonCommand command = new ShowRepeatActivationToButtonCommand(visible, enable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showRepeatActivationToButton(visible, enable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRepeatActivationBackButton(boolean visible, boolean enable) {
    // As above, the enable value lands in the showHelper field.
    ShowRepeatActivationBackButtonCommand command = new ShowRepeatActivationBackButtonCommand(visible, enable);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showRepeatActivationBackButton(visible, enable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showTurnOnNFCAlert() {
    ShowTurnOnNfcAlertCommand command = new ShowTurnOnNfcAlertCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showTurnOnNFCAlert();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDirectionSwitch() {
    ShowDirectionSwitchCommand command = new ShowDirectionSwitchCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showDirectionSwitch();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void requestCameraPermission(boolean prompt) {
    RequestCameraPermissionCommand command = new RequestCameraPermissionCommand(prompt);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.requestCameraPermission(prompt);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showMsg(int resId) {
    ShowMsgCommand command = new ShowMsgCommand(resId);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showMsg(resId);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideAlert() {
    HideAlertCommand command = new HideAlertCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.hideAlert();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setNFCButtonEnabled(boolean status, boolean error, boolean atStation, String message) {
    SetNfcButtonEnabledCommand command = new SetNfcButtonEnabledCommand(status, error, atStation, message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setNFCButtonEnabled(status, error, atStation, message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setInfo(ShowTicketData item, int ticketType, LocalDateTime timeLeft,
      boolean forceRefresh) {
    SetInfoCommand command = new SetInfoCommand(item, ticketType, timeLeft, forceRefresh);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setInfo(item, ticketType, timeLeft, forceRefresh);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showScheduleWidget() {
    ShowScheduleWidgetCommand command = new ShowScheduleWidgetCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showScheduleWidget();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openReactivationView() {
    OpenReactivationViewCommand command = new OpenReactivationViewCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.openReactivationView();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNotValidDateAlert() {
    ShowNotValidDateAlertCommand command = new ShowNotValidDateAlertCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showNotValidDateAlert();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void disableBarcode(boolean stopShow) {
    DisableBarcodeCommand command = new DisableBarcodeCommand(stopShow);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.disableBarcode(stopShow);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideStationLoading() {
    HideStationLoadingCommand command = new HideStationLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.hideStationLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showBeforeActivation() {
    ShowBeforeActivationCommand command = new ShowBeforeActivationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showBeforeActivation();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showBottomPanelForAutoActivate() {
    ShowBottomPanelForAutoActivateCommand command = new ShowBottomPanelForAutoActivateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showBottomPanelForAutoActivate();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setZenviVanCard(int type, int pos, int count) {
    SetZenviVanCardCommand command = new SetZenviVanCardCommand(type, pos, count);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setZenviVanCard(type, pos, count);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setStationTime(List<StationTime> stationTime) {
    SetStationTimeCommand command = new SetStationTimeCommand(stationTime);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setStationTime(stationTime);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setHelperCard(List<HelperTip> items) {
    SetHelperCardListCommand command = new SetHelperCardListCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setHelperCard(items);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showStationLoading() {
    ShowStationLoadingCommand command = new ShowStationLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showStationLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRepeatActivationButton(boolean visible, boolean showHelper) {
    ShowRepeatActivationButtonCommand command = new ShowRepeatActivationButtonCommand(visible, showHelper);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showRepeatActivationButton(visible, showHelper);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setStationError() {
    SetStationErrorCommand command = new SetStationErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.setStationError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showBottomActivationPanel(int ticketType, int ticketState, boolean showSwipe,
      boolean activationHelper, boolean cashRegister, boolean defaultInterface,
      boolean mfc) {
    ShowBottomActivationPanelCommand command = new ShowBottomActivationPanelCommand(ticketType, ticketState, showSwipe, activationHelper, cashRegister, defaultInterface, mfc);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TimetableView view : views) {
      view.showBottomActivationPanel(ticketType, ticketState, showSwipe, activationHelper, cashRegister, defaultInterface, mfc);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Commands built with AddToEndSingleStrategy keep only the newest instance of their kind, moved
   * to the end of the queue. A reattached view therefore sees the latest value once, not every
   * past value. The inner classes are non-static, so each command holds a reference to this view
   * state.
   */
  public class DisableBarcodeCommand extends ViewCommand<TimetableView> {
    public final boolean stopShow;

    DisableBarcodeCommand(boolean stopShow) {
      super("disableBarcode", AddToEndSingleStrategy.class);
      this.stopShow = stopShow;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.disableBarcode(stopShow);
    }
  }

  /**
   * Holds the caller's array itself rather than a copy.
   */
  public class EnableBarcodeCommand extends ViewCommand<TimetableView> {
    public final byte[] code;

    EnableBarcodeCommand(byte[] code) {
      super("enableBarcode", AddToEndSingleStrategy.class);
      this.code = code;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.enableBarcode(code);
    }
  }

  public class ApplySecureScreenCommand extends ViewCommand<TimetableView> {
    public final boolean secure;

    ApplySecureScreenCommand(boolean secure) {
      super("applySecureScreen", AddToEndSingleStrategy.class);
      this.secure = secure;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.applySecureScreen(secure);
    }
  }

  public class ShowStationLoadingCommand extends ViewCommand<TimetableView> {
    ShowStationLoadingCommand() {
      super("showStationLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showStationLoading();
    }
  }

  public class HideStationLoadingCommand extends ViewCommand<TimetableView> {
    HideStationLoadingCommand() {
      super("hideStationLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.hideStationLoading();
    }
  }

  /**
   * Holds the caller's list itself. An empty or later-modified list is replayed as it stands.
   */
  public class SetStationTimeCommand extends ViewCommand<TimetableView> {
    public final List<StationTime> stationTime;

    SetStationTimeCommand(List<StationTime> stationTime) {
      super("setStationTime", AddToEndSingleStrategy.class);
      this.stationTime = stationTime;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setStationTime(stationTime);
    }
  }

  public class SetStationErrorCommand extends ViewCommand<TimetableView> {
    SetStationErrorCommand() {
      super("setStationError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setStationError();
    }
  }

  public class SetWidgetScheduleTitleCommand extends ViewCommand<TimetableView> {
    public final String time;

    public final String date;

    SetWidgetScheduleTitleCommand(String time, String date) {
      super("setWidgetScheduleTitle", AddToEndSingleStrategy.class);
      this.time = time;
      this.date = date;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setWidgetScheduleTitle(time, date);
    }
  }

  public class ShowDirectionSwitchCommand extends ViewCommand<TimetableView> {
    ShowDirectionSwitchCommand() {
      super("showDirectionSwitch", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showDirectionSwitch();
    }
  }

  public class ShowScheduleWidgetCommand extends ViewCommand<TimetableView> {
    ShowScheduleWidgetCommand() {
      super("showScheduleWidget", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showScheduleWidget();
    }
  }

  public class ShowRepeatActivationButtonCommand extends ViewCommand<TimetableView> {
    public final boolean visible;

    public final boolean showHelper;

    ShowRepeatActivationButtonCommand(boolean visible, boolean showHelper) {
      super("showRepeatActivationButton", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.showHelper = showHelper;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showRepeatActivationButton(visible, showHelper);
    }
  }

  /**
   * The showHelper field holds the enable flag passed to showRepeatActivationToButton.
   */
  public class ShowRepeatActivationToButtonCommand extends ViewCommand<TimetableView> {
    public final boolean visible;

    public final boolean showHelper;

    ShowRepeatActivationToButtonCommand(boolean visible, boolean showHelper) {
      super("showRepeatActivationToButton", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.showHelper = showHelper;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showRepeatActivationToButton(visible, showHelper);
    }
  }

  /**
   * The showHelper field holds the enable flag passed to showRepeatActivationBackButton.
   */
  public class ShowRepeatActivationBackButtonCommand extends ViewCommand<TimetableView> {
    public final boolean visible;

    public final boolean showHelper;

    ShowRepeatActivationBackButtonCommand(boolean visible, boolean showHelper) {
      super("showRepeatActivationBackButton", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.showHelper = showHelper;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showRepeatActivationBackButton(visible, showHelper);
    }
  }

  public class ShowOnExpiredTicketCommand extends ViewCommand<TimetableView> {
    ShowOnExpiredTicketCommand() {
      super("showOnExpiredTicket", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showOnExpiredTicket();
    }
  }

  public class ShowBeforeActivationCommand extends ViewCommand<TimetableView> {
    ShowBeforeActivationCommand() {
      super("showBeforeActivation", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showBeforeActivation();
    }
  }

  /**
   * The fields are public and final, so the queued state can be read but not altered after
   * creation.
   */
  public class ShowBottomActivationPanelCommand extends ViewCommand<TimetableView> {
    public final int ticketType;

    public final int ticketState;

    public final boolean showSwipe;

    public final boolean activationHelper;

    public final boolean cashRegister;

    public final boolean defaultInterface;

    public final boolean mfc;

    ShowBottomActivationPanelCommand(int ticketType, int ticketState, boolean showSwipe,
        boolean activationHelper, boolean cashRegister, boolean defaultInterface, boolean mfc) {
      super("showBottomActivationPanel", AddToEndSingleStrategy.class);
      this.ticketType = ticketType;
      this.ticketState = ticketState;
      this.showSwipe = showSwipe;
      this.activationHelper = activationHelper;
      this.cashRegister = cashRegister;
      this.defaultInterface = defaultInterface;
      this.mfc = mfc;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showBottomActivationPanel(ticketType, ticketState, showSwipe, activationHelper, cashRegister, defaultInterface, mfc);
    }
  }

  public class ShowBottomPanelForAutoActivateCommand extends ViewCommand<TimetableView> {
    ShowBottomPanelForAutoActivateCommand() {
      super("showBottomPanelForAutoActivate", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showBottomPanelForAutoActivate();
    }
  }

  public class SetInfoCommand extends ViewCommand<TimetableView> {
    public final ShowTicketData item;

    public final int ticketType;

    public final LocalDateTime timeLeft;

    public final boolean forceRefresh;

    SetInfoCommand(ShowTicketData item, int ticketType, LocalDateTime timeLeft,
        boolean forceRefresh) {
      super("setInfo", AddToEndSingleStrategy.class);
      this.item = item;
      this.ticketType = ticketType;
      this.timeLeft = timeLeft;
      this.forceRefresh = forceRefresh;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setInfo(item, ticketType, timeLeft, forceRefresh);
    }
  }

  public class SetBenefitInfoCommand extends ViewCommand<TimetableView> {
    public final BenefitOrderInfoResponse model;

    public final boolean canEdit;

    SetBenefitInfoCommand(BenefitOrderInfoResponse model, boolean canEdit) {
      super("setBenefitInfo", AddToEndSingleStrategy.class);
      this.model = model;
      this.canEdit = canEdit;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setBenefitInfo(model, canEdit);
    }
  }

  public class SetHelperCardCommand extends ViewCommand<TimetableView> {
    public final int type;

    public final int pos;

    public final int count;

    SetHelperCardCommand(int type, int pos, int count) {
      super("setHelperCard", AddToEndSingleStrategy.class);
      this.type = type;
      this.pos = pos;
      this.count = count;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setHelperCard(type, pos, count);
    }
  }

  /**
   * Uses the same tag string as SetHelperCardCommand but is a distinct command class.
   */
  public class SetHelperCardListCommand extends ViewCommand<TimetableView> {
    public final List<HelperTip> items;

    SetHelperCardListCommand(List<HelperTip> items) {
      super("setHelperCard", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setHelperCard(items);
    }
  }

  public class SetZenviVanCardCommand extends ViewCommand<TimetableView> {
    public final int type;

    public final int pos;

    public final int count;

    SetZenviVanCardCommand(int type, int pos, int count) {
      super("setZenviVanCard", AddToEndSingleStrategy.class);
      this.type = type;
      this.pos = pos;
      this.count = count;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setZenviVanCard(type, pos, count);
    }
  }

  /**
   * SkipStrategy commands are never stored in the queue. They reach only views attached at the
   * moment of the call, which suits one-shot messages and prompts.
   */
  public class ShowErrorCommand extends ViewCommand<TimetableView> {
    public final int messageThrowable;

    ShowErrorCommand(int messageThrowable) {
      super("showError", SkipStrategy.class);
      this.messageThrowable = messageThrowable;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showError(messageThrowable);
    }
  }

  /**
   * Kept in the queue, so the alert comes back on reattach. HideAlertCommand is a different kind,
   * and whichever of the two was queued later has the final effect on replay.
   */
  public class ShowNotValidDateAlertCommand extends ViewCommand<TimetableView> {
    ShowNotValidDateAlertCommand() {
      super("showNotValidDateAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showNotValidDateAlert();
    }
  }

  /**
   * Does not remove a queued ShowNotValidDateAlertCommand. It only runs after it during replay
   * when queued later.
   */
  public class HideAlertCommand extends ViewCommand<TimetableView> {
    HideAlertCommand() {
      super("hideAlert", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.hideAlert();
    }
  }

  public class RequestCameraPermissionCommand extends ViewCommand<TimetableView> {
    public final boolean prompt;

    RequestCameraPermissionCommand(boolean prompt) {
      super("requestCameraPermission", SkipStrategy.class);
      this.prompt = prompt;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.requestCameraPermission(prompt);
    }
  }

  public class ShowMsgCommand extends ViewCommand<TimetableView> {
    public final int resId;

    ShowMsgCommand(int resId) {
      super("showMsg", SkipStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showMsg(resId);
    }
  }

  public class ShowTurnOnNfcAlertCommand extends ViewCommand<TimetableView> {
    ShowTurnOnNfcAlertCommand() {
      super("showTurnOnNFCAlert", SkipStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.showTurnOnNFCAlert();
    }
  }

  public class OpenReactivationViewCommand extends ViewCommand<TimetableView> {
    OpenReactivationViewCommand() {
      super("openReactivationView", SkipStrategy.class);
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.openReactivationView();
    }
  }

  /**
   * Uses SkipStrategy, so these four values are delivered once and never replayed.
   */
  public class SetNfcButtonEnabledCommand extends ViewCommand<TimetableView> {
    public final boolean status;

    public final boolean error;

    public final boolean atStation;

    public final String message;

    SetNfcButtonEnabledCommand(boolean status, boolean error, boolean atStation, String message) {
      super("setNFCButtonEnabled", SkipStrategy.class);
      this.status = status;
      this.error = error;
      this.atStation = atStation;
      this.message = message;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setNFCButtonEnabled(status, error, atStation, message);
    }
  }

  /**
   * Kept in the queue, so a recreated view regains the last requested visibility.
   */
  public class SetActivateGroupVisibilityCommand extends ViewCommand<TimetableView> {
    public final boolean visible;

    SetActivateGroupVisibilityCommand(boolean visible) {
      super("setActivateGroupVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TimetableView mvpView) {
      mvpView.setActivateGroupVisibility(visible);
    }
  }
}
