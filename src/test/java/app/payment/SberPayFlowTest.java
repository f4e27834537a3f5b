package app.payment;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Data;

import launcher.AppStart;
import launcher.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import spay.sdk.RedirectActivity;
import spay.sdk.SPaySdkApp;

/**
 * The in-app SberPay flow as a payer goes through it: the SberPay button of the payment methods
 * screen hands the created order to the SDK, whose sheet (in RedirectActivity) signs the order in
 * at the stand-in gateway and shows the order screen with the order's merchant and total, the
 * payer's cards and the BNPL offer; the card choice and the BNPL plan open from there.
 */
public class SberPayFlowTest extends AppTest {

    /**
     * The SDK's RedirectActivity started by the SberPay click on the payment methods screen: the SDK
     * (started by App with the gateway's remote config) is ready once the bank's app is on the
     * device, so the button shows; its click creates the order, unpaid, and hands it to the flow.
     */
    static RedirectActivity sberPayClicked() {
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = SPaySdkApp.BANK_APP_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bankApp);
        AppStart app = paymentMethodsWith("sber_pay_image_view");
        Activity activity = app.activity();
        int before = Data.get().orders.size();
        view(activity, "sber_pay_image_view").performClick();
        waitFor("the order created", activity, () -> Data.get().orders.size() == before + 1);
        waitFor("the SDK's activity started", activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        assertEquals(100L, order.get("paymentTotal"));
        assertEquals("WAIT_PAYMENT", order.get("status"));
        assertTrue(SPaySdkApp.getInstance().isReadyForSPaySdk(activity));
        assertEquals(String.valueOf(order.get("id")), SPaySdkApp.getInstance().getSession().getOrderData().getOrderId());
        android.content.Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), flow.getComponent().getClassName());
        return Robolectric.buildActivity(RedirectActivity.class, flow).setup().get();
    }

    /** The screen the flow's sheet shows now, or null. */
    static Fragment screen(RedirectActivity redirect) {
        Fragment sheet = redirect.getSupportFragmentManager().findFragmentByTag("SdkFlowBottomSheetDialogFragment");
        return sheet == null || !sheet.isAdded() ? null
                : sheet.getChildFragmentManager().findFragmentById(spay.sdk.R.id.spay_sdk_flow_container);
    }

    /** "[id] text" of the shown views of the sheet's screen. */
    static List<String> texts(RedirectActivity redirect) {
        List<String> texts = new ArrayList<>();
        Fragment shown = screen(redirect);
        if (shown != null && shown.getView() != null) collect(shown.getView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
            texts.add(id + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void waitForScreen(String what, RedirectActivity redirect, Class<?> screen) {
        waitFor(what + " (" + screen.getSimpleName() + ")", redirect, () -> {
            Fragment shown = screen(redirect);
            return shown != null && shown.getClass() == screen && shown.getView() != null;
        });
        AppStart.settle(300);
    }

    /** The sheet's view named idName (a view of the screen shown). */
    static View sheetView(RedirectActivity redirect, String idName) {
        return screen(redirect).requireView().findViewById(redirect.getResources().getIdentifier(idName, "id", redirect.getPackageName()));
    }

    @Test
    public void theSheetShowsTheOrderItsCardsAndTheBnplPlan() {
        RedirectActivity redirect = sberPayClicked();
        waitForScreen("the order screen", redirect, OrderFragment.class);
        List<String> order = texts(redirect);
        assertTrue(order.toString(), order.contains("[spay_slo_tv_client_name] " + backend.routes.SdkRoutes.MERCHANT));
        assertTrue(order.toString(), order.contains("[spay_slo_tv_amount] 100 ₽"));
        assertTrue(order.toString(), order.contains("[spay_slo_tv_card_number] •• 4242"));
        assertTrue(order.toString(), order.contains("[spay_sclud_tv_user_name] Ivan Petrov"));
        assertTrue(order.toString(), order.contains("Pay in 2 parts"));

        sheetView(redirect, "spay_slo_cv_card_selection_button").performClick();
        waitForScreen("the card choice", redirect, CardSelectionFragment.class);
        androidx.recyclerview.widget.RecyclerView cards = (androidx.recyclerview.widget.RecyclerView) sheetView(redirect, "spay_slcs_rv_cards_list");
        waitFor("both cards listed", redirect, () -> cards.getChildCount() == 2);
        assertTrue(texts(redirect).toString(), texts(redirect).containsAll(List.of("[spay_rics_tv_card_number] •• 4242", "[spay_rics_tv_card_number] •• 1881")));
        cards.getChildAt(1).findViewById(spay.sdk.R.id.spay_rics_cl_content_container).performClick();
        waitForScreen("the order screen again", redirect, OrderFragment.class);
        assertTrue(texts(redirect).toString(), texts(redirect).contains("[spay_slo_tv_card_number] •• 1881"));

        sheetView(redirect, "spay_slo_composite_btn_bnpl").performClick();
        waitForScreen("the BNPL plan", redirect, BnplOrderFragment.class);
        List<String> plan = texts(redirect);
        assertTrue(plan.toString(), plan.contains("[spay_slob_actv_header] Pay in 2 parts"));
        assertTrue(plan.toString(), plan.contains("[spay_slob_actv_payment_count] 2 payments, 2 weeks apart"));
        assertTrue(plan.toString(), plan.contains("[spay_slob_actv_total] 100 ₽"));
    }

    /**
     * The BNPL plan applies only once its conditions are agreed to (the order screen comes back
     * with the plan on); cancelling on the order screen ends the flow: the sheet and the SDK's
     * activity close and the order stays unpaid.
     */
    @Test
    public void thePlanNeedsTheAgreementAndCancelClosesTheFlowUnpaid() {
        RedirectActivity redirect = sberPayClicked();
        waitForScreen("the order screen", redirect, OrderFragment.class);
        sheetView(redirect, "spay_slo_composite_btn_bnpl").performClick();
        waitForScreen("the BNPL plan", redirect, BnplOrderFragment.class);

        sheetView(redirect, "spay_slob_cv_apply_payment_in_installments").performClick();
        AppStart.settle(300);
        assertTrue("not agreed: the plan stays", screen(redirect) instanceof BnplOrderFragment);
        ((android.widget.CompoundButton) sheetView(redirect, "spay_slob_chck_agreement_conditions")).setChecked(true);
        sheetView(redirect, "spay_slob_cv_apply_payment_in_installments").performClick();
        waitForScreen("the order screen with the plan", redirect, OrderFragment.class);
        assertTrue(texts(redirect).toString(), texts(redirect).contains("Оплата частями включена"));

        sheetView(redirect, "spay_slo_cv_cancel_button").performClick();
        waitFor("the flow closed", redirect, redirect::isFinishing);
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        assertEquals("WAIT_PAYMENT", order.get("status"));
    }
}
