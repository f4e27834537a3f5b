/*
 * Binds Prefs' default read and write helpers to a given SharedPreferences.
 */
package app.prefs

import android.content.SharedPreferences

class SharedPrefs(override val prefs: SharedPreferences) : Prefs
