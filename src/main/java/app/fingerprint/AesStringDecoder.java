/*
 * Decrypts byte arrays into strings with AES/CBC/PKCS5Padding, using a key built from KEY_CODES,
 * in the same steps as AesStringCodec.decode. decrypt builds the key bytes, runs aesDecrypt and
 * wraps the plaintext in a String with the default charset. Any exception is printed and reported
 * to the caller as null.
 */
package app.fingerprint;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringDecoder {
    private static final int[] KEY_CODES = {};

    public static String decrypt(byte[] encodedStringBytes) {
        try {
            final byte[] decodedKeyBytes = toKeyBytes(KEY_CODES);
            return new String(aesDecrypt(decodedKeyBytes, encodedStringBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] aesDecrypt(byte[] keyBytes, byte[] encodedBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV length follows the cipher block size, which is 16 bytes for AES.
        byte[] ivBytes = new byte[cipher.getBlockSize()];
        AlgorithmParameterSpec ivParamSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParamSpec);
        // Bad padding or a length that is not a whole number of blocks throws here; decrypt maps
        // that to null.
        return cipher.doFinal(encodedBytes);
    }

    private static byte[] toKeyBytes(int[] codePoints) {
        // Only whole 16-code-point blocks are used: for example, 35 entries give 35 / 16 * 16 =
        // 32, so the last 3 are dropped.
        final int lengthInChars = codePoints.length / 16 * 16;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < lengthInChars; i++) {
            sb.append((char) codePoints[i]);
        }

        // Chars above 127 may encode to several bytes under the default charset, which changes the
        // resulting key length.
        return sb.toString().getBytes();
    }
}
