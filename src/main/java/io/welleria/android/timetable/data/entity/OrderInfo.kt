/*
 * Describes the JSON shape of an order for Moshi. The top-level order holds its customers and
 * items, each item holds blanks and per-customer entries, and blanks hold fare, meal, tariff and
 * VAT details. Moshi-generated adapters fill these classes recursively from one document. A
 * missing key takes the constructor default, and an explicit JSON null becomes null, so callers
 * still need to null-check every field. All properties are var, and data-class equality and
 * hashing cover every property, so editing an instance kept in a hash set or used as a map key
 * breaks its lookup.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime

/**
 * Moshi has no built-in BigDecimal or LocalDateTime adapter, so the Moshi instance that parses
 * this type needs adapters for both registered. amount defaults to null here but to
 * BigDecimal.ZERO in blanks and item customers, so a missing order total reads as null rather than
 * zero. BigDecimal equality counts scale: an order with amount 10.0 and one with 10.00 compare
 * unequal as data classes.
 */
@JsonClass(generateAdapter = true)
data class OrderInfo(
    var amount: BigDecimal? = null,
    var blankToken: String? = "",
    var confirmed: String? = "",
    var contactEmails: List<String>? = emptyList(),
    var contactPhone: String? = "",
    var created: String? = "",
    var orderCustomers: List<OrderCustomer>? = emptyList(),
    var orderId: Long? = 0,
    var orderItems: List<OrderItem>? = emptyList(),
    var posSysName: String? = ""
) {
    /**
     * Birthday, names and document validity stay as raw strings and are never parsed. pfrExemption
     * defaults to null, while every other nested object field in this file defaults to an empty
     * instance. Its absence therefore means no exemption data rather than zeroed fields.
     */
    @JsonClass(generateAdapter = true)
    data class OrderCustomer(
        var birthday: String? = "",
        var citizenshipCode: String? = "",
        var documentNumber: String? = "",
        var documentType: String? = "",
        var documentValidTill: String? = "",
        var firstName: String? = "",
        var lastName: String? = "",
        var middleName: String? = "",
        var orderCustomerId: Int? = 0,
        var sex: String? = "",
        var pfrExemption: PfrExemption? = null
    ) {
        /**
         * Each field is nullable with a non-null default, so a key left out of the JSON reads as
         * the default, for example isAccompanying false. An explicit null stays null. Once a
         * default applies, code cannot tell an absent key from a real false or 0.
         */
        @JsonClass(generateAdapter = true)
        data class PfrExemption(
            var snilsNumber: String? = "",
            var exemptionExpressCode: Int? = 0,
            var isAccompanying: Boolean? = false
        )
    }

    /**
     * Here amount is a Float, while blanks and customers hold BigDecimal, so a sum of blank
     * amounts and this value can differ by rounding. The three LocalDateTime fields default to null, not to
     * an empty value. Each nested default is a new instance per item, so changing one item's fee
     * calculation never changes another's.
     */
    @JsonClass(generateAdapter = true)
    data class OrderItem(
        var additionalInformation: String? = "",
        var agentFeeCalculation: AgentFeeCalculation? = AgentFeeCalculation(),
        var agentReferenceId: String? = "",
        var amount: Float? = 0f,
        var arrivalDateTime: LocalDateTime? = null,
        var bookingTrainNumber: String? = "",
        var carNumber: String? = "",
        var carType: String? = "",
        var carrierDescription: String? = "",
        var clientFeeCalculation: ClientFeeCalculation? = ClientFeeCalculation(),
        var confirmDateTime: String? = "",
        var confirmTimeLimit: String? = "",
        var createDateTime: LocalDateTime? = null,
        var departureDateTime: LocalDateTime? = null,
        var destinationLocationCode: String? = "",
        var destinationLocationName: String? = "",
        var destinationStationCode: String? = "",
        var destinationStationName: String? = "",
        var destinationTimeZoneDifference: Int? = 0,
        var detailedOperationStatus: String? = "",
        var electronicRegistrationExpirationDateTime: String? = "",
        var finalStationCode: String? = "",
        var finalStationName: String? = "",
        var finalStationNames: List<String>? = emptyList(),
        var initialStationCode: String? = "",
        var initialStationName: String? = "",
        var isExchange: Boolean? = false,
        var isExternallyLoaded: Boolean? = false,
        var isOnlyFullReturnPossible: Boolean? = false,
        var localArrivalDateTime: String? = "",
        var localDepartureDateTime: String? = "",
        var operationType: String? = "",
        var orderId: Long? = 0,
        var orderItemBlanks: List<OrderItemBlank>? = emptyList(),
        var orderItemCustomers: List<OrderItemCustomer>? = emptyList(),
        var orderItemId: Int? = 0,
        var originLocationCode: String? = "",
        var originLocationName: String? = "",
        var originStationCode: String? = "",
        var originStationName: String? = "",
        var originTimeZoneDifference: Int? = 0,
        var placeQuantity: Int? = 0,
        var placeReservationType: String? = "",
        var posSysName: String? = "",
        var previousOrderItemId: Int? = 0,
        var providerPaymentForm: String? = "",
        var reservationNumber: String? = "",
        var serviceClass: String? = "",
        var serviceType: String? = "",
        var simpleOperationStatus: String? = "",
        var trainNumber: String? = "",
        var trainNumberToGetRoute: String? = ""
    ) {
        // This class is resolved inside OrderItem, so the AgentFeeCalculation() default on
        // OrderItem builds this type and not the same-named class nested in OrderItemCustomer.
        @JsonClass(generateAdapter = true)
        data class AgentFeeCalculation(
            var charge: Int? = 0,
            var profit: Int? = 0
        )

        // charge and profit are Ints, so a fractional number in the JSON makes Moshi's Int
        // conversion fail instead of being rounded.
        @JsonClass(generateAdapter = true)
        data class ClientFeeCalculation(
            var charge: Int? = 0,
            var profit: Int? = 0
        )

        // Money here mixes types: amount is a BigDecimal, while additionalPrice, baseFare and
        // servicePrice are Ints, so summing them needs a conversion first. A
        // previousOrderItemBlankId of 0 looks the same as a missing key, because 0 is the default.
        @JsonClass(generateAdapter = true)
        data class OrderItemBlank(
            var additionalPrice: Int? = 0,
            var amount: BigDecimal? = BigDecimal.ZERO,
            var baseFare: Int? = 0,
            var blankNumber: String? = "",
            var blankStatus: String? = "",
            var electronicRegistrationSetDateTime: String? = "",
            var fareInfo: FareInfo? = FareInfo(),
            var isElectronicRegistrationSet: Boolean? = false,
            var isMealOptionPossible: Boolean? = false,
            var orderItemBlankId: Int? = 0,
            var pendingElectronicRegistration: String? = "",
            var placeQuantity: Int? = 0,
            var prepaidMealInfo: PrepaidMealInfo? = PrepaidMealInfo(),
            var previousOrderItemBlankId: Int? = 0,
            var servicePrice: Int? = 0,
            var signSequence: String? = "",
            var tariffInfo: TariffInfo? = TariffInfo(),
            var tariffType: String? = "",
            var transitPermissionApprovalStatus: String? = "",
            var vatRateValues: List<VatRateValue>? = emptyList(),
            var voucherNumber: String? = ""
        ) {
            /**
             * Reservation numbers, contact fields and payment type are kept as plain strings, and
             * the cost breakdown sits in components. The list defaults to empty, so a blank with
             * no breakdown yields no entries.
             */
            @JsonClass(generateAdapter = true)
            data class FareInfo(
                var carrierPhone: String? = "",
                var carrierTin: String? = "",
                var components: List<Component>? = emptyList(),
                var exchangeReservNumber: String? = "",
                var operationType: String? = "",
                var passengerEmail: String? = "",
                var passengerPhone: String? = "",
                var paymentType: String? = "",
                var reservNumber: String? = "",
                var reservNumberForCancellation: String? = ""
            ) {
                /**
                 * componentCost is a Float while vat is an Int, so a cost such as 0.1 is held only
                 * approximately. A Float sum of components can therefore drift from the blank's
                 * BigDecimal amount.
                 */
                @JsonClass(generateAdapter = true)
                data class Component(
                    var calculationMethod: String? = "",
                    var calculationType: String? = "",
                    var componentCost: Float? = 0f,
                    var componentName: String? = "",
                    var vat: Int? = 0,
                    var vatRateType: String? = ""
                )
            }

            /**
             * Each blank gets its own empty-strings instance by default, so a missing meal reads
             * as three empty strings, not null. isMealOptionPossible on the blank is a separate
             * flag.
             */
            @JsonClass(generateAdapter = true)
            data class PrepaidMealInfo(
                var description: String? = "",
                var mealName: String? = "",
                var mealOptionCode: String? = ""
            )

            /**
             * This tariffType is a separate field from the blank's own tariffType, and nothing
             * here keeps the two equal.
             */
            @JsonClass(generateAdapter = true)
            data class TariffInfo(
                var displayName: String? = "",
                var tariffName: String? = "",
                var tariffType: String? = ""
            )

            /**
             * rate and value are both Ints, and vatRateValues defaults to an empty list, so a
             * blank without VAT data yields no entries.
             */
            @JsonClass(generateAdapter = true)
            data class VatRateValue(
                var rate: Int? = 0,
                var value: Int? = 0
            )
        }

        // orderCustomerId and orderItemBlankId are plain Ints, and no link is resolved here.
        // Pairing this entry with an OrderCustomer or OrderItemBlank means comparing these values,
        // and a missing key gives 0.
        @JsonClass(generateAdapter = true)
        data class OrderItemCustomer(
            var agentFeeCalculation: AgentFeeCalculation? = AgentFeeCalculation(),
            var amount: BigDecimal? = BigDecimal.ZERO,
            var category: String? = "",
            var clientFeeCalculation: ClientFeeCalculation? = ClientFeeCalculation(),
            var orderCustomerId: Int? = 0,
            var orderItemBlankId: Int? = 0,
            var orderItemCustomerId: Int? = 0,
            var placeQuantity: Int? = 0,
            var places: String? = "",
            var transitDocument: String? = ""
        ) {
            /**
             * This class is declared apart from OrderItem.AgentFeeCalculation even though the
             * fields match, so the two types are not interchangeable. Moving fee data between them
             * means copying charge and profit.
             */
            @JsonClass(generateAdapter = true)
            data class AgentFeeCalculation(
                var charge: Int? = 0,
                var profit: Int? = 0
            )

            /**
             * The clientFeeCalculation default above resolves to this nested class, because the
             * inner scope takes priority over OrderItem.ClientFeeCalculation.
             */
            @JsonClass(generateAdapter = true)
            data class ClientFeeCalculation(
                var charge: Int? = 0,
                var profit: Int? = 0
            )
        }
    }
}
