/*
 * Holds three independent checks with no shared state. Date adapters must round-trip ISO text and
 * also read the dotted form. Result.Companion.toErrorType must map each HTTP status or exception
 * to its ErrorType. The 40→41 migration, run on a raw version-40 database, must add hasExit to
 * existing rows. The helper http wraps a Retrofit error response with a given status and a "{}"
 * JSON body.
 */
package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.database.migrations.DatabaseMigrations;
import app.error.ErrorType;
import app.error.Result;
import io.welleria.android.timetable.data.source.remote.ApiErrorException;
import io.welleria.android.timetable.data.source.remote.adapters.DateAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateTimeAdapter;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules the data layer rests on: wire date formats, error mapping, the migration chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRulesTest {

    @Test
    public void datesTravelAsIsoTextAndTheOldDottedFormIsStillRead() {
        DateTimeAdapter dateTimes = new DateTimeAdapter();
        // The single-digit hour and minute test zero padding (7 becomes "07", 5 becomes "05"), and
        // the nonzero seconds test that seconds are written at all.
        LocalDateTime t = LocalDateTime.of(2026, 12, 15, 7, 5, 30);
        assertEquals("2026-12-15T07:05:30", dateTimes.toJson(t));
        assertEquals(t, dateTimes.fromJson("2026-12-15T07:05:30"));
        // Dotted day.month.year text with a space before the time must parse to the same value as
        // the ISO form.
        assertEquals(t, dateTimes.fromJson("15.12.2026 07:05:30"));
        DateAdapter dates = new DateAdapter();
        assertEquals("2026-12-15", dates.toJson(LocalDate.of(2026, 12, 15)));
        // A single-digit month and day check that the padded ISO form reads back correctly.
        assertEquals(LocalDate.of(2026, 2, 1), dates.fromJson("2026-02-01"));
    }

    @Test
    public void failuresMapToErrorTypes() {
        // 503 and 505 map to different types, so the mapping works per status code, not per 5xx
        // range.
        assertEquals(ErrorType.SERVER_UNAVAILABLE, Result.Companion.toErrorType(http(503)));
        assertEquals(ErrorType.UNKNOWN_ERROR, Result.Companion.toErrorType(http(505)));
        assertEquals(ErrorType.NOT_AUTHORIZED, Result.Companion.toErrorType(http(401)));
        assertEquals(ErrorType.FORBIDDEN, Result.Companion.toErrorType(http(403)));
        // Exceptions without a status are mapped by their type: a failed DNS lookup is a network
        // error and a socket timeout is a timeout.
        assertEquals(ErrorType.NETWORK_ERROR, Result.Companion.toErrorType(new UnknownHostException("no dns")));
        assertEquals(ErrorType.TIMEOUT_ERROR, Result.Companion.toErrorType(new SocketTimeoutException()));
        // An ApiErrorException without details is an unknown error, not a null type.
        assertEquals(ErrorType.UNKNOWN_ERROR, Result.Companion.toErrorType(new ApiErrorException()));
    }

    @Test
    public void migrationsFormOneChainFrom20To41AndTheLastAddsHasExit() {
        // Only the first link and the last two are checked: 20→21 at the start, 39→40 joining
        // 40→41, and 41 at the end.
        List<Migration> chain = new ArrayList<>();
        chain.add(DatabaseMigrations.Companion.getMigration20To21());
        chain.add(DatabaseMigrations.Companion.getMigration39To40());
        chain.add(DatabaseMigrations.Companion.getMigration40To41());
        assertEquals(20, chain.get(0).startVersion);
        assertEquals(21, chain.get(0).endVersion);
        assertEquals(chain.get(1).endVersion, chain.get(2).startVersion);
        assertEquals(41, chain.get(2).endVersion);

        // A null name gives an in-memory database, and callback version 40 makes onCreate build
        // the schema as it stood before 41.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(40) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // The table is created without hasExit, so the column added by the
                                // migration can be seen afterwards.
                                db.execSQL("CREATE TABLE favorite_station (id INTEGER PRIMARY KEY NOT NULL, name TEXT)");
                                // The existing row shows what value the migration gives rows that
                                // were there before it ran.
                                db.execSQL("INSERT INTO favorite_station (id, name) VALUES (100, 'Central Terminal')");
                            }

                            // Left empty because the fresh database is created at version 40 and
                            // never upgraded through the helper.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        // Opening the database runs onCreate, so the table and its row exist before migrate is
        // called.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // Only this one migration's SQL runs on the database, called directly without Room.
        chain.get(2).migrate(db);
        try (Cursor c = db.query("SELECT hasExit FROM favorite_station WHERE id = 100")) {
            assertTrue(c.moveToFirst());
            // The row from before the migration reads 0 in the new column.
            assertEquals(0, c.getInt(0));
        }
        helper.close();
    }

    private static HttpException http(int code) {
        // Retrofit's Response.error rejects successful codes, so only codes of 400 and above can
        // be passed here.
        return new HttpException(Response.error(code, ResponseBody.create("{}", MediaType.get("application/json"))));
    }
}
