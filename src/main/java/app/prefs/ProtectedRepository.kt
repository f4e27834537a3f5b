/*
 * Keeps strings in SharedPrefs encrypted under secretKey. put encrypts with encryptWithRawKey
 * before saving, get decrypts the stored text with decryptVersioned, and remove deletes the entry
 * directly.
 */
package app.prefs

import logging.Logger
import util.CryptoUtils

class ProtectedRepository(
        private val secretKey: String,
        private val appPrefs: SharedPrefs,
        private val appEncryptor: CryptoUtils
) : SecureRepository {

    override fun remove(key: String) = appPrefs.remove(key)

    override fun get(key: String): String? = try {
        appPrefs.getString(key, null)?.let {
            appEncryptor.decryptVersioned(secretKey, it, true)
        }
    } catch (ex: Exception) {
        Logger.tag("ProtectedRepository").error(ex, "Failed getting secure string")
        null
    }

    override fun put(key: String, value: String) {
        try {
            value.also {
                val result = appEncryptor.encryptWithRawKey(secretKey, it)
                appPrefs.putString(key, result)
            }
        } catch (ex: Exception) {
            Logger.tag("ProtectedRepository").error(ex, "Failed putting secure string")
        }
    }

    companion object
}
