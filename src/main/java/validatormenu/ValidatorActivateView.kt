/*
 * MVI view of the validator activation menu; its state holds nothing.
 */
package validatormenu

import mvi.MviView

interface ValidatorActivateView : MviView<DrabeViaResultPlaceholder>
