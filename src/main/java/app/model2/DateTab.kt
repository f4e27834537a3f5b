/*
 * Three date tab choices, each holding a private integer code.
 */
package app.model2

enum class DateTab(private val code: Int) { TODAY(0), TOMORROW(1), FOR_DATE(2) }
