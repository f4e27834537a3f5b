/*
 * Reads a whole asset file into a string, decoding it as UTF-8. When the asset is missing, open
 * throws an IOException, which propagates to the caller.
 */
package app.fingerprint;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a text file that ships in the app's assets. */
final class TrainCategoryComfortOptionDao_Impl {
    String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // Decoding happens once, after all the 1024-byte chunks are gathered, so a multibyte
            // character split across two chunks still decodes correctly.
            return out.toString("UTF-8");
        }
    }
}
