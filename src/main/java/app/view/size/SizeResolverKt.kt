/*
 * Wraps a known Size in a resolver that always returns it.
 */
package app.view.size

fun resolve(size: Size): SizeResolver = FixedSizeResolver(size)
