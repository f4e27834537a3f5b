/*
 * Moxy view state for ZenviVanPlaceView, adding no members beyond MvpViewState.
 */
package app.zenvivan;

import moxy.viewstate.MvpViewState;

public class ZenviVanPlaceViewState extends MvpViewState<ZenviVanPlaceView>
    implements ZenviVanPlaceView {
}
