/*
 * Converts ServerSettings to and from JSON with Moshi. One shared nullable Boolean adapter reads
 * every flag, and an adapter for Benefits, taken from the same Moshi instance, handles the nested
 * object. fromJson accepts names in any order and records in a bitmask which of the eight
 * properties appeared. It then calls the primary constructor when all were present, or else a
 * cached reflective constructor that fills in the declared defaults. toJson writes all eight names
 * in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerSettings>() {

     /**
      * The position of each name here is the index selectName returns and fromJson matches as 0 to
      * 7, and also the bit it clears in mask0, so reordering or inserting a name shifts both.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("auto_faq", "nfc_enabled",
             "campaign_200921", "g_pay", "s_pay", "sber_pay","beneficiaries_enabled", "benefits")

     /**
      * One adapter serves all seven flags, even though it is requested under the first flag's
      * name.
      */
     private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
             moshi.adapter(Boolean::class.javaObjectType, emptySet(), "auto_faq")

     private val nullableBenefitsAdapter: JsonAdapter<ServerSettings.Benefits?> =
             moshi.adapter(ServerSettings.Benefits::class.java, emptySet(), "benefits")

     /**
      * Filled in on the first decode that lacks some property. It is volatile so other threads see
      * the stored value, and a race at worst looks the constructor up twice.
      */
     @Volatile
     private var constructorRef: Constructor<ServerSettings>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServerSettings").append(')')
    }

     override fun fromJson(reader: JsonReader): ServerSettings? {
         // A key given as JSON null leaves its variable null but still clears its bit, so that
         // property ends up null rather than its false default.
         var auto_faq: Boolean? = null
         var nfc_enabled: Boolean? = null
         var campaign_200921: Boolean? = null
         var g_pay: Boolean? = null
         var s_pay: Boolean? = null
         var sber_pay: Boolean? = null
         var beneficiaries_enabled: Boolean? = null
         var benefits: ServerSettings.Benefits? = null

         // each bit still set marks a property that was absent and takes its default
         var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
             // An unrecognised name yields -1, and both the name and its value are skipped; a
             // repeated key overwrites the earlier value.
             when (reader.selectName(options)) {
                 0 -> {
                     auto_faq = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000001.inv()
                 }
                 1 -> {
                     nfc_enabled = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000002.inv()
                 }
                 2 -> {
                     campaign_200921 = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000004.inv()
                 }
                 3 -> {
                     g_pay = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000008.inv()
                 }
                 4 -> {
                     s_pay = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000010.inv()
                 }
                 5 -> {
                     sber_pay = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000020.inv()
                 }
                 6 -> {
                     beneficiaries_enabled = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000040.inv()
                 }
                 7 -> {
                     benefits = nullableBenefitsAdapter.fromJson(reader)
                     mask0 = mask0 and 0x00000080.inv()
                 }
                 -1 -> {
                     reader.skipName()
                     reader.skipValue()
                 }
             }
         }
         reader.endObject()
           
         // Clearing all eight low bits of -1 gives 0xffffff00, which means every key was present.
         // JSON holding only auto_faq and g_pay gives -1 and not 1 and not 8, which is 0xfffffff6,
         // so that input takes the reflective path.
         if (mask0 == 0xffffff00.toInt()) {
                return ServerSettings(
                        auto_faq,
                        nfc_enabled,
                        campaign_200921,
                        g_pay,
                        s_pay,
                        sber_pay,
                        beneficiaries_enabled,
                        benefits
                )
            } else {
                // Looks up Kotlin's synthetic defaults constructor, which takes the eight
                // parameters, then an Int bitmask, then a DefaultConstructorMarker slot.
                val localConstructor = this.constructorRef ?:
                ServerSettings::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, 
                        Boolean::class.javaObjectType, ServerSettings.Benefits::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // Each bit still set in mask0 makes that constructor ignore the passed null and
                // use the declared default, so in the example above nfc_enabled becomes false; the
                // trailing null fills the marker slot.
                return localConstructor.newInstance(
                        auto_faq,
                        nfc_enabled,
                        campaign_200921,
                        g_pay,
                        s_pay,
                        sber_pay,
                        beneficiaries_enabled,
                        benefits,
                        mask0,
                        null)
            }            
    }

     override fun toJson(writer: JsonWriter, settings: ServerSettings?) {
        // Null input throws rather than writing JSON null, so callers that need null must wrap
        // this adapter with nullSafe().
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and benefits is delegated to the nested
        // adapter.
        writer.beginObject()
        writer.name("auto_faq")
         nullableBooleanAdapter.toJson(writer, settings.auto_faq)
        writer.name("nfc_enabled")
         nullableBooleanAdapter.toJson(writer, settings.nfc_enabled)
        writer.name("campaign_200921")
         nullableBooleanAdapter.toJson(writer, settings.campaign_200921)
        writer.name("g_pay")
         nullableBooleanAdapter.toJson(writer, settings.g_pay)
        writer.name("s_pay")
         nullableBooleanAdapter.toJson(writer, settings.s_pay)
        writer.name("sber_pay")
         nullableBooleanAdapter.toJson(writer, settings.sber_pay)
        writer.name("beneficiaries_enabled")
        nullableBooleanAdapter.toJson(writer, settings.beneficiaries_enabled)
        writer.name("benefits")
         nullableBenefitsAdapter.toJson(writer, settings.benefits)
        writer.endObject()
    }
}
