/*
 * Stores partners with their offers in two tables and reads them back as PartnerWithOffers.
 * insertAll writes each partner row, with the entity turned into JSON by a Moshi adapter, then
 * swaps that partner's offers for the new list, all in one transaction. The three readers share
 * select, which defers the query into a Single, decodes each partner's JSON and runs one extra
 * offers query per partner. deleteAll clears offers and partners together.
 */
package ru.lorririx.cashback.source.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Partners and their offers. A partner row holds the entity as JSON (through its generated
 * adapter) with id, category and title as columns; offers are rows of partner_offers.
 */
public final class PartnerDaoImpl implements PartnerDao {
  private final RoomDatabase __db;

  /**
   * The same adapter encodes data in insertAll and decodes it in select, so reads see the same
   * JSON format that writes produce.
   */
  private final JsonAdapter<PartnerEntity> __partnerAdapter = new Moshi.Builder().build().adapter(PartnerEntity.class);

  public PartnerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insertAll(final List<PartnerWithOffers> partners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The three statements are compiled once per call and rebound for each partner and offer.
      // Every index is bound again each time, so no value carries over from the previous row.
      final SupportSQLiteStatement _partner = __db.compileStatement("INSERT OR REPLACE INTO `partners` (`id`,`categoryId`,`title`,`data`) VALUES (?,?,?,?)");
      final SupportSQLiteStatement _deleteOffers = __db.compileStatement("DELETE FROM partner_offers WHERE partnerId = ?");
      final SupportSQLiteStatement _offer = __db.compileStatement("INSERT INTO `partner_offers` (`partnerId`,`imageUrl`,`logo`,`title`,`description`,`siteUrl`,`code`,`display`) VALUES (?,?,?,?,?,?,?,?)");
      for (PartnerWithOffers item : partners) {
        final PartnerEntity p = item.getPartner();
        _partner.bindString(1, p.getId());
        bindText(_partner, 2, p.getCategoryId());
        bindText(_partner, 3, p.getTitle());
        _partner.bindString(4, __partnerAdapter.toJson(p));
        _partner.executeInsert();
        // Old offers of this partner are deleted before the new ones go in. Re-inserting a partner
        // with 2 offers therefore leaves exactly 2 rows, with fresh AUTOINCREMENT ids in list
        // order.
        _deleteOffers.bindString(1, p.getId());
        _deleteOffers.executeUpdateDelete();
        for (PartnerOfferEntity o : item.getOffers()) {
          _offer.bindString(1, p.getId());
          bindText(_offer, 2, o.getImageUrl());
          bindText(_offer, 3, o.getLogo());
          bindText(_offer, 4, o.getTitle());
          bindText(_offer, 5, o.getDescription());
          bindText(_offer, 6, o.getSiteUrl());
          bindText(_offer, 7, o.getCode());
          _offer.bindLong(8, o.getDisplay());
          _offer.executeInsert();
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<PartnerWithOffers>> getAll() {
    return select("SELECT id, data FROM partners ORDER BY title", new ArrayList<String>());
  }

  @Override
  public Single<List<PartnerWithOffers>> getByCategories(final List<String> categoryIds) {
    final StringBuilder _sql = new StringBuilder("SELECT id, data FROM partners WHERE categoryId IN (");
    for (int i = 0; i < categoryIds.size(); i++) {
      // One placeholder per id: for ["a","b"] the SQL ends in IN (?,?) ORDER BY title, with "a"
      // bound to 1 and "b" to 2. An empty list gives IN (), which SQLite accepts and which matches
      // nothing.
      _sql.append(i == 0 ? "?" : ",?");
    }
    _sql.append(") ORDER BY title");
    return select(_sql.toString(), new ArrayList<String>(categoryIds));
  }

  @Override
  public Single<List<PartnerWithOffers>> getByName(final String name) {
    final List<String> _args = new ArrayList<String>();
    // The % on both sides makes LIKE match the text anywhere in the title; SQLite's LIKE ignores
    // case for ASCII letters only.
    _args.add("%" + name + "%");
    return select("SELECT id, data FROM partners WHERE title LIKE ? ORDER BY title", _args);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables as they
      // were.
      __db.compileStatement("DELETE FROM partner_offers").executeUpdateDelete();
      __db.compileStatement("DELETE FROM partners").executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Single<List<PartnerWithOffers>> select(final String sql, final List<String> args) {
    // fromCallable runs nothing until subscription, and then runs on the subscribing thread. An
    // exception thrown while querying or decoding ends the Single with that error.
    return Single.fromCallable(new Callable<List<PartnerWithOffers>>() {
      @Override
      public List<PartnerWithOffers> call() throws IOException {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.size());
        for (int i = 0; i < args.size(); i++) {
          _statement.bindString(i + 1, args.get(i));
        }
        final List<PartnerWithOffers> _result = new ArrayList<PartnerWithOffers>();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          while (_cursor.moveToNext()) {
            // Column 0 is id and column 1 is data, because every query passed here selects them in
            // that order.
            final PartnerEntity _partner = __partnerAdapter.fromJson(_cursor.getString(1));
            // offersOf opens its own cursor while this one is still open, so N partners cost N + 1
            // queries.
            _result.add(new PartnerWithOffers(_partner, offersOf(_cursor.getString(0))));
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
        return _result;
      }
    });
  }

  private List<PartnerOfferEntity> offersOf(final String partnerId) {
    // ORDER BY id returns offers in the order insertAll wrote them, since AUTOINCREMENT ids grow
    // with each insert.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, imageUrl, logo, title, description, siteUrl, code, display FROM partner_offers WHERE partnerId = ? ORDER BY id", 1);
    _statement.bindString(1, partnerId);
    final List<PartnerOfferEntity> _offers = new ArrayList<PartnerOfferEntity>();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        _offers.add(new PartnerOfferEntity(_cursor.getLong(0), partnerId, text(_cursor, 1), text(_cursor, 2),
            text(_cursor, 3), text(_cursor, 4), text(_cursor, 5), text(_cursor, 6), _cursor.getInt(7)));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _offers;
  }

  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static String text(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
