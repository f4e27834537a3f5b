/*
 * Checks the cashback database through its DAOs on an in-memory instance that is built before each
 * case and closed after it. Partners are built with offers that carry the partner's id. They are
 * inserted as PartnerWithOffers, then read back by category and by name, reinserted and cleared.
 * Operations are inserted oldest first and must come back newest first.
 */
package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.lorririx.cashback.source.db.CashBackTransactionEntity;
import ru.lorririx.cashback.source.db.DatabaseRepository;
import ru.lorririx.cashback.source.db.PartnerEntity;
import ru.lorririx.cashback.source.db.PartnerOfferEntity;
import ru.lorririx.cashback.source.db.PartnerWithOffers;

/** The cashback database (its hand-written Room _Impl): partners with offers, filters, operations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashbackDatabaseTest {

    private DatabaseRepository db;

    @Before
    public void open() {
        // In-memory means no data outlives a case; allowMainThreadQueries lets the DAO calls and
        // blockingGet run on the test thread, which Room otherwise rejects.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DatabaseRepository.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        // Closing after each case releases the in-memory database, so the next case's open starts
        // empty.
        db.close();
    }

    private static PartnerWithOffers partner(String id, String title, String category, String... offers) {
        PartnerEntity p = new PartnerEntity();
        p.setId(id);
        p.setTitle(title);
        p.setCategoryId(category);
        PartnerOfferEntity[] list = new PartnerOfferEntity[offers.length];
        for (int i = 0; i < offers.length; i++) {
            // Each offer gets the partner's id and a code built from its index (CODE0, CODE1 and
            // so on), with the other fields left null.
            list[i] = new PartnerOfferEntity(null, id, null, null, offers[i], null, null, "CODE" + i, 1);
        }
        return new PartnerWithOffers(p, Arrays.asList(list));
    }

    @Test
    public void partnersComeBackWithTheirOffersByCategoryAndName() {
        db.getPartnersDao().insertAll(Arrays.asList(
                partner("a", "Station Cafe", "food", "Coffee -10%", "Cake"),
                partner("b", "Rail Books", "shops"),
                partner("c", "Cafe Express", "food", "Tea")));
        List<PartnerWithOffers> food = db.getPartnersDao().getByCategories(Collections.singletonList("food")).blockingGet();
        assertEquals(2, food.size());
        // Cafe Express comes first although Station Cafe was inserted before it; its single offer
        // and Station Cafe's two show that each partner keeps its own offers.
        assertEquals("Cafe Express", food.get(0).getPartner().getTitle());
        assertEquals(1, food.get(0).getOffers().size());
        assertEquals(2, food.get(1).getOffers().size());
        // The name filter matches part of the title regardless of case: lowercase cafe finds
        // Station Cafe and Cafe Express but not Rail Books.
        assertEquals(2, db.getPartnersDao().getByName("cafe").blockingGet().size());

        // Saving a partner again replaces its offers.
        db.getPartnersDao().insertAll(Collections.singletonList(partner("a", "Station Cafe", "food")));
        // The reinserted partner has an empty offer list, and the read shows neither of its two
        // earlier offers survived.
        assertTrue(db.getPartnersDao().getByName("Station").blockingGet().get(0).getOffers().isEmpty());
        db.getPartnersDao().deleteAll();
        assertTrue(db.getPartnersDao().getAll().blockingGet().isEmpty());
    }

    @Test
    public void operationsAreListedNewestFirst() {
        CashBackTransactionEntity older = new CashBackTransactionEntity();
        older.setId(1);
        older.setAmount("50");
        older.setDateOperation(LocalDateTime.of(2026, 11, 1, 10, 0));
        CashBackTransactionEntity newer = new CashBackTransactionEntity();
        newer.setId(2);
        newer.setAmount("-20");
        newer.setDateOperation(LocalDateTime.of(2026, 12, 1, 9, 30));
        db.getCashBackTransactionDao().insertAll(Arrays.asList(older, newer));
        List<CashBackTransactionEntity> all = db.getCashBackTransactionDao().getAll();
        // The newer operation, id 2, comes first although it was inserted second; the id is
        // compared as a long, hence 2L.
        assertEquals(2L, all.get(0).getId());
        assertEquals(LocalDateTime.of(2026, 11, 1, 10, 0), all.get(1).getDateOperation());
    }
}
