package spay.sdk.data.dto.response

/** A gateway answer's body that maps to its domain model. */
interface DataDtoInterface<V> {
    fun toModel(): V
}
