package profilemenuview;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * <p>View State of a screen whose view has no commands: nothing is recorded or replayed.
 */
public class ProfileMenuViewState extends MvpViewState<MvpView> implements MvpView {
}
