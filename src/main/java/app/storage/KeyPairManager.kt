package app.storage

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Security

/**
 * RSA key pairs kept by alias in the Android keystore. Where the device has no keystore provider
 * the pairs are kept for the life of the process only.
 */
class KeyPairManager(private val context: Context) {

    private val hasKeyStore = Security.getProvider(ANDROID_KEY_STORE) != null

    /** Makes a new pair under [keyAlias], replacing any earlier one. */
    fun generateKeyPair(keyAlias: String): KeyPair {
        if (!hasKeyStore) {
            return KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
                .also { processPairs[keyAlias] = it }
        }
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
        generator.initialize(
            KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .build()
        )
        return generator.generateKeyPair()
    }

    /** The pair under [keyAlias], or null when there is none. */
    fun getKeyPair(keyAlias: String): KeyPair? {
        if (!hasKeyStore) return processPairs[keyAlias]
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val privateKey = keyStore.getKey(keyAlias, null) as? PrivateKey ?: return null
        val publicKey = keyStore.getCertificate(keyAlias)?.publicKey ?: return null
        return KeyPair(publicKey, privateKey)
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private val processPairs = HashMap<String, KeyPair>()
    }
}
