/*
 * Result that carries data, overriding the base property with a required value.
 */
package app.push

data class Success<T>(override val data: T) : Result<T>(data)
