package app.talvovo;

import app.ui.base.BaseMvpView;

import moxy.viewstate.MvpViewState;

/**
 * Declares no commands of its own, so it records nothing extra for replay.
 */
public class TalvoVoConfirmViewState extends MvpViewState<BaseMvpView>
		implements BaseMvpView {
}
