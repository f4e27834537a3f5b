/*
 * Declares an empty MviViewState type, used as DrabeViaResultComponentFactory's state type.
 */
package paymentresult.di

import mvi.MviViewState

class DrabeViaResultComponent: MviViewState
