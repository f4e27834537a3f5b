/*
 * Exercises the cash-back partner catalogue as a user without a card reaches it. Every test starts
 * from opensPartners, which waits for all eight partners. Views are driven by resource id name
 * through CashBackUser, and the shown texts are asserted. The filter dialog and the sort sheet are
 * taken from ShadowDialog's latest dialog. The map test reaches the GoogleMap through three nested
 * fragment managers. Steps that load data are followed by await with a condition, because their
 * results arrive later.
 */
package partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.screens.CashBackUser;
import launcher.AppStart;
import launcher.AppTest;

/**
 * The partner catalogue from the get-card screen's Partners button: the stand-in's partners in
 * order, a partner's page with its address and offers, category filter and sort orders, the map.
 */
public class PartnersTest extends AppTest {

    /**
     * The eight titles in the order the list shows on opening; the first test compares the whole
     * list with it.
     */
    private static final List<String> ALPHABETICAL = Arrays.asList("Cafe at Central Terminal", "Cafe at Eastport",
            "Cafe at Hill Junction", "Cafe at Lakeview", "Cafe at Market Square", "Cafe at Northgate",
            "Cafe at Oak Park", "Cafe at Riverside");

    @Test
    public void cataloguePartnerOpensWithItsAddressAndOffers() throws Exception {
        CashBackUser user = opensPartners();
        assertEquals(ALPHABETICAL, titles(user, "partners_list", "title_label"));
        assertEquals("Partners", user.text("toolbar_title"));

        // Row 2 is the third title above, so the page that opens must be Cafe at Hill Junction.
        user.row("partners_list", 2).performClick();
        user.await(() -> user.text("title_text").equals("Cafe at Hill Junction"));
        assertEquals("Cash back up to 6%", user.text("bonus_label"));
        // The first child of addresses_container is an expandable group whose title is the
        // station. Its lines stay hidden until the group is clicked.
        View address = ((ViewGroup) user.view("addresses_container")).getChildAt(0);
        assertEquals("Hill Junction station", ((TextView) address.findViewById(user.id("expandableTitledTextTitle"))).getText().toString());
        ViewGroup lines = address.findViewById(user.id("addressesLayout"));
        // isShown checks the view and all its ancestors, so this proves the group starts
        // collapsed.
        assertFalse(lines.isShown());
        address.performClick();
        // Idling lets the expansion lay out before the height is read. A height above zero shows
        // the line was measured, not only made visible.
        AppStart.idle();
        TextView line = (TextView) lines.getChildAt(0);
        assertEquals("Railton Hill Junction Square 4", line.getText().toString());
        assertTrue("address line height " + line.getHeight(), line.getHeight() > 0);

        user.click("offer_btn");
        // The offers page counts as loaded once its list has exactly one row, the offer asserted
        // below.
        user.await(() -> user.rowsOf("offersListView") == 1);
        assertEquals("6% back on every purchase", user.text("offer_title_label"));
        assertEquals("Cafe at Hill Junction", user.text("partner_name_label"));
        assertEquals("Offers", user.text("toolbar_title"));

        // The partner's map page is titled with the partner's name.
        user.pressBack();
        // Back returns to the partner page, whose action_btn opens the partner's map.
        user.await(() -> user.shows("action_btn"));
        user.click("action_btn");
        // Also waiting for action_btn to disappear makes sure the partner page was replaced, not
        // merely that a map view exists.
        user.await(() -> user.shows("map_fragment") && !user.shows("action_btn"));
        assertEquals("Cafe at Hill Junction", user.text("toolbar_title"));
    }

