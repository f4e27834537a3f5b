package lateness

import mvi.MviView

/**
 * Binds the lateness screen to LatenessState. It adds nothing beyond MviView.
 */
interface LatenessView : MviView<LatenessState>
