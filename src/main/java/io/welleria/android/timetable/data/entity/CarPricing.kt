/*
 * Moshi-mapped model of a train's car-pricing response: CarPricing holds route-level data, a list
 * of Car offers with prices and seat counts, fee calculations and a TrainInfo block. Generated
 * adapters build each class through its constructor, so a key absent from the JSON takes the
 * Kotlin default. A key sent as null is accepted only by nullable properties. All properties are
 * var and the classes are data classes, so equals and hashCode follow current values, and mutating
 * an instance already stored in a hash-based collection breaks lookups.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime

/**
 * Every property is nullable. A missing key yields null, except allowedDocumentTypes, which
 * becomes an empty list when absent but stays null when the JSON explicitly sends null.
 */
@JsonClass(generateAdapter = true)
data class CarPricing(

        var agentFeeCalculation: AgentFeeCalculation? = null,

        var allowedDocumentTypes: List<Int>? = emptyList(),

        var bookingSystem: String? = null,

        var cars: List<Car>? = null,

        var clientFeeCalculation: ClientFeeCalculation? = null,

        var destinationCode: String? = null,

        var destinationTimeZoneDifference: Int? = null,

        var isFromUkrain: Boolean? = null,

        var originCode: String? = null,

        var originTimeZoneDifference: Int? = null,

        var routePolicy: String? = null,

        var trainInfo: TrainInfo? = null
) {

    /**
     * This is a separate type from Car.AgentFeeCalculation even though the fields match, so one
     * cannot be assigned to the other without copying charge and profit.
     */
    @JsonClass(generateAdapter = true)
    data class AgentFeeCalculation(
            var charge: Int? = null,
            var profit: Int? = null
    )

    /**
     * carNumber, carType, discounts, isChildTariffTypeAllowed, maxPrice, minPrice, placeQuantity,
     * railwayCarComfortOptions, rzhdCardTypes and services are non-null. For these, an absent key
     * gives the default, such as "" or 0 or an empty list, and an explicit JSON null makes the
     * generated adapter throw JsonDataException. Because maxPrice and minPrice default to
     * BigDecimal.ZERO, a car with no price keys reads as priced at 0. Moshi has no built-in
     * BigDecimal adapter, so parsing these fields needs one from the Moshi instance. Time values
     * here stay raw strings, unlike the LocalDateTime fields in TrainInfo.
     */
    @JsonClass(generateAdapter = true)
    data class Car(
            var agentFeeCalculation: AgentFeeCalculation? = null,
            var arrivalDateTime: String? = null,
            var availabilityIndication: String? = null,
            var bookingSystem: String? = null,
            var carDescription: String? = null,
            var carNumber: String = "",
            var carPlaceType: String? = null,
            var carSubType: String? = null,
            var carType: Int = 0,
            var carTypeName: String? = null,
            var carrier: String? = null,
            var clientFeeCalculation: ClientFeeCalculation? = null,
            var destinationStationCode: String? = null,
            var discounts: List<Discount> = emptyList(),
            var emptyCabinQuantity: Int? = null,
            var femalePlaceQuantity: Int? = null,
            var freePlaces: String? = null,
            var freePlacesByCompartments: List<FreePlacesByCompartment>? = null,
            var hasDynamicPricing: Boolean? = null,
            var hasElectronicRegistration: Boolean? = null,
            var hasGenderCabins: Boolean? = null,
            var hasNoInterchange: Boolean? = null,
            var hasPlaceNumeration: Boolean? = null,
            var hasPlacesNearBabies: Boolean? = null,
            var hasPlacesNearPets: Boolean? = null,
            var hasPlacesNearPlayground: Boolean? = null,
            var infoRequestSchema: String? = null,
            var internationalServiceClass: String? = null,
            var isAdditionalMealOptionPossible: Boolean? = null,
            var isAdditionalPassengerAllowed: Boolean? = null,
            var isBeddingSelectionPossible: Boolean? = null,
            var isChildTariffTypeAllowed: Boolean = false,
            var isDeferredPaymentAvailable: Boolean? = null,
            var isMealOptionPossible: Boolean? = null,
            var isOnRequestMealOptionPossible: Boolean? = null,
            var isSaleForbidden: Boolean? = null,
            var isThreeHoursReservationAvailable: Boolean? = null,
            var isTransitDocumentRequired: Boolean? = null,
            var isTwoStorey: Boolean? = null,
            var localArrivalDateTime: String? = null,
            var lowerPlaceQuantity: Int? = null,
            var lowerSidePlaceQuantity: Int? = null,
            var malePlaceQuantity: Int? = null,
            var maxPrice: BigDecimal = BigDecimal.ZERO,
            var minPrice: BigDecimal = BigDecimal.ZERO,
            var mixedCabinQuantity: Int? = null,
            var passengerSpecifyingRules: String? = null,
            var placeQuantity: Int = 0,
            var placeReservationType: String? = null,
            var railwayCarComfortOptions: List<RailwayCarComfortOption> = emptyList(),
            var railwayCarSchemeKey: String? = null,
            var road: String? = null,
            var rzhdCardTypes: List<String> = emptyList(),
            var serviceClass: String? = null,
            var serviceClassTranscript: String? = null,
            var serviceCost: Int? = null,
            var services: List<String> = emptyList(),
            var trainNumber: String? = null,
            var upperPlaceQuantity: Int? = null,
            var upperSidePlaceQuantity: Int? = null,
            var photos: List<String>? = null,
            var directionOfTravel: String? = null,


    ) {
        // Inside Car this nested class shadows the outer CarPricing.AgentFeeCalculation of the
        // same shape, and the two are distinct types.
        @JsonClass(generateAdapter = true)
        data class AgentFeeCalculation(
                var charge: Int? = null,
                var profit: Int? = null
        )

        // ClientFeeCalculation is also declared at the top level. Code outside Car must qualify
        // the name to pick this nested one.
        @JsonClass(generateAdapter = true)
        data class ClientFeeCalculation(
                var charge: Int? = null,
                var profit: Int? = null
        )

        // Both fields are nullable, so a discount entry with neither key still parses into an
        // object with two nulls.
        @JsonClass(generateAdapter = true)
        data class Discount(
                var description: String? = null,
                var discountType: String? = null
        )

        // places is kept as an unparsed string, so any splitting into individual seat numbers has
        // to be done by the caller.
        @JsonClass(generateAdapter = true)
        data class FreePlacesByCompartment(
                var compartmentNumber: String? = null,
                var places: String? = null
        )

        // An option object without a key parses with key set to null rather than failing.
        @JsonClass(generateAdapter = true)
        data class RailwayCarComfortOption(
                var key: String? = null
        )
    }

    /**
     * This top-level class is the one CarPricing.clientFeeCalculation uses. Car's field resolves
     * to Car's own copy instead.
     */
    @JsonClass(generateAdapter = true)
    data class ClientFeeCalculation(
            var charge: Int? = null,
            var profit: Int? = null
    )

    /**
     * The single departure and arrival times are LocalDateTime, which needs a registered
     * threetenbp adapter. Their plural counterparts, arrivalDateTimes and localArrivalDateTimes,
     * are plain string lists. Those lists, along with carServices, finalStationNames and roads,
     * are non-null, so an absent key gives an empty list and an explicit null fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class TrainInfo(
            var arrivalDateTime: LocalDateTime? = null,
            var arrivalDateTimes: List<String> = emptyList(),
            var arrivalStopTime: Int? = null,
            var arrivalTimeDescription: String? = null,
            var carServices: List<String> = emptyList(),
            var departureDateFromFormingStation: String? = null,
            var departureDateTime: LocalDateTime? = null,
            var departureStopTime: Int? = null,
            var departureTimeDescription: String? = null,
            var destinationName: String? = null,
            var destinationStationCode: String? = null,
            var displayTrainNumber: String? = null,
            var finalStationCode: String? = null,
            var finalStationName: String? = null,
            var finalStationNames: List<String> = emptyList(),
            var initialStationCode: String? = null,
            var initialStationName: String? = null,
            var isComponent: Boolean? = null,
            var isSaleForbidden: Boolean? = null,
            var isSuburban: Boolean? = null,
            var localArrivalDateTime: LocalDateTime? = null,
            var localArrivalDateTimes: List<String> = emptyList(),
            var localDepartureDateTime: LocalDateTime? = null,
            var originName: String? = null,
            var originStationCode: String? = null,
            var roads: List<String> = emptyList(),
            var trainDescription: String? = null,
            var trainName: String? = null,
            var trainNumber: String? = null,
            var trainNumberToGetRoute: String? = null,
            var transportType: String? = null,
            var tripDistance: Int? = null,
            var tripDuration: Int? = null,
            var isHybrid: Boolean? = null
    )
}
