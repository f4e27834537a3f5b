/*
 * Encrypts and decrypts strings with AES-CBC and RSA, passing cipher text as Base64. The raw-key
 * variants first run the key through deriveKey, which turns a SHA-1 hex digest into a 32-character
 * string whose UTF-8 bytes serve as the AES key. Output of encryptAesWithRawKey decrypts through
 * decryptWithRawKey only with the same raw key and isNewAes true. The class keeps no state, so
 * each call builds its own Cipher.
 */
package app.share

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Инструменты для работы с шифрованием.
 */
class CryptoHelper {

    // the first 16 bytes of the decoded data are the IV, the rest is the cipher text
    fun decryptAes(key: String, encryptedData: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val combined = Base64.decode(encryptedData, Base64.DEFAULT)
        val ivBytes = ByteArray(16)
        // If the decoded input is shorter than 16 bytes, this size is negative and the allocation
        // throws before any decryption.
        val cipherText = ByteArray(combined.size - 16)
        for (index in combined.indices) {
            if (index < 16) ivBytes[index] = combined[index]
            else cipherText[index - 16] = combined[index]
        }
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKeySpec,
            IvParameterSpec(ivBytes)
        )
        val decrypted = cipher.doFinal(cipherText)
        return String(decrypted, Charsets.UTF_8)
    }

    @Deprecated("Legacy AES decryption with a fixed IV")
    fun decryptLegacyAes(key: String, encryptedData: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        // Every message decrypted here shares one IV, so the input carries no IV prefix and is
        // decoded as pure cipher text.
        val ivSpec = IvParameterSpec("dloudnvapodtfhks".toByteArray(Charset.forName("UTF-8")))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
        val decrypted = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT))
        return String(decrypted, Charsets.UTF_8)
    }

    fun decryptWithRawKey(rawKey: String, encryptedData: String, isNewAes: Boolean): String {
        val derivedKey = deriveKey(rawKey, 32)
        // isNewAes picks the format: true expects the IV-prefixed Base64 that encryptAes produces.
        return if (isNewAes) decryptAes(derivedKey, encryptedData) else decryptLegacyAes(derivedKey, encryptedData)
    }

    fun decryptRsa(data: String, key: PrivateKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
        return String(decrypted, Charsets.UTF_8)
    }

    // the random IV is prepended to the cipher text
    fun encryptAes(key: String, data: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val ivBytes = ByteArray(16)
        SecureRandom().nextBytes(ivBytes)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        // The output is 16 IV bytes followed by the cipher text, which is the layout decryptAes
        // splits apart.
        val combined = ivBytes + encrypted
        return Base64.encodeToString(combined, Base64.DEFAULT)
    }

    fun encryptAesWithRawKey(rawKey: String, data: String): String {
        val derivedKey = deriveKey(rawKey, 32)
        return encryptAes(derivedKey, data)
    }

    fun encryptRsa(data: String, publicKeyModulus: String, pubExponent: String): String {
        // Both key parts arrive as hexadecimal strings.
        val modulus = BigInteger(publicKeyModulus, 16)
        val exponent = BigInteger(pubExponent, 16)
        val keySpec = RSAPublicKeySpec(modulus, exponent)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        return encryptRsaWithKey(data, publicKey)
    }

    fun encryptRsaWithKey(data: String, key: PublicKey): String {
        // With PKCS#1 v1.5 padding, one call accepts only data a few bytes shorter than the
        // modulus, so doFinal rejects longer strings.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.DEFAULT)
    }

    // takes the last keySize characters of the SHA-1 hex digest
    fun deriveKey(rawKey: String, keySize: Int): String {
        val sha1 = sha1Hex(rawKey)
        // A full SHA-1 digest is 40 hex characters, so keySize 32 drops the first 8. The result is
        // ASCII, giving 32 key bytes.
        return sha1.substring(sha1.length - keySize)
    }

    fun sha1Hex(text: String): String {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.reset()
        digest.update(text.toByteArray(Charsets.UTF_8))
        // toString(16) writes no leading zeros, so a digest that starts with a zero byte yields
        // fewer than 40 characters.
        return BigInteger(1, digest.digest()).toString(16)
    }

    companion object
}
