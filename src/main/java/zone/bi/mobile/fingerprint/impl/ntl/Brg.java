package zone.bi.mobile.fingerprint.impl.ntl;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import app.fingerprint.AesStringDecoder;
import app.fingerprint.FingerprintProvider;
import app.fingerprint.LineReader;

/**
 * Обёртка над нативной библиотекой; нативные методы связываются по имени класса.
 */
public final class Brg implements FingerprintProvider {
    private static final String LIBRARY_NAME = AesStringDecoder.decrypt(new byte[]{});
    private static final String INPUT_FILE_PATH = AesStringDecoder.decrypt(new byte[]{});
    private static final String[] MARKERS = {};

    @Override
    public int getStatus() {
        try {
            Iterator<String> iterator = LineReader.readLines(new File(INPUT_FILE_PATH)).iterator();
            while (iterator.hasNext()) {
                if (containsMarker(iterator.next())) return 2;
            }
            return fm();
        } catch (IOException ignored) {
            return -1;
        }
    }

    private static boolean containsMarker(String line) {
        for (String t : MARKERS) {
            if (line.contains(t)) return true;
        }
        return false;
    }

    private static boolean tryLoadLibrary() {
        try {
            System.loadLibrary(LIBRARY_NAME);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    private static boolean loadNative(String libDir) {
        boolean loaded = tryLoadLibrary();
        if (!loaded) {
            loaded = loadFromPath(libDir);
        }
        return loaded;
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private static boolean loadFromPath(String libDir) {
        try {
            System.load(buildLibraryPath(libDir));
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    private static String buildLibraryPath(String libDir) {
        return String.format(Locale.ROOT, AesStringDecoder.decrypt(new byte[]{}), libDir, LIBRARY_NAME);
    }

    @Override
    public boolean isSupported(Context context) {
        return loadNative(context.getApplicationInfo().nativeLibraryDir);
    }

    @Override
    public int getSecurityLevel() {
        return ff();
    }

    @Override
    public int getType() {
        return fs();
    }

    private static native int ff();

    private static native int fm();

    private static native int fs();
}
