package io.welleria.android.timetable.presentation.thanksbuying;

import static io.welleria.android.timetable.presentation.buyticket.BuyTicketTest.waitFor;

import android.app.Activity;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.concurrent.Executors;

import app.payments.PaymentMethodsTest;
import launcher.AppStart;
import launcher.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The thanks screen keeps the drawer: a drawer item leaves it for that section. */
public class ThanksDrawerTest extends AppTest {

    @Before
    public void startWorkManager() {
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build());
    }

    @After
    public void resetWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void drawerItemLeavesTheThanksScreen() {
        AppStart app = PaymentMethodsTest.paidOrder();
        Activity activity = app.activity();
        app.open("SCHEDULE");
        waitFor("the timetable", activity, () -> "ScheduleFragment".equals(app.shownFragment()));
        app.open("MY_TICKETS");
        waitFor("my tickets", activity, () -> "MyTicketsFragment".equals(app.shownFragment()));
    }
}
