package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import json.adapters.c_2

/**
 * Reads and writes RegistrationRequest. Only sourceType has a default value. The other seven
 * properties must be present and non-null, or parsing fails.
 */
class RegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationRequest>() {
    /**
     * The constructor is looked up once and cached. Volatile makes the stored reference visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RegistrationRequest>? = null

    /**
     * Branch numbers in fromJson are positions in this list, so reordering or inserting names
     * requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion",
            "model", "pushToken", "agreement", "personalData", "privacyPolicy", "deviceId",
            "sourceType")

    /**
     * This one String adapter reads and writes all five string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appVersion")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "agreement")

    /**
     * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("RegistrationRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        // Bit 0x80 stands for sourceType, the eighth constructor parameter. All other bits stay
        // set.
        var mask = -1
        var appVersion: String? = null
        var model: String? = null
        var pushToken: String? = null
        var agreement: Boolean? = null
        var personalData: Boolean? = null
        var privacyPolicy: Boolean? = null
        var deviceId: String? = null
        var sourceType: String? = null

        reader.b()
        while (reader.g()) {
            when (reader.a0(options)) {
                -1 -> {
                    reader.k0()
                    reader.n0()
                }
                0 -> {
                    // A repeated name overwrites the earlier value. A present null is rejected
                    // here, before the checks for absent properties after the loop.
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw c_2.w("appVersion", "appVersion",
                                reader)
                    }
                }
                1 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw c_2.w("model", "model", reader)
                    }
                }
                2 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    if (pushToken == null) {
                        throw c_2.w("pushToken", "pushToken", reader)
                    }
                }
                3 -> {
                    agreement = booleanAdapter.fromJson(reader)
                    if (agreement == null) {
                        throw c_2.w("agreement", "agreement", reader)
                    }
                }
                4 -> {
                    personalData = booleanAdapter.fromJson(reader)
                    if (personalData == null) {
                        throw c_2.w("personalData",
                                "personalData", reader)
                    }
                }
                5 -> {
                    privacyPolicy = booleanAdapter.fromJson(reader)
                    if (privacyPolicy == null) {
                        throw c_2.w("privacyPolicy",
                                "privacyPolicy", reader)
                    }
                }
                6 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw c_2.w("deviceId", "deviceId", reader)
                    }
                }
                7 -> {
                    sourceType = stringAdapter.fromJson(reader)
                    if (sourceType == null) {
                        throw c_2.w("sourceType", "sourceType",
                                reader)
                    }
                    // sourceType has a default value; clear its bit to mark it as read
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.e()
        // -129 is -1 with only 0x80 cleared, so sourceType was read and is non-null, which the
        // cast below relies on.
        if (mask == -129) {
            // Every defaulted property was read, so the primary constructor is used
            if (appVersion == null) {
                throw c_2.o("appVersion", "appVersion", reader)
            }
            if (model == null) {
                throw c_2.o("model", "model", reader)
            }
            if (pushToken == null) {
                throw c_2.o("pushToken", "pushToken", reader)
            }
            if (agreement == null) {
                throw c_2.o("agreement", "agreement", reader)
            }
            if (personalData == null) {
                throw c_2.o("personalData", "personalData", reader)
            }
            if (privacyPolicy == null) {
                throw c_2.o("privacyPolicy", "privacyPolicy",
                        reader)
            }
            if (deviceId == null) {
                throw c_2.o("deviceId", "deviceId", reader)
            }
            return RegistrationRequest(
                appVersion = appVersion,
                model = model,
                pushToken = pushToken,
                agreement = agreement,
                personalData = personalData,
                privacyPolicy = privacyPolicy,
                deviceId = deviceId,
                sourceType = sourceType as String
            )
        }
        // The synthetic constructor fills in the defaults for the bits still set in mask
        val localConstructor: Constructor<RegistrationRequest> = this.constructorRef
                ?: RegistrationRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, String::class.java, String::class.java, Int::class.java,
                        c_2.c).also { this.constructorRef = it }
        // Required properties are checked on this path too, since only sourceType may be left to
        // its default.
        if (appVersion == null) {
            throw c_2.o("appVersion", "appVersion", reader)
        }
        if (model == null) {
            throw c_2.o("model", "model", reader)
        }
        if (pushToken == null) {
            throw c_2.o("pushToken", "pushToken", reader)
        }
        if (agreement == null) {
            throw c_2.o("agreement", "agreement", reader)
        }
        if (personalData == null) {
            throw c_2.o("personalData", "personalData", reader)
        }
        if (privacyPolicy == null) {
            throw c_2.o("privacyPolicy", "privacyPolicy",
                    reader)
        }
        if (deviceId == null) {
            throw c_2.o("deviceId", "deviceId", reader)
        }
        // Arguments follow the parameter order passed to getDeclaredConstructor. sourceType may be
        // null here, because with bit 0x80 still set the default replaces it.
        return localConstructor.newInstance(
            appVersion,
            model,
            pushToken,
            agreement,
            personalData,
            privacyPolicy,
            deviceId,
            sourceType,
            mask,
            null
        )
    }

    /**
     * Always writes all eight names, sourceType included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.x("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.x("model")
        stringAdapter.toJson(writer, value_.model)
        writer.x("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.x("agreement")
        booleanAdapter.toJson(writer, value_.agreement)
        writer.x("personalData")
        booleanAdapter.toJson(writer, value_.personalData)
        writer.x("privacyPolicy")
        booleanAdapter.toJson(writer, value_.privacyPolicy)
        writer.x("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.x("sourceType")
        stringAdapter.toJson(writer, value_.sourceType)
        writer.f()
    }
}
