/*
 * Converts between JSON objects and CarPricing.Car values with Moshi, using one delegate adapter
 * per value type for the individual properties. fromJson reads keys in any order and matches each
 * against a fixed table of 62 names. It stores the decoded value in a local and clears that key's
 * bit in one of two 32-bit presence masks. After the object closes, the masks choose the
 * constructor: the primary one when every key appeared, otherwise a reflectively found defaults
 * constructor that receives the masks and is cached after its first lookup. toJson writes all 62
 * keys back in the table's fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only while the delegate fields below are initialized. After that, the
 * only state that changes is the cached constructor, so one instance can serve many reads and
 * writes.
 */
public class CarPricing_CarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarPricing.Car>() {
  /**
   * Position in this table is the index selectName returns and the branch key in fromJson, so
   * inserting or reordering a name shifts every later branch and mask bit. Names 0 to 31 map to
   * bits 0 to 31 of mask0, and names 32 to 61 map to bits 0 to 29 of mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentFeeCalculation",
      "arrivalDateTime", "availabilityIndication", "bookingSystem", "carDescription",
      "carNumber", "carPlaceType", "carSubType", "carType", "carTypeName", "carrier",
      "clientFeeCalculation", "destinationStationCode", "discounts", "emptyCabinQuantity",
      "femalePlaceQuantity", "freePlaces", "freePlacesByCompartments", "hasDynamicPricing",
      "hasElectronicRegistration", "hasGenderCabins", "hasNoInterchange", "hasPlaceNumeration",
      "hasPlacesNearBabies", "hasPlacesNearPets", "hasPlacesNearPlayground", "infoRequestSchema",
      "internationalServiceClass", "isAdditionalMealOptionPossible", "isAdditionalPassengerAllowed",
      "isBeddingSelectionPossible", "isChildTariffTypeAllowed", "isDeferredPaymentAvailable",
      "isMealOptionPossible", "isOnRequestMealOptionPossible", "isSaleForbidden",
      "isThreeHoursReservationAvailable", "isTransitDocumentRequired", "isTwoStorey",
      "localArrivalDateTime", "lowerPlaceQuantity", "lowerSidePlaceQuantity", "malePlaceQuantity",
      "maxPrice", "minPrice", "mixedCabinQuantity", "passengerSpecifyingRules", "placeQuantity",
      "placeReservationType", "railwayCarComfortOptions", "railwayCarSchemeKey", "road",
      "rzhdCardTypes", "serviceClass", "serviceClassTranscript", "serviceCost", "services",
      "trainNumber", "upperPlaceQuantity", "upperSidePlaceQuantity", "photos", "directionOfTravel")

  /**
   * The third argument of each moshi.adapter call only labels the lookup for error messages. Once
   * created, a delegate serves every property of its type; this one is used only for
   * agentFeeCalculation.
   */
  private val nullableAgentFeeCalculationAdapter:
      JsonAdapter<CarPricing.Car.AgentFeeCalculation?> =
      moshi.adapter(CarPricing.Car.AgentFeeCalculation::class.java, emptySet(), "agentFeeCalculation")

