package spay.sdk;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.paymentMethodsWith;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.view;
import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import java.util.Map;

import backend.Data;
import launcher.AppStart;
import launcher.AppTest;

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

        AppStart app = paymentMethodsWith("sber_pay_image_view");
        Activity activity = app.activity();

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
