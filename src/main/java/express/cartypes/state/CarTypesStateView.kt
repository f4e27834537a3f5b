/*
 * This MVI view draws State and also takes one-off commands for a cached file, a retry prompt and
 * opening a file by Uri.
 */
package express.cartypes.state

import android.net.Uri
import mvi.MviView
import java.io.File
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CarTypesStateView : MviView<State> {
    @StateStrategyType(SkipStrategy::class)
    fun showCachedFile(file: File)

    @StateStrategyType(SkipStrategy::class)
    fun showRetry()

    @StateStrategyType(SkipStrategy::class)
    fun openFile(fileName: String, uri: Uri)
}