  /**
   * Shared by every nullable String property in both directions, even though it was looked up
   * under the arrivalDateTime name; a JSON null here becomes a Kotlin null instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "arrivalDateTime")

  /**
   * Non-null String delegate for carNumber. Its result is still checked with an elvis throw in
   * fromJson, so a JSON null surfaces as a named unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carNumber")

  /**
   * Resolved for the primitive int class and used for carType and placeQuantity, the two
   * properties whose constructor parameters are primitive ints; a null check follows each read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "carType")

  private val nullableClientFeeCalculationAdapter:
      JsonAdapter<CarPricing.Car.ClientFeeCalculation?> =
      moshi.adapter(CarPricing.Car.ClientFeeCalculation::class.java, emptySet(),
      "clientFeeCalculation")

  /**
   * Types.newParameterizedType builds the List<Discount> type so Moshi can choose an element
   * adapter; fromJson rejects a JSON null for discounts.
   */
  private val listOfDiscountAdapter: JsonAdapter<List<CarPricing.Car.Discount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarPricing.Car.Discount::class.java), emptySet(),
      "discounts")

  /**
   * The boxed Integer class (javaObjectType) lets a JSON null map to a null Int for the optional
   * counts such as emptyCabinQuantity, serviceCost and the place quantities.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "emptyCabinQuantity")

  /**
   * Unlike discounts, a JSON null for freePlacesByCompartments is accepted and stored as null.
   */
  private val nullableListOfFreePlacesByCompartmentAdapter:
      JsonAdapter<List<CarPricing.Car.FreePlacesByCompartment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarPricing.Car.FreePlacesByCompartment::class.java),
      emptySet(), "freePlacesByCompartments")

  /**
   * Boxed Boolean delegate shared by every optional flag, so each of those flags can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasDynamicPricing")

  /**
   * Primitive boolean delegate, used only for isChildTariffTypeAllowed in both directions.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isChildTariffTypeAllowed")

  /**
   * Shared by maxPrice and minPrice, both of which reject null in fromJson. Constructing this
   * adapter fails if Moshi cannot supply a BigDecimal adapter.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "maxPrice")

  /**
   * Non-null list; fromJson throws when railwayCarComfortOptions is a JSON null.
   */
  private val listOfRailwayCarComfortOptionAdapter:
      JsonAdapter<List<CarPricing.Car.RailwayCarComfortOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarPricing.Car.RailwayCarComfortOption::class.java),
      emptySet(), "railwayCarComfortOptions")

  /**
   * Same List<String> type as the photos delegate below. This one serves rzhdCardTypes and
   * services, whose nulls are rejected in fromJson, while the other lets photos be null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "rzhdCardTypes")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos")

  @Volatile
  private var constructorRef: Constructor<CarPricing.Car>? = null

  /**
   * Capacity 36 equals the output length: 21 characters for the prefix with its opening
   * parenthesis, 14 for CarPricing.Car and 1 for the closing parenthesis, so the builder never
   * grows.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CarPricing.Car").append(')')
  }

  /**
   * A key that appears twice keeps its last value: the branch overwrites its local, and clearing
   * an already cleared bit changes nothing. An explicit JSON null for a nullable property still
   * counts as present and clears its bit, so the constructor receives null rather than a declared
   * default.
   */
  override fun fromJson(reader: JsonReader): CarPricing.Car {
    // These are primitive placeholders. The defaults constructor takes int and boolean for these
    // parameters, and reflection cannot pass null into a primitive slot, so 0 and false fill them.
    // When the key is absent, its set mask bit makes the constructor ignore the placeholder.
    var carType: Int? = 0
    var isChildTariffTypeAllowed: Boolean? = false
    // Consumes the opening brace; a JSON value that is not an object makes the reader throw here,
    // before any property is decoded.
    reader.beginObject()
    var minPrice: BigDecimal? = null
    var maxPrice: BigDecimal? = null
    // The masks start at -1, with all 32 bits set, meaning every property is absent. For a body
    // with only carNumber (index 5, bit 0x20), mask0 ends as -1 and 0x20.inv(), which is -33, and
    // mask1 stays -1.
    var mask0 = -1
    var mask1 = -1
    var discounts: List<CarPricing.Car.Discount>? = null
    var agentFeeCalculation: CarPricing.Car.AgentFeeCalculation? = null
    var arrivalDateTime: String? = null
    var services: List<String>? = null
    var rzhdCardTypes: List<String>? = null
    var railwayCarComfortOptions: List<CarPricing.Car.RailwayCarComfortOption>? = null
    var carNumber: String? = null
    var carPlaceType: String? = null
    var carSubType: String? = null
    var carTypeName: String? = null
    var carrier: String? = null
    var clientFeeCalculation: CarPricing.Car.ClientFeeCalculation? = null
    var destinationStationCode: String? = null
    var emptyCabinQuantity: Int? = null
    var femalePlaceQuantity: Int? = null
    var freePlaces: String? = null
    var freePlacesByCompartments: List<CarPricing.Car.FreePlacesByCompartment>? = null
    var hasDynamicPricing: Boolean? = null
    var hasElectronicRegistration: Boolean? = null
    var hasGenderCabins: Boolean? = null
    var hasNoInterchange: Boolean? = null
    var hasPlaceNumeration: Boolean? = null
    var hasPlacesNearBabies: Boolean? = null
    var hasPlacesNearPets: Boolean? = null
    var hasPlacesNearPlayground: Boolean? = null
    var infoRequestSchema: String? = null
    var internationalServiceClass: String? = null
    var isAdditionalMealOptionPossible: Boolean? = null
    var isAdditionalPassengerAllowed: Boolean? = null
    var isBeddingSelectionPossible: Boolean? = null
    var isDeferredPaymentAvailable: Boolean? = null
    var isMealOptionPossible: Boolean? = null
    var isOnRequestMealOptionPossible: Boolean? = null
    var isSaleForbidden: Boolean? = null
    var isThreeHoursReservationAvailable: Boolean? = null
    var isTransitDocumentRequired: Boolean? = null
    var isTwoStorey: Boolean? = null
    var localArrivalDateTime: String? = null
    var lowerPlaceQuantity: Int? = null
    var lowerSidePlaceQuantity: Int? = null
    var malePlaceQuantity: Int? = null
    var mixedCabinQuantity: Int? = null
    var passengerSpecifyingRules: String? = null
    // Copies carType's current placeholder 0, so placeQuantity, the other primitive int parameter,
    // also starts non-null before any key is read.
    var placeQuantity: Int? = carType
    var placeReservationType: String? = null
    var railwayCarSchemeKey: String? = null
    var road: String? = null
    var serviceClass: String? = null
    var serviceClassTranscript: String? = null
    var serviceCost: Int? = null
    var trainNumber: String? = null
    var upperPlaceQuantity: Int? = null
    var upperSidePlaceQuantity: Int? = null
    var photos: List<String>? = null
    var directionOfTravel: String? = null
    var carDescription: String? = null
    var bookingSystem: String? = null
    var availabilityIndication: String? = null
    // Loops until the closing brace. Keys may arrive in any order because dispatch uses the table
    // index, not the key's position.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped. skipName consumes the name and skipValue consumes its whole
          // value, including nested objects and arrays, so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Index 0 clears bit 0 of mask0; the same pattern holds for every index below 32, where
          // index n clears bit n.
          agentFeeCalculation = nullableAgentFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          arrivalDateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          availabilityIndication = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          bookingSystem = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          carDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // carNumber is non-null, so a JSON null throws unexpectedNull naming both the property
          // and the JSON key, which are both carNumber here.
          carNumber = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("carNumber", "carNumber", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          carPlaceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          carSubType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          // An explicit null for carType throws. An absent carType leaves the placeholder 0 with
          // bit 0x100 still set.
          carType = intAdapter.fromJson(reader)
          if (carType == null) {
            throw Util.unexpectedNull("carType", "carType", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          carTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          carrier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          clientFeeCalculation = nullableClientFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          destinationStationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          // A JSON null for discounts throws. An absent key leaves discounts null with bit 0x2000
          // set, so the defaults constructor is used.
          discounts = listOfDiscountAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("discounts", "discounts", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          emptyCabinQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          femalePlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          freePlaces = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          freePlacesByCompartments = nullableListOfFreePlacesByCompartmentAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          hasDynamicPricing = nullableBooleanAdapter.fromJson(reader)
          // From bit 18 on, the masks are written as negative decimals. -262145 equals
          // 0x40000.inv(), so this still clears only bit 18, for index 18.
          mask0 = mask0 and -262145
        }
        19 -> {
          hasElectronicRegistration = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          hasGenderCabins = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -1048577
        }
        21 -> {
          hasNoInterchange = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -2097153
        }
        22 -> {
          hasPlaceNumeration = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -4194305
        }
        23 -> {
          hasPlacesNearBabies = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -8388609
        }
        24 -> {
          hasPlacesNearPets = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -16777217
        }
        25 -> {
          hasPlacesNearPlayground = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -33554433
        }
        26 -> {
          infoRequestSchema = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -67108865
        }
        27 -> {
          internationalServiceClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -134217729
        }
        28 -> {
          isAdditionalMealOptionPossible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -268435457
        }
        29 -> {
          isAdditionalPassengerAllowed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -536870913
        }
        30 -> {
          isBeddingSelectionPossible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -1073741825
        }
        31 -> {
          // isChildTariffTypeAllowed is the last property tracked by mask0 and the only non-null
          // Boolean.
          isChildTariffTypeAllowed = booleanAdapter.fromJson(reader)
          if (isChildTariffTypeAllowed == null) {
            throw Util.unexpectedNull("isChildTariffTypeAllowed",
                "isChildTariffTypeAllowed", reader)
          }
          // 0x7fffffff has every bit set except the sign bit, so the and clears bit 31. Once all
          // 32 keys of the first half are seen, mask0 becomes exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          isDeferredPaymentAvailable = nullableBooleanAdapter.fromJson(reader)
          // Indices 32 to 61 move to mask1, where index n clears bit n minus 32; this branch
          // clears bit 0 for index 32.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          isMealOptionPossible = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          isOnRequestMealOptionPossible = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          isSaleForbidden = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          isThreeHoursReservationAvailable = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          isTransitDocumentRequired = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          isTwoStorey = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          localArrivalDateTime = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          lowerPlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          lowerSidePlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          malePlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          // maxPrice here and minPrice in the next branch both reject JSON null; no check compares
          // the two values.
          maxPrice = bigDecimalAdapter.fromJson(reader)
          if (maxPrice == null) {
            throw Util.unexpectedNull("maxPrice", "maxPrice", reader)
          }
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          minPrice = bigDecimalAdapter.fromJson(reader)
          if (minPrice == null) {
            throw Util.unexpectedNull("minPrice", "minPrice", reader)
          }
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          mixedCabinQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        46 -> {
          passengerSpecifyingRules = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000.inv()
        }
        47 -> {
          // A JSON null throws. If placeQuantity is absent, it keeps the placeholder 0 and bit
          // 0x8000 of mask1 stays set.
          placeQuantity = intAdapter.fromJson(reader)
          if (placeQuantity == null) {
            throw Util.unexpectedNull("placeQuantity", "placeQuantity", reader)
          }
          mask1 = mask1 and 0x8000.inv()
        }
        48 -> {
          placeReservationType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000.inv()
        }
        49 -> {
          // A JSON null for railwayCarComfortOptions throws, reported under the same name for both
          // the property and the key.
          railwayCarComfortOptions = listOfRailwayCarComfortOptionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("railwayCarComfortOptions",
                "railwayCarComfortOptions", reader)
          mask1 = mask1 and 0x20000.inv()
        }
        50 -> {
          railwayCarSchemeKey = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and -262145
        }
        51 -> {
          road = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and -524289
        }
        52 -> {
          // rzhdCardTypes uses the non-null List<String> delegate, and the explicit check turns a
          // JSON null into a named error.
          rzhdCardTypes = listOfStringAdapter.fromJson(reader)
          if (rzhdCardTypes == null) {
            throw Util.unexpectedNull("rzhdCardTypes", "rzhdCardTypes", reader)
          }
          mask1 = mask1 and -1048577
        }
        53 -> {
          serviceClass = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and -2097153
        }
        54 -> {
          serviceClassTranscript = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and -4194305
        }
        55 -> {
          serviceCost = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and -8388609
        }
        56 -> {
          // services shares the delegate used for rzhdCardTypes and has the same null check.
          services = listOfStringAdapter.fromJson(reader)
          if (services == null) {
            throw Util.unexpectedNull("services", "services", reader)
          }
          mask1 = mask1 and -16777217
        }
        57 -> {
          trainNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and -33554433
        }
        58 -> {
          upperPlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and -67108865
        }
        59 -> {
          upperSidePlaceQuantity = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and -134217729
        }
        60 -> {
          // photos uses the nullable List<String> delegate, so unlike services a JSON null is
          // stored as null.
          photos = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and -268435457
        }
        61 -> {
          directionOfTravel = nullableStringAdapter.fromJson(reader)
          // Index 61, the last table entry, clears bit 29 of mask1, since -536870913 is
          // 0x20000000.inv(). Bits 30 and 31 of mask1 have no key, so they always stay set.
          mask1 = mask1 and -536870913
        }
        else -> Unit
      }
    }
    // Closes the object; the masks then pick the constructor. With every key present, mask0 is 0
    // and mask1 keeps only bits 30 and 31: 0xC0000000, which reads as -0x40000000 as a signed Int.
    // Any missing key leaves one more bit set and sends control to the reflective path.
    reader.endObject()
    // All fields were present: call the primary constructor directly
    if (mask0 == 0 && mask1 == -0x40000000) {
      // The non-null assertions here cannot fail. Each asserted local was assigned by a branch
      // that throws on null, and the cleared presence bits prove that branch ran.
      return CarPricing.Car(
          agentFeeCalculation = agentFeeCalculation,
          arrivalDateTime = arrivalDateTime,
          availabilityIndication = availabilityIndication,
          bookingSystem = bookingSystem,
          carDescription = carDescription,
          carNumber = carNumber!!,
          carPlaceType = carPlaceType,
          carSubType = carSubType,
          carType = carType!!,
          carTypeName = carTypeName,
          carrier = carrier,
          clientFeeCalculation = clientFeeCalculation,
          destinationStationCode = destinationStationCode,
          discounts = discounts!!,
          emptyCabinQuantity = emptyCabinQuantity,
          femalePlaceQuantity = femalePlaceQuantity,
          freePlaces = freePlaces,
          freePlacesByCompartments = freePlacesByCompartments,
          hasDynamicPricing = hasDynamicPricing,
          hasElectronicRegistration = hasElectronicRegistration,
          hasGenderCabins = hasGenderCabins,
          hasNoInterchange = hasNoInterchange,
          hasPlaceNumeration = hasPlaceNumeration,
          hasPlacesNearBabies = hasPlacesNearBabies,
          hasPlacesNearPets = hasPlacesNearPets,
          hasPlacesNearPlayground = hasPlacesNearPlayground,
          infoRequestSchema = infoRequestSchema,
          internationalServiceClass = internationalServiceClass,
          isAdditionalMealOptionPossible = isAdditionalMealOptionPossible,
          isAdditionalPassengerAllowed = isAdditionalPassengerAllowed,
          isBeddingSelectionPossible = isBeddingSelectionPossible,
          isChildTariffTypeAllowed = isChildTariffTypeAllowed!!,
          isDeferredPaymentAvailable = isDeferredPaymentAvailable,
          isMealOptionPossible = isMealOptionPossible,
          isOnRequestMealOptionPossible = isOnRequestMealOptionPossible,
          isSaleForbidden = isSaleForbidden,
          isThreeHoursReservationAvailable = isThreeHoursReservationAvailable,
          isTransitDocumentRequired = isTransitDocumentRequired,
          isTwoStorey = isTwoStorey,
          localArrivalDateTime = localArrivalDateTime,
          lowerPlaceQuantity = lowerPlaceQuantity,
          lowerSidePlaceQuantity = lowerSidePlaceQuantity,
          malePlaceQuantity = malePlaceQuantity,
          maxPrice = maxPrice!!,
          minPrice = minPrice!!,
          mixedCabinQuantity = mixedCabinQuantity,
          passengerSpecifyingRules = passengerSpecifyingRules,
          placeQuantity = placeQuantity!!,
          placeReservationType = placeReservationType,
          railwayCarComfortOptions = railwayCarComfortOptions!!,
          railwayCarSchemeKey = railwayCarSchemeKey,
          road = road,
          rzhdCardTypes = rzhdCardTypes!!,
          serviceClass = serviceClass,
          serviceClassTranscript = serviceClassTranscript,
          serviceCost = serviceCost,
          services = services!!,
          trainNumber = trainNumber,
          upperPlaceQuantity = upperPlaceQuantity,
          upperSidePlaceQuantity = upperSidePlaceQuantity,
          photos = photos,
          directionOfTravel = directionOfTravel
      )
    } else {
      // Some fields were missing: use the synthetic defaults constructor with the presence masks
      val localConstructor = this.constructorRef ?:
          CarPricing.Car::class.java.getDeclaredConstructor(CarPricing.Car.AgentFeeCalculation::class.java,
          String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, CarPricing.Car.ClientFeeCalculation::class.java,
          String::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, List::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, BigDecimal::class.java,
          BigDecimal::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, List::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
        // Stores the constructor on first lookup, so later reads with missing keys skip
        // getDeclaredConstructor. The parameter list above must match Car's constructor in order
        // and type, followed by two Int masks and the DEFAULT_CONSTRUCTOR_MARKER type, or the
        // lookup throws NoSuchMethodException.
        this.constructorRef = it
      }
      // Arguments follow the same order as the lookup. mask0 and mask1 tell the defaults
      // constructor which parameters to replace with their declared defaults, and the trailing
      // null fills the marker slot. For a body with only carNumber, every parameter other than
      // carNumber that declares a default takes it. Exceptions thrown inside the constructor
      // arrive wrapped by reflection.
      return localConstructor.newInstance(
          agentFeeCalculation,
          arrivalDateTime,
          availabilityIndication,
          bookingSystem,
          carDescription,
          carNumber,
          carPlaceType,
          carSubType,
          carType,
          carTypeName,
          carrier,
          clientFeeCalculation,
          destinationStationCode,
          discounts,
          emptyCabinQuantity,
          femalePlaceQuantity,
          freePlaces,
          freePlacesByCompartments,
          hasDynamicPricing,
          hasElectronicRegistration,
          hasGenderCabins,
          hasNoInterchange,
          hasPlaceNumeration,
          hasPlacesNearBabies,
          hasPlacesNearPets,
          hasPlacesNearPlayground,
          infoRequestSchema,
          internationalServiceClass,
          isAdditionalMealOptionPossible,
          isAdditionalPassengerAllowed,
          isBeddingSelectionPossible,
          isChildTariffTypeAllowed,
          isDeferredPaymentAvailable,
          isMealOptionPossible,
          isOnRequestMealOptionPossible,
          isSaleForbidden,
          isThreeHoursReservationAvailable,
          isTransitDocumentRequired,
          isTwoStorey,
          localArrivalDateTime,
          lowerPlaceQuantity,
          lowerSidePlaceQuantity,
          malePlaceQuantity,
          maxPrice,
          minPrice,
          mixedCabinQuantity,
          passengerSpecifyingRules,
          placeQuantity,
          placeReservationType,
          railwayCarComfortOptions,
          railwayCarSchemeKey,
          road,
          rzhdCardTypes,
          serviceClass,
          serviceClassTranscript,
          serviceCost,
          services,
          trainNumber,
          upperPlaceQuantity,
          upperSidePlaceQuantity,
          photos,
          directionOfTravel,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property of value_ as one JSON object in the options table's order, whatever
   * order the value was read in. A null value_ throws, and wrapping the adapter with nullSafe()
   * writes a JSON null instead. Nullable properties pass null to their delegate; whether that key
   * then appears as null or is omitted follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CarPricing.Car?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentFeeCalculation")
    nullableAgentFeeCalculationAdapter.toJson(writer, value_.agentFeeCalculation)
    writer.name("arrivalDateTime")
    nullableStringAdapter.toJson(writer, value_.arrivalDateTime)
    writer.name("availabilityIndication")
    nullableStringAdapter.toJson(writer, value_.availabilityIndication)
    writer.name("bookingSystem")
    nullableStringAdapter.toJson(writer, value_.bookingSystem)
    writer.name("carDescription")
    nullableStringAdapter.toJson(writer, value_.carDescription)
    writer.name("carNumber")
    // carNumber and the other properties that fromJson rejects as null are written through
    // non-null delegates, matching the checks applied on the way in.
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("carPlaceType")
    nullableStringAdapter.toJson(writer, value_.carPlaceType)
    writer.name("carSubType")
    nullableStringAdapter.toJson(writer, value_.carSubType)
    writer.name("carType")
    intAdapter.toJson(writer, value_.carType)
    writer.name("carTypeName")
    nullableStringAdapter.toJson(writer, value_.carTypeName)
    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value_.carrier)
    writer.name("clientFeeCalculation")
    nullableClientFeeCalculationAdapter.toJson(writer, value_.clientFeeCalculation)
    writer.name("destinationStationCode")
    nullableStringAdapter.toJson(writer, value_.destinationStationCode)
    writer.name("discounts")
    listOfDiscountAdapter.toJson(writer, value_.discounts)
    writer.name("emptyCabinQuantity")
    nullableIntAdapter.toJson(writer, value_.emptyCabinQuantity)
    writer.name("femalePlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.femalePlaceQuantity)
    writer.name("freePlaces")
    nullableStringAdapter.toJson(writer, value_.freePlaces)
    writer.name("freePlacesByCompartments")
    nullableListOfFreePlacesByCompartmentAdapter.toJson(writer, value_.freePlacesByCompartments)
    writer.name("hasDynamicPricing")
    nullableBooleanAdapter.toJson(writer, value_.hasDynamicPricing)
    writer.name("hasElectronicRegistration")
    nullableBooleanAdapter.toJson(writer, value_.hasElectronicRegistration)
    writer.name("hasGenderCabins")
    nullableBooleanAdapter.toJson(writer, value_.hasGenderCabins)
    writer.name("hasNoInterchange")
    nullableBooleanAdapter.toJson(writer, value_.hasNoInterchange)
    writer.name("hasPlaceNumeration")
    nullableBooleanAdapter.toJson(writer, value_.hasPlaceNumeration)
    writer.name("hasPlacesNearBabies")
    nullableBooleanAdapter.toJson(writer, value_.hasPlacesNearBabies)
    writer.name("hasPlacesNearPets")
    nullableBooleanAdapter.toJson(writer, value_.hasPlacesNearPets)
    writer.name("hasPlacesNearPlayground")
    nullableBooleanAdapter.toJson(writer, value_.hasPlacesNearPlayground)
    writer.name("infoRequestSchema")
    nullableStringAdapter.toJson(writer, value_.infoRequestSchema)
    writer.name("internationalServiceClass")
    nullableStringAdapter.toJson(writer, value_.internationalServiceClass)
    writer.name("isAdditionalMealOptionPossible")
    nullableBooleanAdapter.toJson(writer, value_.isAdditionalMealOptionPossible)
    writer.name("isAdditionalPassengerAllowed")
    nullableBooleanAdapter.toJson(writer, value_.isAdditionalPassengerAllowed)
    writer.name("isBeddingSelectionPossible")
    nullableBooleanAdapter.toJson(writer, value_.isBeddingSelectionPossible)
    writer.name("isChildTariffTypeAllowed")
    // Written with the primitive boolean delegate, the only Boolean property here that is not
    // nullable.
    booleanAdapter.toJson(writer, value_.isChildTariffTypeAllowed)
    writer.name("isDeferredPaymentAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isDeferredPaymentAvailable)
    writer.name("isMealOptionPossible")
    nullableBooleanAdapter.toJson(writer, value_.isMealOptionPossible)
    writer.name("isOnRequestMealOptionPossible")
    nullableBooleanAdapter.toJson(writer, value_.isOnRequestMealOptionPossible)
    writer.name("isSaleForbidden")
    nullableBooleanAdapter.toJson(writer, value_.isSaleForbidden)
    writer.name("isThreeHoursReservationAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isThreeHoursReservationAvailable)
    writer.name("isTransitDocumentRequired")
    nullableBooleanAdapter.toJson(writer, value_.isTransitDocumentRequired)
    writer.name("isTwoStorey")
    nullableBooleanAdapter.toJson(writer, value_.isTwoStorey)
    writer.name("localArrivalDateTime")
    nullableStringAdapter.toJson(writer, value_.localArrivalDateTime)
    writer.name("lowerPlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.lowerPlaceQuantity)
    writer.name("lowerSidePlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.lowerSidePlaceQuantity)
    writer.name("malePlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.malePlaceQuantity)
    writer.name("maxPrice")
    // maxPrice and minPrice share the BigDecimal delegate, so both are written in the same number
    // form.
    bigDecimalAdapter.toJson(writer, value_.maxPrice)
    writer.name("minPrice")
    bigDecimalAdapter.toJson(writer, value_.minPrice)
    writer.name("mixedCabinQuantity")
    nullableIntAdapter.toJson(writer, value_.mixedCabinQuantity)
    writer.name("passengerSpecifyingRules")
    nullableStringAdapter.toJson(writer, value_.passengerSpecifyingRules)
    writer.name("placeQuantity")
    intAdapter.toJson(writer, value_.placeQuantity)
    writer.name("placeReservationType")
    nullableStringAdapter.toJson(writer, value_.placeReservationType)
    writer.name("railwayCarComfortOptions")
    listOfRailwayCarComfortOptionAdapter.toJson(writer, value_.railwayCarComfortOptions)
    writer.name("railwayCarSchemeKey")
    nullableStringAdapter.toJson(writer, value_.railwayCarSchemeKey)
    writer.name("road")
    nullableStringAdapter.toJson(writer, value_.road)
    writer.name("rzhdCardTypes")
    listOfStringAdapter.toJson(writer, value_.rzhdCardTypes)
    writer.name("serviceClass")
    nullableStringAdapter.toJson(writer, value_.serviceClass)
    writer.name("serviceClassTranscript")
    nullableStringAdapter.toJson(writer, value_.serviceClassTranscript)
    writer.name("serviceCost")
    nullableIntAdapter.toJson(writer, value_.serviceCost)
    writer.name("services")
    listOfStringAdapter.toJson(writer, value_.services)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value_.trainNumber)
    writer.name("upperPlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.upperPlaceQuantity)
    writer.name("upperSidePlaceQuantity")
    nullableIntAdapter.toJson(writer, value_.upperSidePlaceQuantity)
    writer.name("photos")
    nullableListOfStringAdapter.toJson(writer, value_.photos)
    writer.name("directionOfTravel")
    nullableStringAdapter.toJson(writer, value_.directionOfTravel)
    // Closes the object opened above. Each name call must be followed by exactly one value write
    // before this point, which every name and delegate pair in this method keeps.
    writer.endObject()
  }
}
