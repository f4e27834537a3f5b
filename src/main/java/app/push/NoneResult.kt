/*
 * Result with no data that prints as "None"; being Result<Nothing>, it fits any Result<T>.
 */
package app.push

object NoneResult : Result<Nothing>() {
    override fun toString(): String = "None"
}
