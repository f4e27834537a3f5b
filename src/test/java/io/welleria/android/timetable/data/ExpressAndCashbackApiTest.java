package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.squareup.moshi.Moshi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.error.ReservationApi;
import app.network.BackendUrl;
import backend.Backend;
import backend.Data;
import cashback2.CashBackService;
import io.welleria.android.timetable.data.entity.CarPricing;
import io.welleria.android.timetable.data.entity.CarPricingRequest;
import io.welleria.android.timetable.data.entity.HoldPlacesRequest;
import io.welleria.android.timetable.data.source.remote.adapters.BigDecimalAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateTimeAdapter;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import ru.lorririx.cashback.source.db.BaseBonusesRequest;
import ru.lorririx.cashback.source.db.SmsCodeRequest;
import ru.lorririx.cashback.source.db.UserInfo;

/**
 * The express gateway and cashback APIs against the stand-in backend, with the converters the app
 * gives them (DataModule.provideExpressApi: Moshi then Gson; the cashback module: Moshi).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressAndCashbackApiTest {

    private ReservationApi express;
    private CashBackService cashback;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        Data.reset();
        Moshi moshi = new Moshi.Builder().add(new DateTimeAdapter()).add(new DateAdapter()).add(new BigDecimalAdapter()).build();
        OkHttpClient client = new OkHttpClient();
        express = new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://gw7000.ticketing.example/api/", "express"))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build().create(ReservationApi.class);
        cashback = new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://bms.example/", "cashback"))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build().create(CashBackService.class);
    }

    @Test
    public void heldSeatsLeaveTheFreeListAndCannotBeHeldTwice() {
        // Train 7101 (express) runs Central Terminal -> Hill Junction -> Northgate.
        CarPricingRequest request = new CarPricingRequest("2000003", "2000000", "2026-12-15", "7101");
        CarPricing before = express.getCarPricing(request).blockingGet();
        assertEquals(3, before.getCars().size());
        assertTrue(before.getCars().get(1).getFreePlaces().startsWith("1,2,3"));

        express.holdPlaces(new HoldPlacesRequest("7101", "2", "2026-12-15T09:05:00", Arrays.asList(2, 3))).blockingAwait();
        CarPricing after = express.getCarPricing(request).blockingGet();
        assertTrue(after.getCars().get(1).getFreePlaces().startsWith("1,4,5"));
        assertEquals(before.getCars().get(0).getFreePlaces(), after.getCars().get(0).getFreePlaces());
        try {
            express.holdPlaces(new HoldPlacesRequest("7101", "2", "2026-12-15T09:05:00", Arrays.asList(3))).blockingAwait();
            fail("a held seat must be refused");
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
    }

    @Test
    public void cashbackCardNeedsTheSmsCodeOfItsPhone() {
        String phone = "79001234567";
        assertEquals(Integer.valueOf(0), cashback.register(new BaseBonusesRequest(phone)).blockingGet().getCode());
        try {
            cashback.confirmSmsCode(new SmsCodeRequest(phone, "0000")).blockingGet();
            fail("a wrong code must be refused");
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
        assertEquals(Integer.valueOf(0), cashback.confirmSmsCode(new SmsCodeRequest(phone, "4567")).blockingGet().getCode());
        assertEquals(Integer.valueOf(3), cashback.fetchCardSalt(new BaseBonusesRequest(phone)).blockingGet().getCode());

        cashback.createCard(new UserInfo(null, null, phone, null, "anna@example.org", "Anna", "Smith", null, null)).blockingGet();
        UserInfo card = cashback.fetchCard(new BaseBonusesRequest(phone)).blockingGet();
        assertEquals("700001234567", card.getCardNum());
        assertEquals("Anna", card.getFirstName());
        assertEquals(Integer.valueOf(0), cashback.fetchCardSalt(new BaseBonusesRequest(phone)).blockingGet().getCode());
    }
}
