package spay.sdk;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.buyScreenWithRoute;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import java.util.Map;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app SberPay SDK on the payment methods screen: started by App with the gateway's remote
 * config, it is ready once the bank's app is on the device, so the SberPay button shows; its click
 * creates the order, which stays unpaid (nothing marked it paid), and hands it to the SDK's flow (RedirectActivity).
 */
public class SberPayButtonTest extends AppTest {

    @Test
    public void withTheBankAppTheSberPayButtonShowsAndItsClickCreatesAnUnpaidOrder() {
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = SPaySdkApp.BANK_APP_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bankApp);

        AppStart app = buyScreenWithRoute("Oak Park", "Northgate");
        Activity activity = app.activity();
        waitFor("the one-way fare", activity, () -> ScreenTexts.of(activity).contains("[tv_buy_ticket_price] 100 ₽"));
        ((EditText) view(activity, "buy_ticket_email")).setText("rider@example.com");
        view(activity, "buy_ticket_button").performClick();
        waitFor("the payment methods with SberPay", activity, () -> "PaymentMethodsFragment".equals(app.shownFragment())
                && view(activity, "sber_pay_image_view") != null && view(activity, "sber_pay_image_view").isShown());

        int before = Data.get().orders.size();
        view(activity, "sber_pay_image_view").performClick();
        waitFor("the order created", activity, () -> Data.get().orders.size() == before + 1);
        Map<String, Object> order = Data.get().orders.get(Data.get().orders.keySet().stream().max(Long::compare).get());
        assertEquals(100L, order.get("paymentTotal"));
        assertEquals("WAIT_PAYMENT", order.get("status"));
        assertTrue(SPaySdkApp.getInstance().isReadyForSPaySdk(activity));
        android.content.Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(String.valueOf(order.get("id")), SPaySdkApp.getInstance().getSession().getOrderData().getOrderId());
    }
}
