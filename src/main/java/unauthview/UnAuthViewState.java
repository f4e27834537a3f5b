package unauthview;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * <p>View State of a screen whose view has no commands: nothing is recorded or replayed.
 */
public class UnAuthViewState extends MvpViewState<MvpView> implements MvpView {
}
