package app.schedule;

import io.welleria.android.timetable.domain.model.TravelModel;
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel;

import java.util.List;

import app.model2.DateTab;
import app.model2.HeaderData;
import kn.e_2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state: records every view command and replays it on all attached views.
 */
public class TimetableSearchViewState extends MvpViewState<SchedulerView> implements SchedulerView {
  /**
   * Every method below follows the same three steps: record the command, stop if no view is
   * attached, otherwise call each view and then tell the queue the command was applied.
   */
  @Override
  public void setDepStation(String depStation) {
    SetDepStationCommand setDepStationCommand = new SetDepStationCommand(depStation);
    // beforeApply runs before the view check so the command is queued even when no view is
    // attached. Moving it below the early return would lose state for views that attach later.
    viewCommands.beforeApply(setDepStationCommand);

    // With no view attached the command stays queued and afterApply is skipped. The next view to
    // attach gets it by replay.
    if (hasNotView()) return;

    // Live views are called directly with the arguments. The queued command is used only for
    // replay to views that attach later.
    for(final SchedulerView view : views) { view.setDepStation(depStation); }

    // afterApply comes after every attached view has received the call, so the strategy can drop
    // or keep the command based on it having been shown.
    viewCommands.afterApply(setDepStationCommand);
  }

  public class SetDepStationCommand extends ViewCommand<SchedulerView> {

    public final String depStation;

    SetDepStationCommand(String depStation) {
      // The tag string is what AddToEndSingleStrategy matches on. Any earlier queued command with
      // the same tag is removed and this one is appended, so replay gives only the latest station.
      // Reusing a tag in another command class would make the two evict each other.
      super("setDepStation", AddToEndSingleStrategy.class);
      this.depStation = depStation;
    }

    @Override
    public void apply(SchedulerView view) {
      // Called on replay with the value captured when the command was created, not a current one.
      view.setDepStation(depStation);
    }
  }

  @Override
  public void setDestStation(String destStation) {
    SetDestStationCommand setDestStationCommand = new SetDestStationCommand(destStation);
    viewCommands.beforeApply(setDestStationCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setDestStation(destStation); }

    viewCommands.afterApply(setDestStationCommand);
  }

  public class SetDestStationCommand extends ViewCommand<SchedulerView> {

    public final String destStation;

    SetDestStationCommand(String destStation) {
      super("setDestStation", AddToEndSingleStrategy.class);
      this.destStation = destStation;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setDestStation(destStation);
    }
  }

  @Override
  public void showScheduleList() {
    // Show and hide use different tags, so both can sit in the queue. Because each call moves its
    // command to the end, replay finishes with whichever was called last. For example, show then
    // hide replays show first, then hide.
    ShowScheduleListCommand showScheduleListCommand = new ShowScheduleListCommand();
    viewCommands.beforeApply(showScheduleListCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showScheduleList(); }

    viewCommands.afterApply(showScheduleListCommand);
  }

  public class ShowScheduleListCommand extends ViewCommand<SchedulerView> {

    ShowScheduleListCommand() {
      // Each command has its own tag. Giving this and the hide command the same tag would keep
      // only one of the pair, so the replayed list state would still follow the last call.
      super("showScheduleList", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.showScheduleList();
    }
  }

  @Override
  public void hideScheduleList() {
    HideScheduleListCommand hideScheduleListCommand = new HideScheduleListCommand();
    viewCommands.beforeApply(hideScheduleListCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.hideScheduleList(); }

    viewCommands.afterApply(hideScheduleListCommand);
  }

  public class HideScheduleListCommand extends ViewCommand<SchedulerView> {

    HideScheduleListCommand() {
      super("hideScheduleList", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.hideScheduleList();
    }
  }

  @Override
  public void setSelectStationTitleVisibility(boolean visible) {
    SetSelectStationTitleVisibilityCommand setSelectStationTitleVisibilityCommand = new SetSelectStationTitleVisibilityCommand(visible);
    viewCommands.beforeApply(setSelectStationTitleVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setSelectStationTitleVisibility(visible); }

    viewCommands.afterApply(setSelectStationTitleVisibilityCommand);
  }

