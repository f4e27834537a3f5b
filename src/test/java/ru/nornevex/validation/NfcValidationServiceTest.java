/*
 * Drives the card-emulation service directly with raw command byte arrays under Robolectric, then
 * checks its byte answers and the results it publishes to the current analytics session. It also
 * checks the two text rules for validator QR strings. Ticket state is set through
 * AnalyticsEvent.session.current(), which outlives a single test, so clearSession resets it after
 * each one.
 */
package ru.nornevex.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import spay.nfc.AnalyticsEvent;
import spay.nfc.TicketResult;
import ticket.TicketTextValidator;

/** The rules NFC card emulation and the validator QR check rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NfcValidationServiceTest {

    /**
     * The command a reader sends first. The service answers OK only for this exact sequence, as
     * the first test shows by changing just its final byte.
     */
    private static final byte[] SELECT_TICKET_APP = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xF0, 0x4A, 0x75, 0x1B, (byte) 0xD7, 0x70, 0x2A};
    private static final byte[] READ_TICKET = {0x00, (byte) 0xB0, 0x00, 0x00, 0x00};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};

    /**
     * Robolectric builds and creates the service, so its onCreate has run before any
     * processCommandApdu call. JUnit makes a new test instance for each test method, so each test
     * gets its own service.
     */
    private final NfcValidationService service =
            Robolectric.buildService(NfcValidationService.class).create().get();

    @After
    public void clearSession() {
        // Ticket and PDF data live in the shared session, not in the service. Without this reset,
        // a ticket set by one test would answer READ_TICKET in the next.
        AnalyticsEvent.session.current().setTicketData(null);
        AnalyticsEvent.session.current().setPdfData(null);
    }

    @Test
    public void selectAnswersOnlyTheTicketApplication() {
        assertArrayEquals(OK, service.processCommandApdu(SELECT_TICKET_APP, null));
        // The clone leaves the shared constant untouched. Because only the last byte differs, a
        // match on a prefix alone would wrongly answer OK here.
        byte[] other = SELECT_TICKET_APP.clone();
        other[other.length - 1] = 0x2B;
        assertArrayEquals(NOT_FOUND, service.processCommandApdu(other, null));
    }

    @Test
    public void readHandsOverTheTicketAndReportsIt() {
        byte[] ticket = {1, 2, 3};
        AnalyticsEvent.session.current().setTicketData(ticket);
        // The observer subscribes before the read, so it captures the result published during
        // processCommandApdu. assertValue also fails if any other result arrived.
        TestObserver<TicketResult> results = AnalyticsEvent.session.current().request().test();

        byte[] answer = service.processCommandApdu(READ_TICKET, null);

        // The answer is the stored ticket bytes followed directly by the two OK bytes: 3 + 2 = 5
        // bytes.
        assertArrayEquals(new byte[] {1, 2, 3, (byte) 0x90, 0x00}, answer);
        results.assertValue(TicketResult.Read.INSTANCE);
    }

    @Test
    public void readWithoutTicketAndUnknownCommandsAreRefused() {
        TestObserver<TicketResult> results = AnalyticsEvent.session.current().request().test();

        assertArrayEquals(NOT_FOUND, service.processCommandApdu(READ_TICKET, null));
        assertArrayEquals(new byte[] {0x6D, 0x00}, service.processCommandApdu(new byte[] {0x00, 0x10, 0x00, 0x00}, null));
        // A single byte is too short to be a command and gets its own answer, which differs from
        // the unknown-instruction answer.
        assertArrayEquals(new byte[] {0x67, 0x00}, service.processCommandApdu(new byte[] {0x00}, null));

        // Across the three refused calls the session emits a single result, and it must be an
        // Unknown one rather than Read.
        assertEquals(1, results.values().size());
        assertTrue(results.values().get(0) instanceof TicketResult.Unknown);
    }

    @Test
    public void validatorQrTextIsPlainOrSigned() {
        // Plain text is an id, a colon and a station. Signed text adds a semicolon and a non-empty
        // tail. A space in place of the hyphen, or nothing after the semicolon, is refused.
        assertTrue(TicketTextValidator.isPlainText("VAL-0042:STATION_17"));
        assertTrue(TicketTextValidator.isSignedText("VAL-0042:STATION_17;c2lnbmF0dXJl"));
        assertFalse(TicketTextValidator.isPlainText("VAL 42"));
        assertFalse(TicketTextValidator.isSignedText("VAL-0042;"));
        assertFalse(TicketTextValidator.isPlainText(""));
    }
}
