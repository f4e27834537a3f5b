/*
 * Moshi model of a JSON response that holds a service return amount, nested class by class to
 * match the JSON objects, each with a generated adapter. Every property is a nullable var with a
 * default, so with Moshi codegen a key missing from the JSON keeps its default, while an explicit
 * JSON null sets null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The root wraps one ServiceReturnResponse, which defaults to an empty instance with zero amounts.
 */
@JsonClass(generateAdapter = true)
data class ReturnAmountResponse(
    var serviceReturnResponse: ServiceReturnResponse? = ServiceReturnResponse()
) {

    /**
     * Holds the overall amount as BigDecimal, the list of blanks, and separate agent and client
     * fee breakdowns.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceReturnResponse(
        var agentFeeCalculation: AgentFeeCalculation? = AgentFeeCalculation(),
        var amount: BigDecimal? = BigDecimal.ZERO,
        var blanks: List<Blank>? = emptyList(),
        var clientFeeCalculation: ClientFeeCalculation? = ClientFeeCalculation()
    ) {
        /**
         * Charge and profit are plain Ints here, not BigDecimal like the amount fields.
         */
        @JsonClass(generateAdapter = true)
        data class AgentFeeCalculation(
            var charge: Int? = 0,
            var profit: Int? = 0
        )

        /**
         * One entry of the blanks list, whose own BigDecimal amount sits alongside Int price
         * parts.
         */
        @JsonClass(generateAdapter = true)
        data class Blank(
            var additionalPrice: Int? = 0,
            var amount: BigDecimal? = BigDecimal.ZERO,
            var baseFare: Int? = 0,
            var fareInfo: FareInfo? = FareInfo(),
            var isMealOptionPossible: Boolean? = false,
            var number: String? = "",
            var orderItemBlankId: Int? = 0,
            var prepaidMealInfo: PrepaidMealInfo? = PrepaidMealInfo(),
            var servicePrice: Int? = 0,
            var tariffAdditionalInfo: Any? = Any(),
            var tariffInfo: TariffInfo? = TariffInfo(),
            var tariffType: Int? = 0,
            var vatRateValues: List<VatRateValue>? = emptyList()
        ) {
            /**
             * The fields typed Any? accept any JSON value, which Moshi reads as a map, list,
             * string, number, boolean or null.
             */
            @JsonClass(generateAdapter = true)
            data class FareInfo(
                var carrierPhone: String? = "",
                var carrierTin: String? = "",
                var components: Any? = Any(),
                var exchangeReservNumber: Any? = Any(),
                var operationType: String? = "",
                var passengerEmail: Any? = Any(),
                var passengerPhone: Any? = Any(),
                var paymentType: String? = "",
                var reservNumber: String? = "",
                var reservNumberForCancellation: Any? = Any()
            )

            @JsonClass(generateAdapter = true)
            data class PrepaidMealInfo(
                var description: String? = "",
                var mealName: String? = "",
                var mealOptionCode: String? = ""
            )

            @JsonClass(generateAdapter = true)
            data class TariffInfo(
                var displayName: String? = "",
                var tariffName: String? = "",
                var tariffType: Int? = 0
            )

            /**
             * Pairs a rate with a value, both as Int.
             */
            @JsonClass(generateAdapter = true)
            data class VatRateValue(
                var rate: Int? = 0,
                var value: Int? = 0
            )
        }

        /**
         * Has the same shape as AgentFeeCalculation but is a separate type.
         */
        @JsonClass(generateAdapter = true)
        data class ClientFeeCalculation(
            var charge: Int? = 0,
            var profit: Int? = 0
        )
    }
}
