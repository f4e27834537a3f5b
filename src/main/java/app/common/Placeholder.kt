/*
 * An empty MVI view state that carries no data.
 */
package app.common

import mvi.MviViewState

class Placeholder : MviViewState
