/*
 * Builds the generated request adapters on a plain Moshi and checks that they report two cases
 * differently. A key that is absent raises the required-value message. A key present as null
 * raises the non-null message. assertError runs a parse lambda and passes only when it throws
 * JsonDataException with the expected message prefix.
 */
package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

import io.welleria.android.timetable.data.entity.OrderRefundRequestJsonAdapter;
import io.welleria.android.timetable.data.entity.ReservationCancelRequestJsonAdapter;

/** The app's Moshi adapters tell a present null from a missing key. */
public class DataSlipsTest {

    @Test
    public void presentNullIsUnexpectedNullAndAbsentKeyIsMissing() throws Exception {
        Moshi moshi = new Moshi.Builder().build();
        ReservationCancelRequestJsonAdapter cancel = new ReservationCancelRequestJsonAdapter(moshi);
        assertEquals(7, cancel.fromJson("{\"orderId\":7}").getOrderId());
        assertError("Required value 'orderId' missing", () -> cancel.fromJson("{}"));
        OrderRefundRequestJsonAdapter refund = new OrderRefundRequestJsonAdapter(moshi);
        assertError("Non-null value 'vendorId' was null", () -> refund.fromJson("{\"vendorId\":null}"));
    }

    /**
     * A custom interface is used because fromJson throws IOException, which Supplier cannot
     * declare.
     */
    private interface Parse {
        Object run() throws Exception;
    }

    private static void assertError(String expected, Parse parse) throws Exception {
        try {
            parse.run();
            // fail throws AssertionError, which the catch below does not take, so a parse that
            // succeeds fails the test.
            fail("parsed without error");
        } catch (JsonDataException e) {
            // Only the start of the message is compared, so any text Moshi appends after it does
            // not matter.
            assertTrue(e.getMessage(), e.getMessage().startsWith(expected));
        }
    }
}
