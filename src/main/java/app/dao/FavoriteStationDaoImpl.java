/*
 * Stores and loads favorite stations in the favorite_station table through Room. insert writes one
 * entity inside a transaction using INSERT OR REPLACE, so a row that conflicts on a key or unique
 * constraint is overwritten instead of causing an error. getByStationId reads the row with a given
 * id and rebuilds the entity column by column. Booleans are stored as 0/1 integers, and the alias
 * id list is turned into a string by AliasIdsConverter when written and parsed back when read, so
 * both directions must use the same format.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.welleria.android.timetable.data.entity.FavoriteStationEntity;

import app.database.migrations.AliasIdsConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteStationDaoImpl implements FavoriteStationDao {
  // Database handle shared by the insertion adapter and the query; it supplies transactions and
  // pooled statements.
  private final androidx.room.RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it binds an entity's fields to the
  // nine placeholders of its INSERT statement.
  private final androidx.room.EntityInsertionAdapter<FavoriteStationEntity> __insertionAdapterOfFavoriteStationEntity;

  // One converter instance serves both bind and getByStationId, so the string written for
  // stationAliasIds is the one later parsed.
  private final AliasIdsConverter __aliasIdsConverter = new AliasIdsConverter();

  public FavoriteStationDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteStationEntity = new androidx.room.EntityInsertionAdapter<FavoriteStationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 9 used in bind; adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `favorite_station` (`id`,`name`,`hasWicket`,`hasWicketNFC`,`hasWicketAutoActivate`,`hasWicketQR`,`hasWicketExemptions`,`hasExit`,`stationAliasIds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final FavoriteStationEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null name is stored as SQL NULL, and getByStationId turns NULL back into null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Booleans become 1 or 0, and the read side maps any nonzero value back to true.
        final int _tmp = entity.getHasWicket() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getHasWicketNFC() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getHasWicketAutoActivate() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.getHasWicketQR() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.getHasWicketExemptions() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5 = entity.getHasExit() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        // If the converter returns null, the column gets NULL; on read a NULL column is passed to
        // parseAliasIds as null.
        final String _tmp_6 = __aliasIdsConverter.serializeAliasIds(entity.getStationAliasIds());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
      }
    };
  }

  // Reports to Room that this DAO needs no extra type converters; it returns an immutable empty
  // list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FavoriteStationEntity station) {
    // Rejects this blocking call if it runs inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteStationEntity.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoriteStationEntity getByStationId(final long stationId) {
    // Pooled query with one argument slot; it is released in the finally block so the slot can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_station where id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a schema mismatch fails before any value
      // is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasWicket = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicket");
      final int _cursorIndexOfHasWicketNFC = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketNFC");
      final int _cursorIndexOfHasWicketAutoActivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketAutoActivate");
      final int _cursorIndexOfHasWicketQR = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketQR");
      final int _cursorIndexOfHasWicketExemptions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketExemptions");
      final int _cursorIndexOfHasExit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasExit");
      final int _cursorIndexOfStationAliasIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stationAliasIds");
      final FavoriteStationEntity _result;
      // Only the first row is read; when no row has this id the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new FavoriteStationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        // Any nonzero stored integer becomes true, e.g. 1 gives true and 0 gives false.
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
        _tmpStationAliasIds = __aliasIdsConverter.parseAliasIds(_tmp_6);
        _result.setStationAliasIds(_tmpStationAliasIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first and then returns the query to the pool, even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
