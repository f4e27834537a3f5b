/*
 * Wraps a SharedPreferences instance supplied by the implementer. Reads pass straight through with
 * their defaults. Each write opens its own editor and saves one key with apply, which returns
 * before the disk write finishes.
 */
package app.prefs

import android.content.SharedPreferences

interface Prefs {
    abstract val prefs: SharedPreferences

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)
    fun getString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    /**
     * A missing key with a null default, or a stored null, still yields an empty set, so callers
     * never get null.
     */
    fun getStringSet(key: String, defaultValue: Set<String>? = setOf()): Set<String> = prefs.getStringSet(key, defaultValue) ?: setOf()

    fun contains(key: String) = prefs.contains(key)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putString(key: String, value: String?) {
        prefs.edit()
            .putString(key, value)
            .apply()
    }

    fun putStringSet(key: String, value: Set<String>) {
        prefs.edit()
            .putStringSet(key, value)
            .apply()
    }

    fun remove(key: String) {
        prefs.edit()
            .remove(key)
            .apply()
    }
}
