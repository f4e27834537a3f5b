/*
 * A memberless singleton, usable as one shared value.
 */
package app.util

object VoidValue
