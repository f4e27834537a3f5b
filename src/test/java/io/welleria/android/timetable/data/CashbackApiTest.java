package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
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

import app.error.ReservationApi;
import app.network.BackendUrl;
import backend.Backend;
import backend.Data;
import cashback2.CashBackService;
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
 * The cashback API against the stand-in backend, with the converters the cashback module gives it
 * (Moshi with the app's date and money adapters). The express gateway's routes belong to the express
 * part, which tests them; its ReservationApi is built here as DataModule.provideExpressApi builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashbackApiTest {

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
