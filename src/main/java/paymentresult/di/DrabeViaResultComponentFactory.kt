package paymentresult.di

import mvi.MviView

/**
 * Binds MviView to DrabeViaResultComponent as its state type and declares nothing else.
 */
interface DrabeViaResultComponentFactory: MviView<DrabeViaResultComponent>
