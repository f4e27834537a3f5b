/*
 * Two singleton choices; the sealed interface makes `when` over them exhaustive.
 */
package app.common

sealed interface Options {
    object Default : Options
    object Alternate : Options
}
