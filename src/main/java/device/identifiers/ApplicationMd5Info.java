/*
 * Computes a hex digest of the installed APK file and caches it for fetchValue. The task from
 * createTask first resolves the APK path through PackageManager, via runOnMainThread, which hands
 * this object and its Config to MainThreadRunner. It then streams the file into a MessageDigest in
 * 1024-byte chunks and stores the lowercase hex result. fetchValue only reads the cache, so it can
 * succeed only after the task has stored a non-null value. A missing value clears the entry and
 * throws LookupException.
 */
package device.identifiers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import app.fingerprint.ExecutionContext;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.MainThreadRunner;
import app.fingerprint.SerializableStore;
import app.fingerprint.ValueRemover;
import config.Config;
import model.IdentifierType;
import model.RefreshOptions;

/**
 * Provides a hash of the app for identification
 */
class ApplicationMd5Info extends IdentifierInfo<String> implements TaskProvider, ExecutionContext {

    private final Context context;
    private final IdentifierStorage storage;
    private final Config<?> source;

    ApplicationMd5Info(final Context context, final IdentifierStorage storage, final Config<?> source) {
        super(IdentifierType.ApplicationMD5);
        this.context = context;
        this.storage = storage;
        this.source = source;
    }

    @Override
    public Config<?> configApp() {
        return source;
    }

    @Override
    public Object runOnMainThread(final Callable callable) {
        return MainThreadRunner.runOnMainThread(this, callable);
    }

    @Override
    protected String fetchValue() throws LookupException {
        final String value = (String) getCachedValue();
        if (value == null) {
            removeValue(null);
            throw new LookupException("cachedValue == null");
        }
        return value;
    }

    @Override
    public Serializable getCachedValue() {
        return SerializableStore.getStoredValue(this);
    }

    @Override
    public IdentifierStorage store() {
        return storage;
    }

    @Override
    public Serializable getCachedValueAt(final long millis) {
        return SerializableStore.readValue(this, millis);
    }

    @Override
    public TaskProvider.Task createTask(final RefreshOptions options) {
        return new TaskProvider.Task() {

            private File getApkFile() {
                File file = null;
                try {
                    // A NameNotFoundException leaves file null, which makes run return without
                    // storing anything.
                    final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    final ApplicationInfo appInfo = info.applicationInfo;
                    file = new File(appInfo.sourceDir);
                } catch (final PackageManager.NameNotFoundException ignored) {
                }
                return file;
            }

            @Override
            public void run() {
                // The path lookup goes through runOnMainThread, which returns a plain Object, so
                // the result is cast back to File.
                final File file = (File) runOnMainThread(this::getApkFile);
                if (file == null) {
                    return;
                }

                String value = null;
                try (final FileInputStream fis = new FileInputStream(file)) {
                    final MessageDigest digest = MessageDigest.getInstance("");
                    final byte[] bytesBuffer = new byte[1024];
                    int bytesRead;
                    // read returns -1 at end of file, which ends the loop. Only the bytesRead
                    // bytes actually filled are fed to the digest, so a short final chunk is
                    // hashed correctly.
                    while ((bytesRead = fis.read(bytesBuffer)) > 0) {
                        digest.update(bytesBuffer, 0, bytesRead);
                    }
                    final byte[] bytes = digest.digest();
                    final StringBuilder builder = new StringBuilder();
                    for (final byte b : bytes) {
                        // b & 0xFF maps the signed byte to 0..255, and the loop pads to two
                        // digits. For example, byte -1 becomes 255, giving "ff", and byte 10 gives
                        // "a", padded to "0a". Each digest byte therefore yields exactly two
                        // characters.
                        final StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xFF));
                        while (hex.length() < 2) {
                            hex.insert(0, "0");
                        }
                        builder.append(hex);
                    }
                    value = builder.toString();
                } catch (final IOException | NoSuchAlgorithmException ignored) {
                }
                // If reading or digesting fails, value stays null and null is still stored, so a
                // later fetchValue throws LookupException.
                storeValue(value);
            }
        };
    }

    @Override
    public void removeValue(final RefreshOptions options) {
        ValueRemover.remove(this, options);
    }

    @Override
    public void storeValue(final Serializable value) {
        SerializableStore.writeValue(this, value);
    }

}
