package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.injection2.CashBackComponentHolder;
import bonuses.barcode.BonusesFragment;
import cashback3.LayoutIds;
import cashback3.ViewIds;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import javax.inject.Inject;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.CashBackFragmentPresenter;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import screens.AppScreen;
import webview.WebPageFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * <p>View State of CashBackView: records each call as a command and replays it on re-attached views.
 */
public class CashBackViewState extends MvpViewState<CashBackView> implements CashBackView {

	public class OnVisibilityChangedCommand extends ViewCommand<CashBackView> {

		public final boolean visible;

		OnVisibilityChangedCommand(boolean visible) {
			super("onVisibilityChanged", AddToEndSingleStrategy.class);

			this.visible = visible;
		}

		@Override
		public void apply(CashBackView mvpView) {
			mvpView.onVisibilityChanged(visible);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		OnVisibilityChangedCommand command = new OnVisibilityChangedCommand(visible);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (CashBackView view : views) {
			view.onVisibilityChanged(visible);
		}

		viewCommands.afterApply(command);
	}

}
