/*
 * Builds a ProtectedRepository over the "SecurePreferences" store with a fixed secret. One test
 * writes a value in the legacy format by hand and reads it through the repository, while the other
 * stores plain text that is marked as already migrated.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.share.CryptoHelper;

/**
 * Values stored the legacy way are migrated on read; an unreadable value gives null (the app's
 * encrypted storage of personal data: LegacyMigrationTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtectedRepositoryTest {

    private static final String SECRET = "device-secret";

    private PreferencesStore prefs;
    private ProtectedRepository repository;

    @Before
    public void setUp() {
        prefs = new PreferencesStore(RuntimeEnvironment.getApplication()
                .getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE));
        repository = new ProtectedRepository(SECRET, prefs, new CryptoHelper());
    }

    @Test
    public void legacyValueIsDecryptedAndStoredAgainTheNewWay() throws Exception {
        // Rebuilds the legacy format: the UTF-8 bytes of the key derived from the secret at length
        // 32 act as the AES key, under CBC with PKCS5 padding and a fixed IV, and the result is
        // Base64 encoded.
        String key = new CryptoHelper().deriveKey(SECRET, 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("dloudnvapodtfhks".getBytes(StandardCharsets.UTF_8)));
        String legacy = Base64.encodeToString(cipher.doFinal("+79990001122".getBytes(StandardCharsets.UTF_8)),
                Base64.DEFAULT);
        // The value is stored with no migration flag, so the repository treats it as legacy.
        prefs.putString("phone", legacy);

        assertEquals("+79990001122", repository.getValue("phone"));
        // The flag's key is the value's key followed by "aes_migrate", so "phone" becomes
        // "phoneaes_migrate".
        assertTrue(prefs.getBoolean("phoneaes_migrate", false));
        assertNotEquals(legacy, prefs.getString("phone", null));
        // The second read goes through the new format and must give the same number.
        assertEquals("+79990001122", repository.getValue("phone"));
    }

    @Test
    public void unreadableValueGivesNull() {
        prefs.putString("email", "not encrypted");
        // With the flag set, the text is read as new-format ciphertext, and since it cannot be
        // decrypted the read gives null.
        prefs.putBoolean("emailaes_migrate", true);
        assertNull(repository.getValue("email"));
    }
}