  public class SetSelectStationTitleVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetSelectStationTitleVisibilityCommand(boolean visible) {
      super("setSelectStationTitleVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setSelectStationTitleVisibility(visible);
    }
  }

  @Override
  public void setPinnedLayoutVisible(boolean visible) {
    SetPinnedLayoutVisibleCommand setPinnedLayoutVisibleCommand = new SetPinnedLayoutVisibleCommand(visible);
    viewCommands.beforeApply(setPinnedLayoutVisibleCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setPinnedLayoutVisible(visible); }

    viewCommands.afterApply(setPinnedLayoutVisibleCommand);
  }

  public class SetPinnedLayoutVisibleCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetPinnedLayoutVisibleCommand(boolean visible) {
      super("setPinnedLayoutVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setPinnedLayoutVisible(visible);
    }
  }

  @Override
  public void setHeaderData(HeaderData headerData) {
    SetHeaderDataCommand setHeaderDataCommand = new SetHeaderDataCommand(headerData);
    viewCommands.beforeApply(setHeaderDataCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setHeaderData(headerData); }

    viewCommands.afterApply(setHeaderDataCommand);
  }

  public class SetHeaderDataCommand extends ViewCommand<SchedulerView> {

    public final HeaderData headerData;

    SetHeaderDataCommand(HeaderData headerData) {
      super("setHeaderData", AddToEndSingleStrategy.class);
      this.headerData = headerData;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setHeaderData(headerData);
    }
  }

  @Override
  public void showDatePicker(e_2 date) {
    // The date object is stored as passed. Replay hands the same object to a newly attached view.
    ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(date);
    viewCommands.beforeApply(showDatePickerCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showDatePicker(date); }

    viewCommands.afterApply(showDatePickerCommand);
  }

  public class ShowDatePickerCommand extends ViewCommand<SchedulerView> {

    public final e_2 date;

    ShowDatePickerCommand(e_2 date) {
      super("showDatePicker", AddToEndSingleStrategy.class);
      this.date = date;
    }

    @Override
    public void apply(SchedulerView view) {
      view.showDatePicker(date);
    }
  }

  @Override
  public void setSelectedTab(DateTab dateTab) {
    SetSelectedTabCommand setSelectedTabCommand = new SetSelectedTabCommand(dateTab);
    viewCommands.beforeApply(setSelectedTabCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setSelectedTab(dateTab); }

    viewCommands.afterApply(setSelectedTabCommand);
  }

  public class SetSelectedTabCommand extends ViewCommand<SchedulerView> {

    public final DateTab dateTab;

    SetSelectedTabCommand(DateTab dateTab) {
      super("setSelectedTab", AddToEndSingleStrategy.class);
      this.dateTab = dateTab;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setSelectedTab(dateTab);
    }
  }

  @Override
  public void hideDatePicker() {
    // Has its own tag, separate from showDatePicker. Replay order decides whether the picker ends
    // open or closed.
    HideDatePickerCommand hideDatePickerCommand = new HideDatePickerCommand();
    viewCommands.beforeApply(hideDatePickerCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.hideDatePicker(); }

    viewCommands.afterApply(hideDatePickerCommand);
  }

  public class HideDatePickerCommand extends ViewCommand<SchedulerView> {

    HideDatePickerCommand() {
      super("hideDatePicker", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.hideDatePicker();
    }
  }

  @Override
  public void setPickerSelectedTabTitle(String dateTabTitle) {
    SetPickerSelectedTabTitleCommand setPickerSelectedTabTitleCommand = new SetPickerSelectedTabTitleCommand(dateTabTitle);
    viewCommands.beforeApply(setPickerSelectedTabTitleCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setPickerSelectedTabTitle(dateTabTitle); }

    viewCommands.afterApply(setPickerSelectedTabTitleCommand);
  }

  public class SetPickerSelectedTabTitleCommand extends ViewCommand<SchedulerView> {

    public final String dateTabTitle;