    @Test
    public void categoryFilterKeepsItsPartnersAndTheSortOrdersRankThem() throws Exception {
        CashBackUser user = opensPartners();

        // filterBtn opens the category dialog; its recycler lays out three categories, with Food
        // and drinks first.
        user.click("filterBtn");
        Dialog filters = ShadowDialog.getLatestDialog();
        RecyclerView categories = find(filters, "recycler", user);
        assertEquals(3, categories.getChildCount());
        CheckBox food = (CheckBox) categories.getChildAt(0);
        assertEquals("Food and drinks", food.getText().toString());
        food.performClick();
        // Ticking only marks the category; filter_button applies it, leaving three of the eight
        // partners.
        find(filters, "filter_button", user).performClick();
        user.await(() -> titles(user, "partners_list", "title_label").size() == 3);
        assertEquals(Arrays.asList("Cafe at Central Terminal", "Cafe at Hill Junction", "Cafe at Lakeview"),
                titles(user, "partners_list", "title_label"));

        // Hill Junction, at 6% as its page showed, leads the high-first order. The low-first order
        // below is the exact reverse of the three.
        sortBy(user, "By cash back, high first");
        user.await(() -> titles(user, "partners_list", "title_label").get(0).equals("Cafe at Hill Junction"));
        assertEquals(Arrays.asList("Cafe at Hill Junction", "Cafe at Lakeview", "Cafe at Central Terminal"),
                titles(user, "partners_list", "title_label"));
        // After choosing, sort_label shows the chosen order's text.
        assertEquals("By cash back, high first", user.text("sort_label"));

        sortBy(user, "By cash back, low first");
        user.await(() -> titles(user, "partners_list", "title_label").get(0).equals("Cafe at Central Terminal"));
        assertEquals(Arrays.asList("Cafe at Central Terminal", "Cafe at Lakeview", "Cafe at Hill Junction"),
                titles(user, "partners_list", "title_label"));
    }

    @Test
    public void appliedCategoryStaysTickedAfterAPartnersPage() throws Exception {
        CashBackUser user = opensPartners();
        user.click("filterBtn");
        Dialog filters = ShadowDialog.getLatestDialog();
        ((RecyclerView) find(filters, "recycler", user)).getChildAt(0).performClick();
        find(filters, "filter_button", user).performClick();
        user.await(() -> titles(user, "partners_list", "title_label").size() == 3);

        // Opening a partner's page and going back must keep the filter: three rows remain, and the
        // reopened dialog still has the box ticked.
        user.row("partners_list", 0).performClick();
        user.await(() -> user.shows("title_text"));
        user.pressBack();
        user.await(() -> user.rowsOf("partners_list") == 3);
        user.click("filterBtn");
        // getLatestDialog returns the dialog opened by this second click on filterBtn.
        RecyclerView categories = find(ShadowDialog.getLatestDialog(), "recycler", user);
        assertTrue(((CheckBox) categories.getChildAt(0)).isChecked());
    }

