/*
 * Converts RegistrationRequest to and from a JSON object with eight keys. One shared string
 * adapter handles the five text fields and one boolean adapter handles the three flags. fromJson
 * matches each key against a fixed options table, skips unknown keys and rejects explicit JSON
 * nulls. An int mask records only whether sourceType was read. After the object closes, absent
 * required keys are reported, and the instance is built by the normal constructor or, when
 * sourceType was absent, by a cached reflective constructor that applies its default; toJson
 * writes every property back in the same key order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * Moshi is used only at construction to look up the two delegate adapters; all per-read values
 * live in local variables of fromJson, and the constructor cache is the only other field that
 * changes.
 */
class RegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationRequest>() {
    @Volatile
    private var constructorRef: Constructor<RegistrationRequest>? = null

    /**
     * Key order fixes the indexes that selectName returns: appVersion is 0 and sourceType is 7,
     * which match the when branches and bit 7 (0x80) of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion",
            "model", "pushToken", "agreement", "personalData", "privacyPolicy", "deviceId",
            "sourceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appVersion")

    /**
     * Shared by agreement, personalData and privacyPolicy; it yields a nullable Boolean, so the
     * checks below can detect an explicit JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "agreement")

    /**
     * Capacity 41 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 19 for RegistrationRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("RegistrationRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        // All 32 bits start set and only branch 7 clears one, so after the loop mask is either -1
        // (sourceType absent) or -129 (sourceType present).
        var mask = -1
        var appVersion: String? = null
        var model: String? = null
        var pushToken: String? = null
        var agreement: Boolean? = null
        var personalData: Boolean? = null
        var privacyPolicy: Boolean? = null
        var deviceId: String? = null
        var sourceType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index within options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // in the input don't fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; a present null throws
                    // unexpectedNull here, while an absent key is only caught after endObject as
                    // missingProperty.
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "appVersion",
                                reader)
                    }
                }
                1 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                2 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    if (pushToken == null) {
                        throw Util.unexpectedNull("pushToken", "pushToken", reader)
                    }
                }
                3 -> {
                    agreement = booleanAdapter.fromJson(reader)
                    if (agreement == null) {
                        throw Util.unexpectedNull("agreement", "agreement", reader)
                    }
                }
                4 -> {
                    personalData = booleanAdapter.fromJson(reader)
                    if (personalData == null) {
                        throw Util.unexpectedNull("personalData",
                                "personalData", reader)
                    }
                }
                5 -> {
                    privacyPolicy = booleanAdapter.fromJson(reader)
                    if (privacyPolicy == null) {
                        throw Util.unexpectedNull("privacyPolicy",
                                "privacyPolicy", reader)
                    }
                }
                6 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                7 -> {
                    sourceType = stringAdapter.fromJson(reader)
                    if (sourceType == null) {
                        throw Util.unexpectedNull("sourceType", "sourceType",
                                reader)
                    }
                    // sourceType has a default value; clear its bit to mark it as read
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -129 is -1 with bit 7 cleared. For example, input without sourceType leaves mask at -1,
        // so this test fails and the reflective path below runs.
        if (mask == -129) {
            // Every defaulted property was read, so the primary constructor is used
            if (appVersion == null) {
                // Required keys are checked in declaration order, so when several are absent, the
                // first one in that order is reported.
                throw Util.missingProperty("appVersion", "appVersion", reader)
            }
            if (model == null) {
                throw Util.missingProperty("model", "model", reader)
            }
            if (pushToken == null) {
                throw Util.missingProperty("pushToken", "pushToken", reader)
            }
            if (agreement == null) {
                throw Util.missingProperty("agreement", "agreement", reader)
            }
            if (personalData == null) {
                throw Util.missingProperty("personalData", "personalData", reader)
            }
            if (privacyPolicy == null) {
                throw Util.missingProperty("privacyPolicy", "privacyPolicy",
                        reader)
            }
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "deviceId", reader)
            }
            // The cast of sourceType to String cannot fail, because this branch is reached only
            // after branch 7 ran and passed its null check.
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The same required-key checks are needed here because this path runs only when sourceType
        // is absent. They run after the constructor lookup, so even a failing read leaves the
        // constructor cached.
        if (appVersion == null) {
            throw Util.missingProperty("appVersion", "appVersion", reader)
        }
        if (model == null) {
            throw Util.missingProperty("model", "model", reader)
        }
        if (pushToken == null) {
            throw Util.missingProperty("pushToken", "pushToken", reader)
        }
        if (agreement == null) {
            throw Util.missingProperty("agreement", "agreement", reader)
        }
        if (personalData == null) {
            throw Util.missingProperty("personalData", "personalData", reader)
        }
        if (privacyPolicy == null) {
            throw Util.missingProperty("privacyPolicy", "privacyPolicy",
                    reader)
        }
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        // Arguments follow the looked-up parameter list: the eight values, with sourceType null,
        // then mask with bit 7 still set so its default is used, then null for the marker
        // parameter.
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
     * Writes all eight keys in the options order. A null request throws instead of producing JSON
     * null, so callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("agreement")
        booleanAdapter.toJson(writer, value_.agreement)
        writer.name("personalData")
        booleanAdapter.toJson(writer, value_.personalData)
        writer.name("privacyPolicy")
        booleanAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("sourceType")
        stringAdapter.toJson(writer, value_.sourceType)
        writer.endObject()
    }
}
