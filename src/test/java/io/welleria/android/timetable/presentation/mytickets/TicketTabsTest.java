package io.welleria.android.timetable.presentation.mytickets;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.order.model.TicketsTab;
import app.payments.PaymentMethodsTest;
import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Before;
import org.junit.Test;

/**
 * My tickets by tab and status: a paid ticket is active, not history; an order still awaiting the bank is not an active ticket; once
 * the bank holds its payment, pulling to refresh lists it on the Active tab under the separator of pending orders; once the bank has
 * paid it, it is listed there, and History doesn't list it.
 */
public class TicketTabsTest extends AppTest {

    @Before
    public void freshBackendData() {
        // the stand-in backend lists every order of this device: start from its fresh data
        Data.reset();
    }

    /** The page of My tickets that lists the tab's tickets, or null. */
    public static Fragment tab(Activity activity, TicketsTab tab) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getArguments() != null && tab.equals(page.getArguments().getSerializable("TICKETS_TYPE_KEY"))) {
                    return page;
                }
            }
        }
        return null;
    }

    static View text(Activity activity, TicketsTab tab, String text) {
        Fragment page = tab(activity, tab);
        return page == null || page.getView() == null ? null : AppStart.findText(page.getView(), text);
    }

    /** The pull-to-refresh gesture's end: the layout tells its listener. */
    static void pullToRefresh(View page) {
        SwipeRefreshLayout layout = page.findViewById(page.getResources().getIdentifier("swipe_refresh_layout", "id", page.getContext().getPackageName()));
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pays by bank card up to the gateway page; returns the unpaid order's id. */
    static long orderAtTheGateway(AppStart app) {
        Activity activity = app.activity();
        int before = Data.get().orders.size();
        view(activity, "bank_card_pay").performClick();
        waitFor("the gateway page", activity, () -> "PaymentDetailsFragment".equals(app.shownFragment())
                && Data.get().orders.size() == before + 1);
        return Data.get().orders.keySet().stream().max(Long::compare).get();
    }

    /** n cancelled orders of this device: the first made through the app, the others copies of it. Returns the app on My tickets' History. */
    @SuppressWarnings("unchecked")
    static AppStart historyOf(int n) {
        AppStart app = paymentMethodsWith("bank_card_pay");
        Activity activity = app.activity();
        long first = orderAtTheGateway(app);
        Data.get().orders.get(first).put("status", "CANCELED");
        for (int i = 1; i < n; i++) {
            long id = Data.get().ids.incrementAndGet();
            Map<String, Object> copy = new LinkedHashMap<>(Data.get().orders.get(first));
            List<Map<String, Object>> tickets = new ArrayList<>();
            for (Map<String, Object> t : (List<Map<String, Object>>) copy.get("tickets")) {
                tickets.add(new LinkedHashMap<>(t));
                tickets.get(tickets.size() - 1).put("id", Data.get().ids.incrementAndGet());
            }
            copy.put("id", id);
            copy.put("tickets", tickets);
            Data.get().orders.put(id, copy);
            Data.get().orderDevice.put(id, Data.get().orderDevice.get(first));
        }
        app.open("MY_TICKETS");
        waitFor("My tickets", activity, () -> "MyTicketsFragment".equals(app.shownFragment()) && tab(activity, TicketsTab.OTHER) != null);
        ((ViewPager) view(activity, "view_pager")).setCurrentItem(1);
        return app;
    }

    static RecyclerView list(Activity activity, TicketsTab tab) {
        return tab(activity, tab).getView().findViewById(activity.getResources().getIdentifier("tickets_recycler_view", "id", activity.getPackageName()));
    }

    /** The end of a swipe to the left on the list's item: the list's ItemTouchHelper tells its callback. */
    static void swipe(RecyclerView list, int position) throws ReflectiveOperationException {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
            }
        }
    }

    /** History pages by 10: scrolling to its end loads the next page, from the 11th order on. */
    @Test
    public void scrollingHistoryToItsEndLoadsTheNextPage() {
        AppStart app = historyOf(12);
        Activity activity = app.activity();
        RecyclerView history = list(activity, TicketsTab.OTHER);
        waitFor("History's first page", activity, () -> history.getAdapter().getItemCount() == 10);
        history.scrollToPosition(9);
        waitFor("History's second page", activity, () -> history.getAdapter().getItemCount() > 10);
        AppStart.settle(1000);
        assertEquals(12, history.getAdapter().getItemCount());
    }

    /** A swiped History ticket whose deletion fails (the server no longer has its order) tells the user so. */
    @Test
    public void failedDeletionOfASwipedTicketShowsTheError() throws ReflectiveOperationException {
        AppStart app = historyOf(1);
        Activity activity = app.activity();
        waitFor("History's ticket", activity, () -> text(activity, TicketsTab.OTHER, "Oak Park") != null);
        Data.get().orders.clear();
        swipe(list(activity, TicketsTab.OTHER), 0);
        String error = "[snackbar_text] " + activity.getString(io.welleria.android.timetable.R.string.commonError);
        waitFor("the error", activity, () -> ScreenTexts.of(activity).contains(error));
    }

    @Test
    public void paidTicketIsOnTheActiveTabAndNotInHistory() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        view(activity, "thanksMyTicketsButton").performClick();
        waitFor("the paid ticket on the Active tab", activity, () -> text(activity, TicketsTab.ACTIVE, "Oak Park") != null);
        assertNull(text(activity, TicketsTab.OTHER, "Oak Park"));

        ((ViewPager) view(activity, "view_pager")).setCurrentItem(1);
        waitFor("History loaded without it", activity, () -> text(activity, TicketsTab.OTHER, activity.getString(io.welleria.android.timetable.R.string.list_ticket_not_found_expired)) != null);
        assertNull(text(activity, TicketsTab.OTHER, "Oak Park"));
    }

    /** History's load keeps the paid ticket cached: My tickets opened again lists it before the backend answers. */
    @Test
    public void paidTicketStaysCachedAfterHistoryLoads() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        view(activity, "thanksMyTicketsButton").performClick();
        waitFor("the paid ticket on the Active tab", activity, () -> text(activity, TicketsTab.ACTIVE, "Oak Park") != null);
        ((ViewPager) view(activity, "view_pager")).setCurrentItem(1);
        AppStart.settle(1000);
        app.open("SCHEDULE");
        // the stand-in answers nothing while its data is held: the lists come from the cache
        synchronized (Data.class) {
            app.open("MY_TICKETS");
            waitFor("the cached paid ticket on the Active tab", activity, () -> text(activity, TicketsTab.ACTIVE, "Oak Park") != null);
        }
    }

    @Test
    public void orderPaidAtTheBankLaterShowsOnActiveAfterRefreshAndNotInHistory() {
        AppStart app = paymentMethodsWith("bank_card_pay");
        Activity activity = app.activity();
        long orderId = orderAtTheGateway(app);

        app.open("MY_TICKETS");
        waitFor("My tickets with an empty Active tab", activity, () -> "MyTicketsFragment".equals(app.shownFragment())
                && text(activity, TicketsTab.ACTIVE, activity.getString(io.welleria.android.timetable.R.string.list_ticket_not_found)) != null);
        assertNull(text(activity, TicketsTab.ACTIVE, "Oak Park"));

        // the bank holds the payment, not yet confirmed (the test's own call at the stand-in)
        Data.get().orders.get(orderId).put("status", "PENDING_PAYMENT");
        pullToRefresh(tab(activity, TicketsTab.ACTIVE).getView());
        RecyclerView active = list(activity, TicketsTab.ACTIVE);
        // the separator of pending orders, then its card
        waitFor("the pending order on the Active tab", activity, () -> active.getAdapter().getItemCount() == 2);
        active.scrollToPosition(1);
        AppStart.idle();
        assertNotNull(text(activity, TicketsTab.ACTIVE, "Oak Park"));

        Data.get().markPaid(orderId);
        pullToRefresh(tab(activity, TicketsTab.ACTIVE).getView());
        waitFor("the paid ticket on the Active tab", activity, () -> active.getAdapter().getItemCount() == 1
                && text(activity, TicketsTab.ACTIVE, "Oak Park") != null);

        ((ViewPager) view(activity, "view_pager")).setCurrentItem(1);
        AppStart.settle(500);
        waitFor("History loaded without it", activity, () -> text(activity, TicketsTab.OTHER, activity.getString(io.welleria.android.timetable.R.string.list_ticket_not_found_expired)) != null);
        assertNull(text(activity, TicketsTab.OTHER, "Oak Park"));
        assertNotNull(text(activity, TicketsTab.ACTIVE, "Oak Park"));
        assertEquals("MyTicketsFragment", app.shownFragment());
    }
}