    @Test
    public void mapGroupsNearbyPartnersAndATappedPartnerShowsItsCard() throws Exception {
        CashBackUser user = opensPartners();
        // Cast so the fragment managers can be reached below.
        FragmentActivity activity = (FragmentActivity) user.activity();
        // The toolbar's list item, then its map item: the map takes the list's place.
        user.click("item_sort");
        // Waiting for item_filter makes sure the toolbar has swapped its items before the second
        // click.
        user.await(() -> user.shows("item_filter"));
        user.click("item_filter");
        user.await(() -> user.shows("map_fragment") && !user.shows("partners_list"));

        // The map is nested three deep: fragment_container holds the partners fragment, its child
        // mapContainer holds the map screen, and that screen's child is the SupportMapFragment.
        Fragment partners = activity.getSupportFragmentManager().findFragmentById(user.id("fragment_container"));
        Fragment mapScreen = partners.getChildFragmentManager().findFragmentById(user.id("mapContainer"));
        SupportMapFragment mapFragment = (SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(user.id("map_fragment"));
        // getMapAsync hands the map to a callback; the AtomicReference carries it out of the
        // lambda so await can poll its markers.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapFragment.getMapAsync(map::set);
        user.await(() -> !map.get().getMarkers().isEmpty());

        // The five partners on the Northern line and the three on the Eastern line form two groups.
        List<String> shown = markerTitles(map.get());
        // Group markers are titled with their partner count, and the map lists markers in no set
        // order. So the titles are sorted before comparing, e.g. [5, 3] becomes [3, 5].
        assertEquals(shown.toString(), Arrays.asList("3", "5"), sorted(shown));

        // A tap on a group zooms in until its partners stand alone; a tap on one shows its card.
        for (int i = 0; i < 10 && markerTitled(map.get(), "Cafe at Oak Park") == null; i++) {
            // Each tap on a group zooms in. The loop stops once Oak Park has its own marker or
            // after ten taps, and the assertion then prints the titles left.
            map.get().performMarkerClick(groupMarker(map.get()));
            // The condition always holds, so await is used here only for the waiting it does
            // between taps.
            user.await(() -> true);
        }
        assertNotNull(markerTitles(map.get()).toString(), markerTitled(map.get(), "Cafe at Oak Park"));
        map.get().performMarkerClick(markerTitled(map.get(), "Cafe at Oak Park"));
        // Tapping a single partner's marker shows partnerView, titled with that partner's name.
        user.await(() -> user.shows("partnerView"));
        assertEquals("Cafe at Oak Park", user.text("partner_title"));
    }

    // ---- helpers ----

    /** A user without a card opens Cash back from the drawer and its Partners button. */
    private static CashBackUser opensPartners() throws InterruptedException {
        // Opens Cash back from the drawer; unauth_partners is the Partners button of the screen
        // shown to a user without a card.
        CashBackUser user = CashBackUser.opensCashBack();
        user.click("unauth_partners");
        user.follow();
        // Waiting for all eight rows means every test starts from a fully loaded list.
        user.await(() -> user.rowsOf("partners_list") == 8);
        return user;
    }

    private static void sortBy(CashBackUser user, String order) {
        // Clicking sort_label opens a sheet that lists the sort orders by their texts.
        user.click("sort_label");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View row = findText(sheet.getWindow().getDecorView(), order);
        assertNotNull(order, row);
        // Climbs from the matched TextView to the row that is a direct child of the RecyclerView,
        // and clicks that row rather than the text inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppStart.idle();
    }

    /**
     * Reads the title view of each laid-out row only. Eight rows are read in full only because
     * AppTest's screen qualifiers give a tall enough window.
     */
    private static List<String> titles(CashBackUser user, String list, String title) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = (RecyclerView) user.view(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(user.id(title))).getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Dialog dialog, String id, CashBackUser user) {
        // The id is resolved by name through user.id. The unchecked cast lets callers take a
        // RecyclerView or a plain View without casting, and a wrong type fails at the caller.
        T v = (T) dialog.getWindow().getDecorView().findViewById(user.id(id));
        assertNotNull(id, v);
        return v;
    }

    /**
     * Unlike AppStart.findText, a match found below a group is returned only when enabled, so a
     * disabled copy of the text is passed over and the search goes on. A root that matches itself
     * is returned without that check.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null && found.isEnabled()) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> markerTitles(GoogleMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            out.add(m.getTitle());
        }
        return out;
    }

    private static Marker markerTitled(GoogleMap map, String title) {
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    /** A marker that stands for a group of partners (titled by its size). */
    private static Marker groupMarker(GoogleMap map) {
        for (Marker m : map.getMarkers()) {
            // Only digits mark a group, e.g. 3 or 5; partner names such as Cafe at Oak Park do not
            // match.
            if (m.getTitle() != null && m.getTitle().matches("\\d+")) {
                return m;
            }
        }
        // Thrown as AssertionError so JUnit reports a test failure that lists the titles present.
        throw new AssertionError("no group among " + markerTitles(map));
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // A null comparator sorts Strings in natural, lexical order; the copy leaves the caller's
        // list untouched.
        copy.sort(null);
        return copy;
    }
}
