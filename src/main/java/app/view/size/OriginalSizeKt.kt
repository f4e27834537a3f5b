/*
 * Reports whether a size equals ORIGINAL, where both sides are Undefined.
 */
package app.view.size

fun Size.isOriginal(): Boolean {
    return this == Size.ORIGINAL
}
