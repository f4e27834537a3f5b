/*
 * Holds a validation outcome; failures keep a string resource id and format arguments.
 */
package app.share

/**
 * Result returned from validation.
 */
class ValidationResult private constructor(
    val valid: Boolean,
    val errorStringId: Int,
    private val arguments: List<Any>
) {
    companion object {
        fun error(resId: Int, vararg arguments: Any) =
            ValidationResult(false, resId, listOf(listOf(*arguments)))

        /**
         * Success uses resource id 0 and no arguments.
         */
        fun success() = ValidationResult(true, 0, emptyList())
    }
}
