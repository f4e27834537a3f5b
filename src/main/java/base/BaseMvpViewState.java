package base;

import app.ui.base.BaseMvpView;
import moxy.viewstate.MvpViewState;

/** View state of screens whose view declares no commands of its own (BaseMvpView). */
public class BaseMvpViewState extends MvpViewState<BaseMvpView> implements BaseMvpView {
}
