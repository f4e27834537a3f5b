/*
 * Moxy view state over Object that adds no commands of its own and implements BaseMvpView.
 */
package mvp.empty;

import app.ui.base.BaseMvpView;

import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<Object> implements BaseMvpView {

}
