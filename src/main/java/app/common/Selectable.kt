/*
 * An MVI view contract bound to Placeholder state, with no members of its own.
 */
package app.common

import mvi.MviView

interface Selectable: MviView<Placeholder>
