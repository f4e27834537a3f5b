package app.markers

import mvi.MviViewState

/**
 * Empty view state without data.
 */
class Placeholder : MviViewState
