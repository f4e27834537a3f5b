/*
 * Declares one hook, consumeBackPress, whose Boolean result implementers supply.
 */
package app.ui.base

interface BackPressHandler {
    fun consumeBackPress(): Boolean
}
