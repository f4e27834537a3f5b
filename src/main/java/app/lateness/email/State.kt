/*
 * View state for lateness email that holds only a loading flag.
 */
package app.lateness.email

import mvi.MviViewState

data class LatenessEmailState(val loading: Boolean) : MviViewState
