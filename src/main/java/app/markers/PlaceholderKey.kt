/*
 * An MviView contract whose view state is the data-free Placeholder.
 */
package app.markers

import mvi.MviView

interface PlaceholderKey : MviView<Placeholder>