    SetPickerSelectedTabTitleCommand(String dateTabTitle) {
      super("setPickerSelectedTabTitle", AddToEndSingleStrategy.class);
      this.dateTabTitle = dateTabTitle;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setPickerSelectedTabTitle(dateTabTitle);
    }
  }

  @Override
  public void setPickerDefaultTitle() {
    // Its tag differs from setPickerSelectedTabTitle's, so both titles may be replayed. The one
    // set last is applied last.
    SetPickerDefaultTitleCommand setPickerDefaultTitleCommand = new SetPickerDefaultTitleCommand();
    viewCommands.beforeApply(setPickerDefaultTitleCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setPickerDefaultTitle(); }

    viewCommands.afterApply(setPickerDefaultTitleCommand);
  }

  public class SetPickerDefaultTitleCommand extends ViewCommand<SchedulerView> {

    SetPickerDefaultTitleCommand() {
      super("setPickerDefaultTitle", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.setPickerDefaultTitle();
    }
  }

  @Override
  public void showFilter() {
    // showFilter, hideFilter and setFilterVisibility each have separate tags. Replay applies all
    // of them that are queued, in the order they were last called.
    ShowFilterCommand showFilterCommand = new ShowFilterCommand();
    viewCommands.beforeApply(showFilterCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showFilter(); }

    viewCommands.afterApply(showFilterCommand);
  }

  public class ShowFilterCommand extends ViewCommand<SchedulerView> {

    ShowFilterCommand() {
      super("showFilter", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.showFilter();
    }
  }

  @Override
  public void hideFilter() {
    HideFilterCommand hideFilterCommand = new HideFilterCommand();
    viewCommands.beforeApply(hideFilterCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.hideFilter(); }

    viewCommands.afterApply(hideFilterCommand);
  }

  public class HideFilterCommand extends ViewCommand<SchedulerView> {

    HideFilterCommand() {
      super("hideFilter", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.hideFilter();
    }
  }

  @Override
  public void showSchedulers(List<TravelModel> travels, int i, e_2 selectedDate, boolean isFiltered, boolean scrollUp) {
    // The list is stored as a reference, not copied here. If the caller later changes the list,
    // replay shows the changed contents.
    ShowSchedulersCommand showSchedulersCommand = new ShowSchedulersCommand(travels, i, selectedDate, isFiltered, scrollUp);
    viewCommands.beforeApply(showSchedulersCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showSchedulers(travels, i, selectedDate, isFiltered, scrollUp); }

    viewCommands.afterApply(showSchedulersCommand);
  }

  public class ShowSchedulersCommand extends ViewCommand<SchedulerView> {

    public final List<TravelModel> travels;

    public final int i;

    public final e_2 selectedDate;

    public final boolean isFiltered;

    public final boolean scrollUp;

    ShowSchedulersCommand(List<TravelModel> travels, int i, e_2 selectedDate, boolean isFiltered, boolean scrollUp) {
      // Only the most recent showSchedulers call is kept. Every argument, including scrollUp, is
      // replayed from that call.
      super("showSchedulers", AddToEndSingleStrategy.class);
      this.travels = travels;
      this.i = i;
      this.selectedDate = selectedDate;
      this.isFiltered = isFiltered;
      this.scrollUp = scrollUp;
    }

    @Override
    public void apply(SchedulerView view) {
      // On replay, scrollUp and the other flags are those of the last call, not a fresh value.
      view.showSchedulers(travels, i, selectedDate, isFiltered, scrollUp);
    }
  }

  @Override
  public void showLoading(boolean loading) {
    // With AddToEndSingleStrategy only the last flag survives. For example, calls with true and
    // then false leave just false for replay, so a view attaching later never sees a stale loading
    // state.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showLoading(loading); }

    viewCommands.afterApply(showLoadingCommand);
  }

  public class ShowLoadingCommand extends ViewCommand<SchedulerView> {

    public final boolean loading;

    ShowLoadingCommand(boolean loading) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(SchedulerView view) {
      view.showLoading(loading);
    }
  }

