/*
 * Encrypts and decrypts strings with AES-CBC, using a key made from the last characters of a SHA-1
 * hex digest of the caller's raw key. The newer format puts a random 16-byte IV in front of the
 * ciphertext and Base64-encodes both. The legacy path reads plain Base64 ciphertext with an IV
 * fixed in code, and decryptVersioned picks between the two by its flag.
 */
package util

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoUtils {

    fun encryptWithRawKey(rawKey: String, data: String): String {
        return encryptAes(deriveKey(rawKey, 32), data)
    }

    fun decryptVersioned(rawKey: String, encryptedData: String, isNewAes: Boolean): String {
        val derived = deriveKey(rawKey, 32)
        // Both branches derive the same 32-character key, so one raw key serves both formats; the
        // flag must match the format the data was written in, or the data is not decrypted
        // correctly.
        return if (isNewAes) decryptAes(derived, encryptedData) else decryptLegacy(derived, encryptedData)
    }

    /** Последние N символов SHA-1 в hex от строки. AES-256 требует 32 байта ключа. */
    fun deriveKey(rawKey: String, keySize: Int): String {
        val hex = sha1Hex(rawKey)
        // With a full 40-character digest and keySize 32, this drops the first 8 characters; the
        // 32 ASCII hex characters become 32 key bytes, which gives AES-256.
        return hex.substring(hex.length - keySize)
    }

    fun md5Hex(text: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hashBytes = digest.digest(text.toByteArray())
        var hex = BigInteger(1, hashBytes).toString(16)
        // BigInteger drops leading zero digits, so zeros are added back until the MD5 hex is 32
        // characters long.
        while (hex.length < 32) {
            hex = "0$hex"
        }
        return hex
    }

    /** AES IV хранится перед данными — новый формат. */
    fun encryptAes(key: String, data: String): String {
        val secretKey: SecretKey = SecretKeySpec(key.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(data.toByteArray())
        // A 3-byte input pads to one 16-byte block, so 32 bytes are encoded; Base64.DEFAULT also
        // inserts line breaks, which decode accepts.
        return Base64.encodeToString(iv + encrypted, Base64.DEFAULT)
    }

    /** IV в парсе — зеркало encryptAes. */
    fun decryptAes(key: String, encryptedData: String): String {
        val secretKey: SecretKey = SecretKeySpec(key.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val combined = Base64.decode(encryptedData, Base64.DEFAULT)
        // IV в первых 16 байтах
        val iv = ByteArray(16)
        // остальное — шифртекст
        val encrypted = ByteArray(combined.size - 16)
        for (i in combined.indices) {
            if (i < 16) {
                iv[i] = combined[i]
            } else {
                encrypted[i - 16] = combined[i]
            }
        }
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        return String(cipher.doFinal(encrypted))
    }

    /** Устаревший формат: фиксированный IV. */
    @Deprecated("устаревший формат")
    fun decryptLegacy(key: String, encryptedData: String): String {
        val secretKey: SecretKey = SecretKeySpec(key.toByteArray(), "AES")
        val ivParameterSpec = IvParameterSpec("dloudnvapodtfhks".toByteArray(Charset.forName("UTF-8")))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
        val decodedData = Base64.decode(encryptedData, Base64.DEFAULT)
        return String(cipher.doFinal(decodedData))
    }

    fun sha1Hex(text: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-1")
        messageDigest.reset()
        messageDigest.update(text.toByteArray())
        // Unlike md5Hex, this result is not left-padded, so a digest with leading zero bits gives
        // fewer than 40 characters.
        return BigInteger(1, messageDigest.digest()).toString(16)
    }

    companion object
}
