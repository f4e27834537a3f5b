/*
 * Writes and reads StationEntity rows of the station table. Inserts use INSERT OR IGNORE, so a
 * station that would conflict with an existing row is dropped and the stored row keeps its old
 * values; deleteAll empties the table. getById maps the first matching row into a new entity. The
 * six boolean flags are stored as 1 or 0, and the alias id list is kept as one text column through
 * AliasIdsConverter.
 */
package app.dao;

import android.database.Cursor;

import io.welleria.android.timetable.data.entity.StationEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.AliasIdsConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDaoImpl implements StationDao {
  private final RoomDatabase __db;

  // Turns the list of alias ids into one String column and back; a null String is bound as NULL.
  private final AliasIdsConverter __aliasIdsConverter = new AliasIdsConverter();

  private final EntityInsertionAdapter<StationEntity> __insertionAdapterOfStationEntity;

  // Reusable DELETE for the whole table, handed out by acquire and returned by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationEntity = new EntityInsertionAdapter<StationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE, unlike the schedule inserts: an existing station with a conflicting key is
        // kept and the new values are discarded, so changed station data is not written over an
        // old row unless deleteAll runs first.
        return "INSERT OR IGNORE INTO `station` (`id`,`name`,`hasWicket`,`hasWicketNFC`,`hasWicketAutoActivate`,`hasWicketQR`,`hasWicketExemptions`,`hasExit`,`stationAliasIds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Each of the six flags binds 1 for true and 0 for false, in columns 3 to 8.
        _tmp = value.getHasWicket() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasWicketNFC() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasWicketAutoActivate() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasWicketQR() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHasWicketExemptions() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getHasExit() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final String _tmp_6;
        // Column 9 gets the converter's text, or NULL when it returns null.
        _tmp_6 = __aliasIdsConverter.toStorage(value.getStationAliasIds());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM station";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and returned in finally even if the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public StationEntity getById(final long id) {
    // LIKE with a bound number compares the text forms with no wildcards, so id 7 matches station
    // 7 but not 17 or 70.
    final String _sql = "SELECT * FROM station WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasWicket = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicket");
      final int _cursorIndexOfHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketNFC");
      final int _cursorIndexOfHasWicketAutoActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketAutoActivate");
      final int _cursorIndexOfHasWicketQR = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketQR");
      final int _cursorIndexOfHasWicketExemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketExemptions");
      final int _cursorIndexOfHasExit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExit");
      final int _cursorIndexOfStationAliasIds = CursorUtil.getColumnIndexOrThrow(_cursor, "stationAliasIds");
      final StationEntity _result;
      // Only the first row is read, and no match returns null.
      if (_cursor.moveToFirst()) {
        _result = new StationEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpHasWicket;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasWicket);
        // Each flag reads back as true for any nonzero stored value and false for 0.
        _tmpHasWicket = _tmp != 0;
        _result.setHasWicket(_tmpHasWicket);
        final boolean _tmpHasWicketNFC;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasWicketNFC);
        _tmpHasWicketNFC = _tmp_1 != 0;
        _result.setHasWicketNFC(_tmpHasWicketNFC);
        final boolean _tmpHasWicketAutoActivate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasWicketAutoActivate);
        _tmpHasWicketAutoActivate = _tmp_2 != 0;
        _result.setHasWicketAutoActivate(_tmpHasWicketAutoActivate);
        final boolean _tmpHasWicketQR;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWicketQR);
        _tmpHasWicketQR = _tmp_3 != 0;
        _result.setHasWicketQR(_tmpHasWicketQR);
        final boolean _tmpHasWicketExemptions;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasWicketExemptions);
        _tmpHasWicketExemptions = _tmp_4 != 0;
        _result.setHasWicketExemptions(_tmpHasWicketExemptions);
        final boolean _tmpHasExit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasExit);
        _tmpHasExit = _tmp_5 != 0;
        _result.setHasExit(_tmpHasExit);
        final List<Long> _tmpStationAliasIds;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStationAliasIds)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStationAliasIds);
        }
        // fromStorage always receives the raw text or null, so it decides what a NULL alias column
        // becomes.
        _tmpStationAliasIds = __aliasIdsConverter.fromStorage(_tmp_6);
        _result.setStationAliasIds(_tmpStationAliasIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(StationEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one INSERT OR IGNORE inside its own transaction; an ignored conflict does not throw,
      // so the transaction still commits.
      __insertionAdapterOfStationEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