  @Override
  public void showNotSelectedTrainMessage() {
    ShowNotSelectedTrainMessageCommand showNotSelectedTrainMessageCommand = new ShowNotSelectedTrainMessageCommand();
    // Queued like the other commands. A view attaching later gets this message shown again on
    // replay.
    viewCommands.beforeApply(showNotSelectedTrainMessageCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showNotSelectedTrainMessage(); }

    viewCommands.afterApply(showNotSelectedTrainMessageCommand);
  }

  public class ShowNotSelectedTrainMessageCommand extends ViewCommand<SchedulerView> {

    ShowNotSelectedTrainMessageCommand() {
      super("showNotSelectedTrainMessage", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.showNotSelectedTrainMessage();
    }
  }

  @Override
  public void setFavBtnVisible(boolean visible) {
    SetFavBtnVisibleCommand setFavBtnVisibleCommand = new SetFavBtnVisibleCommand(visible);
    viewCommands.beforeApply(setFavBtnVisibleCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setFavBtnVisible(visible); }

    viewCommands.afterApply(setFavBtnVisibleCommand);
  }

  public class SetFavBtnVisibleCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetFavBtnVisibleCommand(boolean visible) {
      super("setFavBtnVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setFavBtnVisible(visible);
    }
  }

  @Override
  public void setFavBtnChecked(boolean starSelected) {
    // Only the latest checked state is kept for replay, separate from the visibility command's
    // tag.
    SetFavBtnCheckedCommand setFavBtnCheckedCommand = new SetFavBtnCheckedCommand(starSelected);
    viewCommands.beforeApply(setFavBtnCheckedCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setFavBtnChecked(starSelected); }

    viewCommands.afterApply(setFavBtnCheckedCommand);
  }

  public class SetFavBtnCheckedCommand extends ViewCommand<SchedulerView> {

    public final boolean starSelected;

    SetFavBtnCheckedCommand(boolean starSelected) {
      super("setFavBtnChecked", AddToEndSingleStrategy.class);
      this.starSelected = starSelected;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setFavBtnChecked(starSelected);
    }
  }

  @Override
  public void showMsg(int messageRes) {
    // The message resource id is passed through as given. No check is done here.
    ShowMsgCommand showMsgCommand = new ShowMsgCommand(messageRes);
    viewCommands.beforeApply(showMsgCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.showMsg(messageRes); }

    viewCommands.afterApply(showMsgCommand);
  }

  public class ShowMsgCommand extends ViewCommand<SchedulerView> {

    public final int messageRes;

    ShowMsgCommand(int messageRes) {
      // SkipStrategy never keeps the command. If no view is attached the message is dropped, and
      // views attaching later never see it. Using AddToEndSingleStrategy here would show the
      // message again on every reattach.
      super("showMsg", SkipStrategy.class);
      this.messageId = messageRes;
    }

    @Override
    public void apply(SchedulerView view) {
      view.showMsg(messageRes);
    }
  }

  @Override
  public void setDestStationNFCVisibility(boolean visible) {
    // The dep and dest NFC visibility commands have distinct tags, so each field keeps its own
    // latest value.
    SetDestStationNFCVisibilityCommand setDestStationNFCVisibilityCommand = new SetDestStationNFCVisibilityCommand(visible);
    viewCommands.beforeApply(setDestStationNFCVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setDestStationNFCVisibility(visible); }

    viewCommands.afterApply(setDestStationNFCVisibilityCommand);
  }

  public class SetDestStationNFCVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetDestStationNFCVisibilityCommand(boolean visible) {
      super("setDestStationNFCVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setDestStationNFCVisibility(visible);
    }
  }

  @Override
  public void setDepStationNFCVisibility(boolean visible) {
    SetDepStationNFCVisibilityCommand setDepStationNFCVisibilityCommand = new SetDepStationNFCVisibilityCommand(visible);
    viewCommands.beforeApply(setDepStationNFCVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setDepStationNFCVisibility(visible); }

    viewCommands.afterApply(setDepStationNFCVisibilityCommand);
  }

  public class SetDepStationNFCVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetDepStationNFCVisibilityCommand(boolean visible) {
      super("setDepStationNFCVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setDepStationNFCVisibility(visible);
    }
  }

