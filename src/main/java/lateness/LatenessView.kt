package lateness

import mvi.MviView

/**
 * Binds the lateness screen to State. It adds nothing beyond MviView.
 */
interface LatenessView : MviView<State>
