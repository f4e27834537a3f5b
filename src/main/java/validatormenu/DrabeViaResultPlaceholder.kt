package validatormenu

import mvi.MviViewState

/** The validator activation menu has no state of its own to render. */
class DrabeViaResultPlaceholder : MviViewState