  @Override
  public void setDepStationClearVisibility(boolean visible) {
    // The clear-button visibility for each station is replayed independently of the station text
    // command.
    SetDepStationClearVisibilityCommand setDepStationClearVisibilityCommand = new SetDepStationClearVisibilityCommand(visible);
    viewCommands.beforeApply(setDepStationClearVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setDepStationClearVisibility(visible); }

    viewCommands.afterApply(setDepStationClearVisibilityCommand);
  }

  public class SetDepStationClearVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetDepStationClearVisibilityCommand(boolean visible) {
      super("setDepStationClearVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setDepStationClearVisibility(visible);
    }
  }

  @Override
  public void setDestStationClearVisibility(boolean visible) {
    SetDestStationClearVisibilityCommand setDestStationClearVisibilityCommand = new SetDestStationClearVisibilityCommand(visible);
    viewCommands.beforeApply(setDestStationClearVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setDestStationClearVisibility(visible); }

    viewCommands.afterApply(setDestStationClearVisibilityCommand);
  }

  public class SetDestStationClearVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetDestStationClearVisibilityCommand(boolean visible) {
      super("setDestStationClearVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setDestStationClearVisibility(visible);
    }
  }

  @Override
  public void hideRailwayStation() {
    // hideRailwayStation and setRailwayStationTitle use different tags. If both are queued, replay
    // applies them in the order they were last called.
    HideRailwayStationCommand hideRailwayStationCommand = new HideRailwayStationCommand();
    viewCommands.beforeApply(hideRailwayStationCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.hideRailwayStation(); }

    viewCommands.afterApply(hideRailwayStationCommand);
  }

  public class HideRailwayStationCommand extends ViewCommand<SchedulerView> {

    HideRailwayStationCommand() {
      super("hideRailwayStation", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SchedulerView view) {
      view.hideRailwayStation();
    }
  }

  @Override
  public void setRailwayStationTitle(String stationName) {
    SetRailwayStationTitleCommand setRailwayStationTitleCommand = new SetRailwayStationTitleCommand(stationName);
    viewCommands.beforeApply(setRailwayStationTitleCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setRailwayStationTitle(stationName); }

    viewCommands.afterApply(setRailwayStationTitleCommand);
  }

  public class SetRailwayStationTitleCommand extends ViewCommand<SchedulerView> {

    public final String stationName;

    SetRailwayStationTitleCommand(String stationName) {
      super("setRailwayStationTitle", AddToEndSingleStrategy.class);
      this.stationName = stationName;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setRailwayStationTitle(stationName);
    }
  }

  @Override
  public void setFilters(List<TrainCategoryViewModel> categories) {
    // The categories list is stored by reference, the same as the travels list.
    SetFiltersCommand setFiltersCommand = new SetFiltersCommand(categories);
    viewCommands.beforeApply(setFiltersCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setFilters(categories); }

    viewCommands.afterApply(setFiltersCommand);
  }

  public class SetFiltersCommand extends ViewCommand<SchedulerView> {

    public final List<TrainCategoryViewModel> categories;

    SetFiltersCommand(List<TrainCategoryViewModel> categories) {
      super("setFilters", AddToEndSingleStrategy.class);
      // Only the last filter list set is replayed. Earlier lists are removed from the queue.
      this.categories = categories;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setFilters(categories);
    }
  }

  @Override
  public void setFilterVisibility(boolean visible) {
    SetFilterVisibilityCommand setFilterVisibilityCommand = new SetFilterVisibilityCommand(visible);
    viewCommands.beforeApply(setFilterVisibilityCommand);

    if (hasNotView()) return;

    for(final SchedulerView view : views) { view.setFilterVisibility(visible); }

    viewCommands.afterApply(setFilterVisibilityCommand);
  }

  public class SetFilterVisibilityCommand extends ViewCommand<SchedulerView> {

    public final boolean visible;

    SetFilterVisibilityCommand(boolean visible) {
      super("setFilterVisibility", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(SchedulerView view) {
      view.setFilterVisibility(visible);
    }
  }
}
