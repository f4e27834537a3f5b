/*
 * Checks that ticket bytes turned into a string through ISO-8859-1 give a PDF417 bitmap from
 * BarcodeGenerator. The bitmap must be wider than tall and show both black and white pixels along
 * its middle row.
 */
package showticket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.share.BarcodeGenerator;
import com.google.zxing.BarcodeFormat;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ticket's PDF417 code as the ticket screen draws it: raw bytes kept through ISO-8859-1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketBarcodeTest {

    @Test
    public void ticketBytesBecomeAWidePdf417Image() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] ticket = {0x01, (byte) 0xFF, 0x41, 0x00, (byte) 0x80, 0x7F};
        String text = new String(ticket, StandardCharsets.ISO_8859_1);

        Bitmap bitmap = BarcodeGenerator.INSTANCE.generateBarcode(activity, text, BarcodeFormat.PDF_417);

        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
        boolean dark = false;
        boolean light = false;
        // One pass across the middle row is enough to see bars: a bitmap of a single colour, all
        // black or all white, fails the final check.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int c = bitmap.getPixel(x, bitmap.getHeight() / 2);
            dark |= c == Color.BLACK;
            light |= c == Color.WHITE;
        }
        assertTrue(dark && light);
    }
}
