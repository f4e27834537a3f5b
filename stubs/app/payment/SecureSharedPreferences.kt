// Stand-in for the SberPay SDK's app.payment.SecureSharedPreferences (not served): the SDK's copied internals need it to compile.
package app.payment

import android.content.Context
import android.content.SharedPreferences

/** The SDK's private preferences for the gateway's long-lived cookies. */
class SecureSharedPreferences(private val prefs: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences("spay_sdk_secure", Context.MODE_PRIVATE))

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun get(key: String): Any? = prefs.getString(key, null)

    fun remove(keys: Array<String>) {
        prefs.edit().apply { keys.forEach { remove(it) } }.apply()
    }
}
