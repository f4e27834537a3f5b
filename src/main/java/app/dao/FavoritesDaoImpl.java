/*
 * Reads and writes the favorites table through Room, where each row links a from-station and a
 * to-station, holds two lists of station times, an ordering position and a direction flag. insert
 * uses an insertion adapter with INSERT OR REPLACE, while delete and the three update methods
 * reuse SharedSQLiteStatement objects built once in the constructor; each acquire is matched by a
 * release after the transaction ends. The read methods acquire a RoomSQLiteQuery, and in finally
 * they close the cursor and release the query. Station time lists go through
 * StationTimeListJsonConverter as strings on write and are parsed back on read, and booleans are
 * stored as 1/0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.welleria.android.timetable.data.entity.FavoritesEntity;
import io.welleria.android.timetable.data.entity.StationTimeEntity;

import app.database.migrations.StationTimeListJsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDaoImpl implements FavoritesDao {
  // Database handle shared by the adapter, the shared statements and all queries.
  private final androidx.room.RoomDatabase __db;

  // Binds the seven entity fields in the column order of its INSERT statement.
  private final androidx.room.EntityInsertionAdapter<FavoritesEntity> __insertionAdapterOfFavoritesEntity;

  // The same converter serializes times in insert and updateTimes and parses them in getAll and
  // getByStations, so the stored format stays consistent.
  private final StationTimeListJsonConverter __stationTimeListJsonConverter = new StationTimeListJsonConverter();

  // Each shared statement keeps one compiled statement that is reused between calls; callers must
  // acquire it, bind every placeholder, and release it when done.
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDelete;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateTimes;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateActive;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  public FavoritesDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritesEntity = new androidx.room.EntityInsertionAdapter<FavoritesEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes placeholders 1 to 7 in bind; a new column needs changes in both
        // places and in the read mapping.
        return "INSERT OR REPLACE INTO `favorites` (`favoriteId`,`fromStationId`,`toStationId`,`stationFromTimes`,`stationToTimes`,`position`,`isForwardDirection`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final FavoritesEntity entity) {
        statement.bindLong(1, entity.getFavoriteId());
        statement.bindLong(2, entity.getFromStationId());
        statement.bindLong(3, entity.getToStationId());
        // A null result from the converter is stored as SQL NULL; on read, NULL is passed back to
        // parseStationTimes as null.
        final String _tmp = __stationTimeListJsonConverter.serializeStationTimes(entity.getStationFromTimes());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __stationTimeListJsonConverter.serializeStationTimes(entity.getStationToTimes());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, entity.getPosition());
        // The direction flag is stored as 1 for true and 0 for false.
        final int _tmp_2 = entity.isForwardDirection() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    // Deleting an id that has no row changes zero rows and does not raise an error.
    this.__preparedStmtOfDelete = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimes = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is from-station, to-station, from-times, to-times, then favoriteId;
        // position and the direction flag are left unchanged.
        final String _query = "UPDATE favorites SET fromStationId = ?, toStationId = ?, stationFromTimes = ?, stationToTimes = ? WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActive = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the direction flag of one favorite.
        final String _query = "UPDATE favorites SET isForwardDirection = ? WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets one favorite's position without shifting other rows, so callers must keep positions
        // distinct themselves if they need a strict order.
        final String _query = "UPDATE favorites SET position = ? WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  // No extra type converters are reported to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FavoritesEntity favorite) {
    // The write runs in its own transaction; if the adapter throws, endTransaction rolls back
    // because it was never marked successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritesEntity.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long favoriteId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete fails.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favoriteId);
    __db.beginTransaction();
    try {
      // The number of affected rows is returned but discarded, so a missing id goes unnoticed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateTimes(final long favoriteId, final long fromStationId, final long toStationId,
      final List<StationTimeEntity> from, final List<StationTimeEntity> to) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimes.acquire();
    int _argIndex = 1;
    // Argument indexes follow the placeholder order of the UPDATE text, which puts favoriteId last
    // at index 5.
    _stmt.bindLong(_argIndex, fromStationId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toStationId);
    _argIndex = 3;
    // A null list or a null serialized string is bound as NULL.
    final String _tmp = __stationTimeListJsonConverter.serializeStationTimes(from);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = __stationTimeListJsonConverter.serializeStationTimes(to);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, favoriteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimes.release(_stmt);
    }
  }

  @Override
  public void setForwardDirection(final long favoriteId, final boolean isForward) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActive.acquire();
    int _argIndex = 1;
    // true is bound as 1 and false as 0, matching how insert stores the flag.
    final int _tmp = isForward ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, favoriteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActive.release(_stmt);
    }
  }

  @Override
  public void updateOrder(final long id, final int position) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    int _argIndex = 1;
    // Position goes to index 1 and the id to index 2, matching SET position = ? WHERE favoriteId =
    // ?.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  @Override
  public Integer getMaxId() {
    // MAX over an empty table still yields one row whose value is NULL, so the method returns null
    // when there are no favorites; with positions 0, 1 and 4 it returns 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(position) FROM favorites", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        // Kept for the case where the cursor has no row at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoritesEntity> getAll() {
    // Rows come back in ascending position; rows with equal positions have no defined order
    // between them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites ORDER BY position", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfFromStationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationId");
      final int _cursorIndexOfToStationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toStationId");
      final int _cursorIndexOfStationFromTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stationFromTimes");
      final int _cursorIndexOfStationToTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stationToTimes");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsForwardDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardDirection");
      // The list is presized to the row count; with no rows the method returns an empty list,
      // never null.
      final List<FavoritesEntity> _result = new ArrayList<FavoritesEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final FavoritesEntity _item;
        _item = new FavoritesEntity();
        final long _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
        _item.setFavoriteId(_tmpFavoriteId);
        final long _tmpFromStationId;
        _tmpFromStationId = _cursor.getLong(_cursorIndexOfFromStationId);
        _item.setFromStationId(_tmpFromStationId);
        final long _tmpToStationId;
        _tmpToStationId = _cursor.getLong(_cursorIndexOfToStationId);
        _item.setToStationId(_tmpToStationId);
        final String _tmpStationFromTimes;
        if (_cursor.isNull(_cursorIndexOfStationFromTimes)) {
          _tmpStationFromTimes = null;
        } else {
          _tmpStationFromTimes = _cursor.getString(_cursorIndexOfStationFromTimes);
        }
        // A NULL column reaches parseStationTimes as null, and whatever it returns is stored on
        // the entity.
        _item.setStationFromTimes(__stationTimeListJsonConverter.parseStationTimes(_tmpStationFromTimes));
        final String _tmpStationToTimes;
        if (_cursor.isNull(_cursorIndexOfStationToTimes)) {
          _tmpStationToTimes = null;
        } else {
          _tmpStationToTimes = _cursor.getString(_cursorIndexOfStationToTimes);
        }
        _item.setStationToTimes(__stationTimeListJsonConverter.parseStationTimes(_tmpStationToTimes));
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsForwardDirection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForwardDirection);
        _tmpIsForwardDirection = _tmp != 0;
        _item.setForwardDirection(_tmpIsForwardDirection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoritesEntity getByStations(final long fromstationId, final long toStationId) {
    // Matches the pair in either orientation: for from=3 and to=7, index 3 binds 3 to toStationId
    // and index 4 binds 7 to fromStationId, so both a row 3 to 7 and a row 7 to 3 are found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE (fromStationId = ? AND toStationId = ?) OR (toStationId = ? AND fromStationId = ?)", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromstationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toStationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromstationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toStationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfFromStationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationId");
      final int _cursorIndexOfToStationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toStationId");
      final int _cursorIndexOfStationFromTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stationFromTimes");
      final int _cursorIndexOfStationToTimes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stationToTimes");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsForwardDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isForwardDirection");
      final FavoritesEntity _result;
      // If both orientations are stored, only the first returned row is used, and the query does
      // not define which one comes first.
      if (_cursor.moveToFirst()) {
        _result = new FavoritesEntity();
        final long _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
        _result.setFavoriteId(_tmpFavoriteId);
        final long _tmpFromStationId;
        _tmpFromStationId = _cursor.getLong(_cursorIndexOfFromStationId);
        _result.setFromStationId(_tmpFromStationId);
        final long _tmpToStationId;
        _tmpToStationId = _cursor.getLong(_cursorIndexOfToStationId);
        _result.setToStationId(_tmpToStationId);
        final String _tmpStationFromTimes;
        if (_cursor.isNull(_cursorIndexOfStationFromTimes)) {
          _tmpStationFromTimes = null;
        } else {
          _tmpStationFromTimes = _cursor.getString(_cursorIndexOfStationFromTimes);
        }
        _result.setStationFromTimes(__stationTimeListJsonConverter.parseStationTimes(_tmpStationFromTimes));
        final String _tmpStationToTimes;
        if (_cursor.isNull(_cursorIndexOfStationToTimes)) {
          _tmpStationToTimes = null;
        } else {
          _tmpStationToTimes = _cursor.getString(_cursorIndexOfStationToTimes);
        }
        _result.setStationToTimes(__stationTimeListJsonConverter.parseStationTimes(_tmpStationToTimes));
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final boolean _tmpIsForwardDirection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForwardDirection);
        _tmpIsForwardDirection = _tmp != 0;
        _result.setForwardDirection(_tmpIsForwardDirection);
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
  public Long getId(final long fromstationId, final long toStationId) {
    // Uses the same two-orientation match as getByStations but reads only favoriteId from the
    // first matching row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT favoriteId FROM favorites WHERE (fromStationId = ? AND toStationId = ?)OR (toStationId = ? AND fromStationId = ?)", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromstationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toStationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromstationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toStationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Returns null when no row matches, and also when the value in that row is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
