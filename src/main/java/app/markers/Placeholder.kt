package app.markers

import app.mvi.MviViewState

/**
 * Empty view state without data.
 */
class Placeholder : MviViewState
