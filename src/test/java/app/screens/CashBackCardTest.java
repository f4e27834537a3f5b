/*
 * Tests the bonus card's screens for a signed-up card holder. Each test signs up through
 * CashBackUser.signsUp with its own phone number, so operations stored under that number with a
 * leading 7 stay separate from other tests. CashbackRoutes.addOperation seeds those operations on
 * the backend. Each action is followed by user.await, which polls until the screen matches. The
 * profile tests reach their screens through openProfileMenu, and they read what the app sent to
 * the backend with sentTo.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import launcher.AppTest;

/**
 * A card holder's paths from the bonus card: the barcode's two formats and its countdown, the
 * balance and what was spent; through
 * the info menu's profile menu: about card, profile edit, subscriptions and push flags.
 */
public class CashBackCardTest extends AppTest {

    @Test
    public void barcodeSwitchesBetweenQrAndPdf417ByTapAndCountsDown() throws Exception {
        // The phone 9161230001 becomes 79161230001 when the test seeds operations for it.
        CashBackUser user = CashBackUser.signsUp("9161230001");

        // The first tap replaces the square barcode with the rectangle one, and a second tap
        // switches back.
        user.click("barcode_images_content");
        user.await(() -> user.shows("rectangle_barcode") && !user.shows("square_barcode"));
        // A drawable that is not null shows that the barcode image was actually drawn, not just
        // that its view is visible.
        assertNotNull(((ImageView) user.view("rectangle_barcode")).getDrawable());
        user.click("barcode_images_content");
        user.await(() -> user.shows("square_barcode") && !user.shows("rectangle_barcode"));

        // The countdown to the next reload: mm:ss under two minutes, ticking every second.
        user.await(() -> user.text("time").matches("0[01]:[0-5]\\d"));
        String first = user.text("time");
        // Waiting for the text to change proves that the countdown ticks. The pattern keeps the
        // time between 00:00 and 01:59.
        user.await(() -> !user.text("time").equals(first));
        assertTrue(user.text("time"), user.text("time").matches("0[01]:[0-5]\\d"));

        // Earned 250, spent 60: the card reads a balance of 190 and 60 spent once it is shown again.
        backend.routes.CashbackRoutes.addOperation("79161230001", 250, "Kiosk");
        // A negative amount counts as spending: 250 - 60 gives the balance of 190, and "spent"
        // shows 60.
        backend.routes.CashbackRoutes.addOperation("79161230001", -60, "Cafe");
        // The card shows the seeded operations only once it is shown again.
        user.leavesAndReturns();
        user.await(() -> user.text("bonuses").equals("190"));
        assertEquals("60", user.text("spent"));

        // The second button opens the partners' offers and says so.
        assertEquals("Offers", user.text("button_secondary"));
        user.click("button_secondary");
        // Starts the activity that the button's click asked for.
        user.follow();
        // The list is only known to be loaded once it has at least one row.
        user.await(() -> user.rowsOf("offersListView") > 0);
        assertEquals("Offers", user.text("toolbar_title"));
    }

    @Test
    public void aboutCardShowsThePhoneEndingAndTheBalance() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230002");
        backend.routes.CashbackRoutes.addOperation("79161230002", 75, "Kiosk");
        openProfileMenu(user);
        user.click("menu_about_card");
        user.await(() -> user.shows("hiding_card_mask") && user.text("balance").equals("75"));
        // The mask shows the last four digits of 9161230002.
        assertEquals("Phone ending in 0002", user.text("hiding_card_mask"));
        assertTrue(user.text("date"), user.text("date").startsWith("Balance updated on "));
    }

    @Test
    public void editedProfileAsksBeforeLeavingAndStaysOrLeavesAsChosen() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230003");
        openProfileMenu(user);
        user.click("menu_profile");
        // The first name reads Anna for the signed-up user, so changing it makes an edit that is
        // not saved.
        user.await(() -> user.text("profileFirstName").equals("Anna"));
        user.type("profileFirstName", "Anya");

        user.pressBack();
        // Pressing back with an unsaved edit opens a confirmation dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The negative button keeps the user on the profile, with the edit kept.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        user.await(() -> !confirm.isShowing());
        assertEquals("stays on the profile", "Anya", user.text("profileFirstName"));

        user.pressBack();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        user.await(() -> user.shows("menu_profile") && !user.shows("profileFirstName"));
    }

    @Test
    public void subscriptionTapIsSentToTheBackend() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230004");
        openProfileMenu(user);
        user.click("menu_subscriptions");
        // Waits for both lists to load: four push rows and three email rows.
        user.await(() -> user.rowsOf("push_list") == 4 && user.rowsOf("email_list") == 3);
        // Row 1 is the second push row, "New partners".
        View newPartners = user.row("push_list", 1);
        CompoundButton itsSwitch = CashBackUser.switchIn(newPartners);
        assertEquals("New partners", ((TextView) newPartners.findViewById(user.id("item_title"))).getText().toString());
        assertFalse(itsSwitch.isChecked());
        // A click on the row, not on its switch, turns the flag on and sends it.
        newPartners.performClick();
        user.await(() -> CashBackUser.sentTo("cashback-subscriptions/").contains("\"pushNewPartners\":true"));
        assertTrue(itsSwitch.isChecked());
    }

    @Test
    public void notificationsOffDisablesEveryPushFlagAndIsSentOnLeaving() throws Exception {
        CashBackUser user = CashBackUser.signsUp("9161230005");
        openProfileMenu(user);
        user.click("menu_push_settings");
        user.await(() -> user.shows("switch_enable_notifications"));
        assertTrue(user.switchOf("switch_sales").isChecked() && user.switchOf("switch_sales").isEnabled());
        // Turning notifications off unchecks and disables all four flags listed below.
        user.switchOf("switch_enable_notifications").performClick();
        for (String flag : new String[] {"switch_sales", "switch_personal_sales", "switch_new_partners", "switch_operations"}) {
            assertTrue(flag, !user.switchOf(flag).isChecked() && !user.switchOf(flag).isEnabled());
        }
        // The flags are sent on leaving, as the body sent to "cashback/" and read below shows.
        user.pressBack();
        user.await(() -> user.shows("menu_profile"));
        user.await(() -> CashBackUser.sentTo("cashback/").contains("\"bmsPush\":false"));
        String sent = CashBackUser.sentTo("cashback/");
        // bmsNews and bmsOperations are sent as false as well.
        assertTrue(sent, sent.contains("\"bmsNews\":false") && sent.contains("\"bmsOperations\":false"));
    }

    /** The info menu's help row opens the card holder's menu. */
    private static void openProfileMenu(CashBackUser user) throws InterruptedException {
        // The help row of the info menu leads to the card holder's menu.
        user.opensInfoMenu();
        user.click("help");
        user.await(() -> user.shows("menu_profile"));
    }
}
