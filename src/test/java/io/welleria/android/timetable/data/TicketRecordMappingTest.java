/*
 * Sends an OrderTicket through two mappings in a row: OrderTicketMapper2.toDetails, then
 * TicketMappersKt.toShowTicketData for the active tab. It checks that each value lands in the
 * ShowTicketData field with the same meaning.
 */
package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mapper.OrderTicketMapper2;
import app.model2.DefaultSearchParams;
import app.model2.ShowTicketData;
import app.model2.TicketMappersKt;
import app.order.model.TicketsTab;
import io.welleria.android.timetable.domain.model.OrderTicket;

/** OrderTicketMapper2 fills TicketRecord so that the ticket screen data gets each value in its place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketRecordMappingTest {

    @Test
    public void orderTicketReachesTheShowTicketDataFieldsOfTheSameMeaning() {
        OrderTicket ticket = new OrderTicket();
        // Every id and station gets a distinct value, so a swap between any two fields would fail
        // an assertion.
        ticket.setId(41L);
        ticket.setOrderId(7L);
        // The ticket number is a long here and must come out as the text "123456".
        ticket.setTicketNumber(123456L);
        ticket.setBonusEarned("15");
        ticket.setFromStation(100L);
        ticket.setFromStationName("Central");
        ticket.setToStation(103L);
        ticket.setToStationName("Oak Park");
        DefaultSearchParams record = new OrderTicketMapper2().toDetails(ticket);
        // The tab passed is ACTIVE; the other TicketsTab values are not exercised.
        ShowTicketData data = TicketMappersKt.toShowTicketData(record, TicketsTab.ACTIVE);
        assertEquals(41L, data.getId());
        assertEquals(7L, data.getOrderId());
        assertEquals("123456", data.getTicketNumber());
        assertEquals("15", data.getBonusEarned());
        assertEquals(100L, data.getFromStation());
        assertEquals(103L, data.getToStation());
        // Station names go into the departure and destination fields, separate from the numeric
        // station ids.
        assertEquals("Central", data.getDepartureStation());
        assertEquals("Oak Park", data.getDestinationStation());
    }
}
