// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.DataDtoInterface (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

/** A gateway answer's body that maps to its domain model. */
interface DataDtoInterface<V> {
    fun toModel(): V
}
