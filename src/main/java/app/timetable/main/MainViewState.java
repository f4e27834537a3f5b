/*
 * Queues and forwards the main screen's drawer view calls in the Moxy view-state pattern. Every
 * DrawerView method creates its own command class holding its arguments, hands it to the command
 * queue, calls the same method on all attached views, and then reports completion to the queue.
 * Most commands use AddToEndSingleStrategy, so the latest one of each class is kept and replayed
 * to a view that attaches later. The login prompt, settings and share-message calls use
 * SkipStrategy and are delivered only to views attached at the time.
 */
package app.timetable.main;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MainViewState extends MvpViewState<DrawerView>
        implements DrawerView {

    @Override
    public void showSelectedItem(DrawerItem item) {
        // The command is queued before the view check, so a selection made while no view is
        // attached is still restored when one attaches.
        SelectDrawerItemCommand command = new SelectDrawerItemCommand(item);
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply; the command already sits in the queue and reaches
        // the next view through apply.
        if (hasNotView()) {
            return;
        }

        // Each attached view is called directly with the live arguments; the queued command is
        // used only for replay.
        for (DrawerView view : views) {
            view.showSelectedItem(item);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because AddToEndSingleStrategy drops an earlier queued command of the same class, selecting
     * item A and then item B leaves only B to replay.
     */
    public class SelectDrawerItemCommand extends ViewCommand<DrawerView> {
        public final DrawerItem item;

        SelectDrawerItemCommand(DrawerItem item) {
            // The first constructor argument is the command's tag and the second the queueing
            // strategy class; under this strategy only the command's class decides replacement.
            super("selectDrawerItem", AddToEndSingleStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(DrawerView view) {
            view.showSelectedItem(item);
        }
    }

    @Override
    public void setHamburgerVisible(boolean enabled) {
        // The boolean is captured at call time; toggling true then false leaves only the false
        // command queued.
        SetEnableDrawerMenuButtonCommand command = new SetEnableDrawerMenuButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.setHamburgerVisible(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class SetEnableDrawerMenuButtonCommand extends ViewCommand<DrawerView> {
        public final boolean enabled;

        SetEnableDrawerMenuButtonCommand(boolean enabled) {
            super("setEnableDrawerMenuButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DrawerView view) {
            view.setHamburgerVisible(enabled);
        }
    }

    @Override
    public void showLoginPrompt() {
        // The command for showLoginPrompt uses SkipStrategy, so it never enters the queue; with no
        // view attached the prompt is dropped rather than shown on the next attach.
        NavigateToPlayMarketCommand command = new NavigateToPlayMarketCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showLoginPrompt();
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToPlayMarketCommand extends ViewCommand<DrawerView> {
        NavigateToPlayMarketCommand() {
            super("navigateToPlayMarket", SkipStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showLoginPrompt();
        }
    }

    @Override
    public void hideDrawer() {
        // Argument-free commands under AddToEndSingleStrategy still matter for replay: repeated
        // hideDrawer calls collapse into one queued command, which an attaching view receives
        // once.
        DismissReportingDialogCommand command = new DismissReportingDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.hideDrawer();
        }

        viewCommands.afterApply(command);
    }

    public class DismissReportingDialogCommand extends ViewCommand<DrawerView> {
        DismissReportingDialogCommand() {
            super("dismissReportingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.hideDrawer();
        }
    }

    @Override
    public void showHome() {
        // showHome has its own command class, so it is queued separately from the showSchedule and
        // showFavorites commands; all of them can sit in the queue at once, replayed in the order
        // of their latest calls.
        ShowRatingAlertCommand command = new ShowRatingAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showHome();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRatingAlertCommand extends ViewCommand<DrawerView> {
        ShowRatingAlertCommand() {
            super("showRatingAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showHome();
        }
    }

    @Override
    public void showNotice(String text,
                           boolean isVisible) {
        // Text and visibility are stored together, so a replay restores both; a later call with
        // isVisible false replaces an earlier visible notice in the queue.
        ShowAnnouncementCommand command = new ShowAnnouncementCommand(
                text,
                isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showNotice(
                    text,
                    isVisible);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAnnouncementCommand extends ViewCommand<DrawerView> {
        public final String text;
        public final boolean isVisible;

        ShowAnnouncementCommand(String text,
                                boolean isVisible) {
            super("showAnnouncement", AddToEndSingleStrategy.class);
            this.text = text;
            this.isVisible = isVisible;
        }

        /**
         * Replay repeats showNotice with the stored text and flag on a view that attaches after
         * the original call.
         */
        @Override
        public void apply(DrawerView view) {
            view.showNotice(
                    text,
                    isVisible);
        }
    }

    @Override
    public void showItems(List<? extends DrawerItem> items,
                          String version) {
        // The list is stored by reference, not copied, so a replayed command shows whatever the
        // list holds at replay time if the caller changed it.
        UpdateDrawerItemsCommand command = new UpdateDrawerItemsCommand(
                items,
                version);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showItems(
                    items,
                    version);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateDrawerItemsCommand extends ViewCommand<DrawerView> {
        public final List<? extends DrawerItem> items;
        /**
         * The title field carries the version argument passed to showItems, and apply hands it
         * back as the second argument.
         */
        public final String title;

        UpdateDrawerItemsCommand(List<? extends DrawerItem> items,
                                 String title) {
            super("updateDrawerItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.title = title;
        }

        @Override
        public void apply(DrawerView view) {
            view.showItems(
                    items,
                    title);
        }
    }

    @Override
    public void setProgressVisible(boolean enabled) {
        // The progress flag follows the same replace-on-repeat rule, so a true-then-false sequence
        // restores only false.
        SetEnableDrawerCommand command = new SetEnableDrawerCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.setProgressVisible(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class SetEnableDrawerCommand extends ViewCommand<DrawerView> {
        public final boolean enabled;

        SetEnableDrawerCommand(boolean enabled) {
            super("setEnableDrawer", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DrawerView view) {
            view.setProgressVisible(enabled);
        }
    }

    @Override
    public void showAbout() {
        // showAbout is kept for replay under AddToEndSingleStrategy; calling it twice keeps a
        // single queued command.
        ShowReportingAlertCommand command = new ShowReportingAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showAbout();
        }

        viewCommands.afterApply(command);
    }

    public class ShowReportingAlertCommand extends ViewCommand<DrawerView> {
        ShowReportingAlertCommand() {
            super("showReportingAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showAbout();
        }
    }

    @Override
    public void showSettings() {
        // CheckUpdateCommand uses SkipStrategy: showSettings reaches only views attached now and
        // is not replayed later.
        CheckUpdateCommand command = new CheckUpdateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showSettings();
        }

        viewCommands.afterApply(command);
    }

    public class CheckUpdateCommand extends ViewCommand<DrawerView> {
        CheckUpdateCommand() {
            super("checkUpdate", SkipStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showSettings();
        }
    }

    @Override
    public void showBuyTicket() {
        // showBuyTicket is queued under AddToEndSingleStrategy, so a view attaching later still
        // receives it once through apply.
        CloseDrawersCommand command = new CloseDrawersCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showBuyTicket();
        }

        viewCommands.afterApply(command);
    }

    public class CloseDrawersCommand extends ViewCommand<DrawerView> {
        CloseDrawersCommand() {
            super("closeDrawers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showBuyTicket();
        }
    }

    @Override
    public void showFavorites() {
        // showFavorites also has a distinct command class, so it does not replace a queued
        // showSchedule or showHome command.
        HideAnnouncementCommand command = new HideAnnouncementCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showFavorites();
        }

        viewCommands.afterApply(command);
    }

    public class HideAnnouncementCommand extends ViewCommand<DrawerView> {
        HideAnnouncementCommand() {
            super("hideAnnouncement", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showFavorites();
        }
    }

    @Override
    public void showSchedule() {
        DismissRatingDialogCommand command = new DismissRatingDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showSchedule();
        }

        viewCommands.afterApply(command);
    }

    public class DismissRatingDialogCommand extends ViewCommand<DrawerView> {
        DismissRatingDialogCommand() {
            super("dismissRatingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DrawerView view) {
            view.showSchedule();
        }
    }

    @Override
    public void shareMessage(String address,
                             String subject,
                             String body,
                             String cc,
                             String bcc,
                             String title,
                             ArrayList<Uri> attachments) {
        // All seven message parts are packed into one command; under SkipStrategy it goes only to
        // currently attached views and is not kept, so a message requested with no view attached
        // is lost.
        OpenSupportEmailCommand command = new OpenSupportEmailCommand(
                address,
                subject,
                body,
                cc,
                bcc,
                title,
                attachments);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.shareMessage(
                    address,
                    subject,
                    body,
                    cc,
                    bcc,
                    title,
                    attachments);
        }

        viewCommands.afterApply(command);
    }

    public class OpenSupportEmailCommand extends ViewCommand<DrawerView> {
        public final String address;
        public final String subject;
        public final String body;
        public final String cc;
        public final String bcc;
        public final String title;
        /**
         * The attachments list is held by reference, exactly as passed.
         */
        public final ArrayList<Uri> attachments;

        OpenSupportEmailCommand(String address,
                                String subject,
                                String body,
                                String cc,
                                String bcc,
                                String title,
                                ArrayList<Uri> attachments) {
            super("openSupportEmail", SkipStrategy.class);
            this.address = address;
            this.subject = subject;
            this.body = body;
            this.cc = cc;
            this.bcc = bcc;
            this.title = title;
            this.attachments = attachments;
        }

        @Override
        public void apply(DrawerView view) {
            view.shareMessage(
                    address,
                    subject,
                    body,
                    cc,
                    bcc,
                    title,
                    attachments);
        }
    }

    @Override
    public void showVersion(String link) {
        // The link is kept in the url field and replayed to a later view, since this command uses
        // AddToEndSingleStrategy; a newer link replaces an older queued one.
        NavigateToBrowserCommand command = new NavigateToBrowserCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DrawerView view : views) {
            view.showVersion(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToBrowserCommand extends ViewCommand<DrawerView> {
        public final String url;

        NavigateToBrowserCommand(String url) {
            super("navigateToBrowser", AddToEndSingleStrategy.class);
            this.url = url;
        }

        /**
         * Replay passes the stored url back as the link argument of showVersion.
         */
        @Override
        public void apply(DrawerView view) {
            view.showVersion(url);
        }
    }
}
