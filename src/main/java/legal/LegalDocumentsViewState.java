package legal;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * <p>View State of a screen whose view has no commands: nothing is recorded or replayed.
 */
public class LegalDocumentsViewState extends MvpViewState<MvpView> implements MvpView {
}
