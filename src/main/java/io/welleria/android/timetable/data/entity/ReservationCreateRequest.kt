/*
 * Holds the JSON body for creating a reservation, which Moshi reads and writes through adapters
 * generated at compile time. A request carries contact details, a list of customers and a list of
 * reservation items, and each item has its own passengers and seat range. Every property outside
 * PfrExemption has a default, so an empty request can be built and then filled in through its var
 * fields.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationCreateRequest(
        var contactEmails: List<String?> = emptyList(),
        var contactPhone: String = "",
        var customers: List<Customer> = emptyList(),
        var reservationItems: List<ReservationItem> = emptyList()
) {
    /**
     * The nullable documentValidTill and pfrExemption start as null, and Moshi leaves null
     * properties out of its output unless the adapter is set to serialize nulls.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
            var birthday: String = "",
            var citizenshipCode: String = "",
            var documentNumber: String = "",
            var documentType: Int = 0,
            var documentValidTill: String? = null,
            var firstName: String = "",
            var index: Int = 0,
            var lastName: String = "",
            var middleName: String = "",
            var sex: Int = 0,
            var pfrExemption: PfrExemption? = null
    ){
        @JsonClass(generateAdapter = true)
        data class PfrExemption (var ExemptionExpressCode: Long, var FirstName: String, var SurName: String, var Patronymic: String, var IdVer: String, var IsAccompanying: Boolean, var SnilsNumber: String, var BirthDate: String)
    }
    @JsonClass(generateAdapter = true)
    data class ReservationItem(
            var carNumber: String = "",
            var carType: String = "",
            var departureDate: String = "",
            var destinationCode: String = "",
            var index: Int = 0,
            var originCode: String = "",
            var passengers: List<Passenger> = emptyList(),
            var placeRange: PlaceRange = PlaceRange(),
            var serviceClass: String = "",
            var setElectronicRegistration: Boolean = false,
            var trainNumber: String = ""
    ) {
        @JsonClass(generateAdapter = true)
        data class Passenger(
                var category: String = "",
                var orderCustomerIndex: Int = 0
        )
        /**
         * Both bounds default to 0, which is also the range a ReservationItem gets when none is
         * set.
         */
        @JsonClass(generateAdapter = true)
        data class PlaceRange(
                var from: Int = 0,
                var to: Int = 0
        )
    }
}
