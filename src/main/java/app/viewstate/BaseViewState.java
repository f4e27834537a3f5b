package app.viewstate;

import app.ui.base.BaseMvpView;

import moxy.viewstate.MvpViewState;

/**
 * Declares no commands of its own; it fixes the view type to BaseMvpView.
 */
public class BaseViewState extends MvpViewState<BaseMvpView> implements BaseMvpView {
}
