package benefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketTest;

import java.util.List;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A social-exemption (benefit) ticket as a user gets one: on the buy screen "I have a benefit",
 * the beneficiary added with SNILS and date of birth (checked by the form's own mask), chosen, the
 * benefits the stand-in's register knows for that SNILS and birthday listed, one chosen, then the
 * buy screen's fare and the free benefit order.
 */
public class BenefitsTest extends AppTest {

    private static View view(Activity a, String id) {
        return BuyTicketTest.view(a, id);
    }

    private static void click(Activity a, String id) {
        view(a, id).performClick();
        AppStart.settle(500);
    }

    private static void type(Activity a, String id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    private static String shown(Activity a) {
        return String.join("|", ScreenTexts.of(a));
    }

    /** Checks the checkbox of the list row that shows the text. */
    private static void checkRow(Activity a, String text) {
        View row = AppStart.findText(a.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(a.getResources().getIdentifier("checkbox", "id", a.getPackageName()))).setChecked(true);
        AppStart.settle(300);
    }

    /** Buy screen Oak Park -> Northgate, "I have a benefit", the beneficiary form opened from the passengers list. */
    private static AppStart beneficiaryForm() {
        AppStart app = BuyTicketTest.buyScreenWithRoute("Oak Park", "Northgate");
        Activity a = app.activity();
        BuyTicketTest.waitFor("the one-way fare", a, () -> shown(a).contains("[tv_buy_ticket_price] 100 ₽"));
        ((CheckBox) view(a, "benefitCheckBox")).setChecked(true);
        AppStart.settle(300);
        click(a, "layoutBenefitData");
        assertEquals("PassengersFragment", app.shownFragment());
        click(a, "addPassengerDataCard");
        assertEquals("ExpressPassengerInfoFragment", app.shownFragment());
        assertTrue(shown(a), shown(a).contains("[formTitle] " + a.getString(io.welleria.android.timetable.R.string.benefit_ticket_registration)));
        type(a, "surname", "Иванов");
        type(a, "name", "Пётр");
        type(a, "birthday", "05.03.1950");
        type(a, "docNumber", "4510 123456");
        click(a, "sexMale");
        return app;
    }

    /** Saves the form, chooses the saved beneficiary and waits for the benefit check's answer. */
    private static void saveAndCheck(AppStart app, String answer) {
        Activity a = app.activity();
        click(a, "saveButton");
        AppStart.settle(500);
        assertEquals("PassengersFragment", app.shownFragment());
        assertTrue(shown(a), shown(a).contains("[full_name] Иванов Пётр"));
        ((CheckBox) view(a, "checkbox")).setChecked(true);
        AppStart.settle(300);
        click(a, "arrange");
        assertEquals("BenefitsListFragment", app.shownFragment());
        BuyTicketTest.waitFor("the benefit check's answer", a, () -> shown(a).contains(answer));
    }

    /** The known beneficiary checked, the benefit chosen from the list; back on the buy screen with the free fare. */
    private static AppStart chooseBenefit(String benefit) {
        AppStart app = beneficiaryForm();
        Activity a = app.activity();
        type(a, "snilsInput", "123-456-789 64");
        saveAndCheck(app, "[benefitsFoundText] Choose the benefit to travel with");
        // the register knows two benefits for this SNILS and birthday
        String list = shown(a);
        assertTrue(list, list.contains("[cancellationFullNameTextViewId] Pensioner"));
        assertTrue(list, list.contains("[cancellationFullNameTextViewId] Disabled, group II"));
        assertTrue(list, list.contains("[cancellationInformationTextViewId] Valid 01.01.2026 — 01.01.2027"));
        checkRow(a, benefit);
        assertEquals(View.VISIBLE, view(a, "continueLayout").getVisibility());
        assertTrue(view(a, "price_button").getHeight() > 0);
        click(a, "price_button");

        // back on the same buy screen: the beneficiary's fare is free and the button continues
        BuyTicketTest.waitFor("the benefit fare", a, () -> "BuyTicketFragment".equals(app.shownFragment())
                && shown(a).contains("[tv_buy_ticket_price] 0 ₽"));
        String buy = shown(a);
        assertTrue(buy, buy.contains("[fio_text] Иванов Пётр"));
        assertTrue(buy, buy.contains("[buy_ticket_button] " + a.getString(io.welleria.android.timetable.R.string.continue_title)));
        type(a, "buy_ticket_email", "rider@example.com");
        return app;
    }

    /** The benefit order's page: no card or wallet, only "arrange", at a price of 0. */
    private static void benefitOrderPage(AppStart app) {
        Activity a = app.activity();
        BuyTicketTest.waitFor("the benefit order's page", a, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && shown(a).contains("[price_title] " + a.getString(io.welleria.android.timetable.R.string.benefit_price_title)));
        assertTrue(shown(a), shown(a).contains("[trip_price] 0 ₽"));
        assertEquals(View.VISIBLE, view(a, "arrange").getVisibility());
        assertEquals(View.GONE, view(a, "bank_card_pay").getVisibility());
        // the card button hidden is the one the user sees: no "Pay by card" on the page
        assertFalse(shown(a), shown(a).contains(a.getString(io.welleria.android.timetable.R.string.payment_by_card)));
        assertTrue(view(a, "arrange").getWidth() > 0 && view(a, "arrange").getHeight() > 0);
    }

    @Test
    public void aBeneficiaryCheckedBySnilsAndBirthdayTravelsFreeOnTheChosenBenefit() throws InterruptedException {
        AppStart app = chooseBenefit("Pensioner");
        Activity a = app.activity();
        click(a, "buy_ticket_button");

        benefitOrderPage(app);
        int orders = Data.get().orders.size();
        view(a, "arrange").performClick();
        // the exemption order, created in the background, is paid by the exemption: the test's own call at the stand-in
        for (int i = 0; i < 100 && Data.get().orders.size() == orders; i++) {
            Thread.sleep(100);
        }
        Data.get().markPaid(Data.get().orders.keySet().stream().max(Long::compare).get());

        // the exemption order: created, the benefit applied, finalised, shown as paid
        BuyTicketTest.waitFor("the thanks screen", a, () -> "ThanksBuyingFragment".equals(app.shownFragment())
                && shown(a).contains("[thanksRoute] Oak Park — Northgate"));
        String thanks = shown(a);
        assertTrue(thanks, thanks.matches(".*\\[thanksTicketInfo\\] One way Standard Benefit \\S+ 0 ₽\\|.*"));
    }

    @Test
    public void theSnilsMaskIsCheckedByTheFormAndAnUnknownSnilsFindsNoBenefit() {
        AppStart app = beneficiaryForm();
        Activity a = app.activity();
        // the form's rule: the SNILS is written as 000-000-000 00
        type(a, "snilsInput", "12345678964");
        click(a, "saveButton");
        assertEquals("ExpressPassengerInfoFragment", app.shownFragment());
        assertTrue(shown(a), shown(a).contains("[snils_error] Enter the SNILS as 000-000-000 00"));

        // a well-formed SNILS (check digits 45) that the register does not know
        type(a, "snilsInput", "111-111-111 45");
        saveAndCheck(app, "[benefitsNotFoundText] No benefit was found for this SNILS and date of birth");
        List<String> failed = ScreenTexts.of(a);
        assertTrue(failed.toString(), failed.stream().noneMatch(t -> t.startsWith("[cancellationFullNameTextViewId]")));
        assertEquals(View.GONE, view(a, "benefitSuccessLayout").getVisibility());
    }

    @Test
    public void aBenefitWithEscortOffersTheHelperOnceBeforeTheOrder() {
        AppStart app = chooseBenefit("Disabled, group II");
        Activity a = app.activity();
        // this benefit lets a helper travel too: the helper's block is offered on the buy screen
        assertEquals(View.VISIBLE, view(a, "layoutZenviVan").getVisibility());
        // the helper is offered when buying, not after each price load
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && AppStart.findText(d.getWindow().getDecorView(), a.getString(io.welleria.android.timetable.R.string.dialog_benefit_helper_title)) != null));
        click(a, "buy_ticket_button");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        assertEquals(a.getString(io.welleria.android.timetable.R.string.dialog_benefit_helper_title), ((TextView) prompt.findViewById(a.getResources().getIdentifier("tvTitle", "id", a.getPackageName()))).getText().toString());
        assertEquals("BuyTicketFragment", app.shownFragment());
        // "no thanks": the beneficiary travels alone
        prompt.findViewById(a.getResources().getIdentifier("buttonCancel", "id", a.getPackageName())).performClick();
        AppStart.settle(500);
        benefitOrderPage(app);
    }

    @Test
    public void theBenefitInfoSheetOutlivesARotation() {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("BUY_TICKET");
        BuyTicketTest.waitFor("the benefit block", app.activity(), () -> view(app.activity(), "benefitInfoIcon") != null);
        click(app.activity(), "benefitInfoIcon");
        app.controller().recreate();
        AppStart.settle(500);
        // the sheet the system re-created shows its text again
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppStart.findText(d.getWindow().getDecorView(), "Holders of a social exemption travel free.") != null));
    }
}
