package app.zenvivan

import app.ui.base.BaseMvpView

/**
 * View of the benefit helper place screen; the presenter sends it no commands.
 */
interface ZenviVanPlaceView : BaseMvpView
