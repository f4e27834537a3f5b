/*
 * Queues the calls made on CarTypesStateView and forwards them to attached views. Each method
 * builds a matching command, registers it with the command queue, passes the call to every
 * attached view and then marks the command applied. Only render uses AddToEndSingleStrategy, so
 * the latest State is kept and replayed to views that attach later. Opening a file, showing a
 * cached file and the retry prompt use SkipStrategy and reach only the views attached at the time.
 */
package express.cartypes.state;

import android.net.Uri;
import java.io.File;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Состояние {@link CarTypesStateView}: сохраняет команды и применяет их к подключённым представлениям.
 * */
public class PdfViewState extends MvpViewState<CarTypesStateView> implements CarTypesStateView {
    @Override
    public void openFile(String workFile, Uri fileUri) {
        SaveToDeviceCommand command = new SaveToDeviceCommand(workFile,fileUri);
        // The command is registered before the view check, so its strategy handles it even when no
        // view is attached; because it uses SkipStrategy, a file-open request made at that point
        // is dropped.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarTypesStateView view : views) {
            view.openFile(workFile,fileUri);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void render(State s) {
        // For example, render(A) followed by render(B) leaves only the command for B queued, so a
        // view that attaches afterwards renders only B.
        StateChangedCommand command = new StateChangedCommand(s);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarTypesStateView view : views) {
            view.render(s);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        // A retry prompt issued while no view is attached is not kept, so a newly attached view
        // will not see it.
        UnexpectedFileErrorCommand command = new UnexpectedFileErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarTypesStateView view : views) {
            view.showRetry();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCachedFile(File workFile) {
        // Showing a cached file is one-shot and is not replayed when a view reattaches.
        ViewPdfCommand command = new ViewPdfCommand(workFile);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarTypesStateView view : views) {
            view.showCachedFile(workFile);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Просмотр PDF-файла.
     */
    public class ViewPdfCommand extends ViewCommand<CarTypesStateView> {

        public final File file;

        ViewPdfCommand(File file) {
            super("viewPdf", SkipStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(CarTypesStateView view) {
            view.showCachedFile(file);
        }
    }

    /**
     * Показать непредвиденную ошибку файла.
     * */
    public class UnexpectedFileErrorCommand extends ViewCommand<CarTypesStateView> {

        UnexpectedFileErrorCommand() {
            super("unexpectedFileError", SkipStrategy.class);
        }

        @Override
        public void apply(CarTypesStateView view) {
            view.showRetry();
        }
    }

    /**
     * Сохранение файла на устройство.
     */
    public class SaveToDeviceCommand extends ViewCommand<CarTypesStateView> {

        public final String fileName;
        public final Uri uri;

        SaveToDeviceCommand(String fileName, Uri uri) {
            super("saveToDevice", SkipStrategy.class);
            this.fileName = fileName;
            this.uri = uri;
        }

        @Override
        public void apply(CarTypesStateView view) {
            view.openFile(fileName,uri);
        }
    }

    public class StateChangedCommand extends ViewCommand<CarTypesStateView> {

        public final State s;

        StateChangedCommand(State s) {
            super("render", AddToEndSingleStrategy.class);
            this.s = s;
        }

        @Override
        public void apply(CarTypesStateView view) {
            view.render(s);
        }
    }
}
