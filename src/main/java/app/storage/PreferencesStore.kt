package app.storage

import android.content.SharedPreferences
import app.prefs.Prefs

/**
 * The app's key-value preferences: one SharedPreferences file behind the Prefs defaults, plus the
 * Int and Long accessors the app needs.
 */
class PreferencesStore(override val prefs: SharedPreferences) : Prefs {

    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getAll(): Map<String, *> = prefs.all
}
