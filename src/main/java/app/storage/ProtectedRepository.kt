/*
 * Stores strings in preferences, AES-encrypted with a fixed raw key. Beside each entry it keeps a
 * "<key>aes_migrate" flag that marks the newer format. putValue always writes the new format and
 * sets the flag. getValue decrypts according to the flag and rewrites an unflagged value through
 * putValue, so older values are upgraded on first read. Failures are logged, and getValue then
 * returns null.
 */
package app.storage

import app.share.CryptoHelper
import timber.log.Timber

class ProtectedRepository(
    private val secretKey: String,
    private val appPrefs: PreferencesStore,
    private val appEncryptor: CryptoHelper,
) : StringStore {

    override fun putValue(key: String, value: String) {
        try {
            val enValue = appEncryptor.encryptAesWithRawKey(rawKey = secretKey, data = value)
            appPrefs.putString(key = key, value = enValue)
            markAesMigrated(key = key)
        } catch (e: Exception) {
            Timber.tag(CRYPTO_REPOSITORY_TAG).e(e, "Failed putting secure string")
        }
    }

    override fun getValue(key: String): String? {
        try {
            return appPrefs.getString(key, null)?.run {
                val isAesMigrated = appPrefs.getBoolean(key = "${key}aes_migrate")
                val deValue = appEncryptor.decryptWithRawKey(rawKey = secretKey, encryptedData = this, isNewAes = isAesMigrated)
                when {
                    isAesMigrated.not() -> putValue(key = key, value = deValue)
                }
                return@run deValue
            }
        } catch (e: Exception) {
            Timber.tag(CRYPTO_REPOSITORY_TAG).e(e, "Failed getting secure string")
            return null
        }
    }

    /**
     * The flag key is the value key plus "aes_migrate", so "token" becomes "tokenaes_migrate". It
     * is written only when not already true.
     */
    private fun markAesMigrated(key: String) {
        when {
            appPrefs.getBoolean(key = "${key}aes_migrate").not() -> appPrefs.putBoolean(key = "${key}aes_migrate", value = true)
        }
    }

    companion object {
        private const val CRYPTO_REPOSITORY_TAG = "ProtectedRepository"
    }
}
