/*
 * Stores and reads station rows in the local_station table of a Room database. Writes go through
 * one reused INSERT OR REPLACE adapter, whose bind step flattens each entity into sixteen
 * positional parameters, and through one reused DELETE statement. Both run inside a transaction,
 * so a failure rolls the whole call back. Reads bind their arguments into a pooled query, look up
 * every column index once, and map each cursor row back into an entity, turning 0/1 integers into
 * booleans and NULL into null for the nullable fields. The alias field passes through the shared
 * StationAliasConverter in both directions.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.database.migrations.StationAliasConverter;
import io.welleria.android.timetable.data.entity.LocalStationEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method calls assertNotSuspendingTransaction before touching the database, so these
 * are blocking calls, and one made inside an open suspending transaction fails instead of running.
 */
public final class LocalStationDaoImpl implements LocalStationDao {
  /**
   * The database that every statement, transaction and query in this class runs against; it is set
   * once in the constructor.
   */
  private final RoomDatabase __db;
  
  /**
   * Reused writer behind insertAll. Its SQL column list and the bind indexes must stay in the same
   * order, since parameters are matched by position only.
   */
  private final androidx.room.EntityInsertionAdapter<LocalStationEntity> __insertionAdapterOfLocalStationEntity;
  
  /**
   * One converter instance serves the insert binder and both read methods, so the alias is written
   * and read back through the same pair of methods.
   */
  private final StationAliasConverter __stationAliasConverter = new StationAliasConverter();
  
  /**
   * Reused delete statement; deleteAll borrows it with acquire and hands it back with release on
   * every call.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  /**
   * The insert and delete statements are built once here and kept for the life of the DAO. Their
   * SQL text comes from each createQuery() override.
   */
  public LocalStationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalStationEntity =new androidx.room.EntityInsertionAdapter<LocalStationEntity>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `local_station` (`id`,`expressId`,`name`,`hasWicket`,`hasWicketAutoActivate`,`hasValidator`,`isPassengerStation`,`directionName`,`hasAvailableTicketTo`,`aliasId`,`isArtificial`,`hasSchedules`,`qrActive`,`hasWicketNFC`,`hasWicketExemptions`,`hasExit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the sixteen placeholders in column order for one entity, and the adapter calls this
      // once per entity in a batch. Index 1 is the id, which the SQL turns into NULL when it is 0.
      // Nullable strings and converted values go through bindNull when null, because bindString
      // takes only a non-null value, so the column then holds SQL NULL.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final LocalStationEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getExpressId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final int _tmp;
        // Plain boolean flags are stored as integers, 1 for true and 0 for false; for example
        // hasWicket = true binds 1 at index 4. These columns are never bound NULL.
        _tmp = entity.getHasWicket() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getHasWicketAutoActivate() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getHasValidator() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isPassengerStation() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getDirectionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDirectionName());
        }
        final int _tmp_4;
        _tmp_4 = entity.getHasAvailableTicketTo() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        // The alias is converted to its stored text first; a null result from the converter is
        // bound as NULL at index 10, and any other result is bound as a string.
        final String _tmp_5 = __stationAliasConverter.toDbValue(entity.getAliasId());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        final Integer _tmp_6;
        // isArtificial is a nullable Boolean with three states: null is stored as NULL so an
        // unknown value survives a round trip, true as 1 and false as 0. The getter is read twice,
        // once for the null test and again for the value.
        final Boolean _tmp_7 = entity.isArtificial();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = (entity.isArtificial() ? 1 : 0);
        }
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        final Integer _tmp_8;
        // hasSchedules uses the same three-state mapping, bound at index 12.
        final Boolean _tmp_9 = entity.getHasSchedules();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = (entity.getHasSchedules() ? 1 : 0);
        }
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_8);
        }
        final Integer _tmp_10;
        // qrActive is the third nullable flag, bound at index 13 in the same way.
        final Boolean _tmp_11 = entity.getQrActive();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = (entity.getQrActive() ? 1 : 0);
        }
        if (_tmp_10 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_10);
        }
        final int _tmp_12;
        // The last three flags are primitive again, so they always bind 0 or 1.
        _tmp_12 = entity.getHasWicketNFC() ? 1 : 0;
        statement.bindLong(14, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.getHasWicketExemptions() ? 1 : 0;
        statement.bindLong(15, _tmp_13);
        final int _tmp_14;
        _tmp_14 = entity.getHasExit() ? 1 : 0;
        statement.bindLong(16, _tmp_14);
      }
    };
    // No WHERE clause, so running this removes every row in local_station.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_station";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; the converter instances this class uses are created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Empties the station table in one transaction. The shared statement is acquired before the
   * transaction opens and released in finally, so it goes back for reuse even when the delete
   * throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Success is marked only after the delete has run; if the delete throws, this line is
      // skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction, so either every entity is stored or, if any insert
   * throws, none is. Because the SQL is INSERT OR REPLACE, an entity that conflicts with a stored
   * row on its key replaces that row. Two entities with the same nonzero id in one list leave only
   * the later one. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<LocalStationEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalStationEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns stations whose name matches namePattern as a SQL LIKE pattern and whose expressId does
   * not match the given expressId, ordered by id ascending. The pattern is used as passed, so the
   * caller supplies any % or _ wildcards; for example "Mos%" matches names starting with Mos,
   * ignoring case for ASCII letters. A null pattern is bound as NULL, LIKE against NULL is never
   * true, and the result is then an empty list.
   */
  @Override
  public List<LocalStationEntity> searchExcluding(final String namePattern, final long expressId) {
    final String _sql = "SELECT * FROM local_station WHERE name LIKE ? AND expressId NOT LIKE ? ORDER BY id ASC";
    // Query objects come from a pool keyed by argument count; the one taken here is given back by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (namePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, namePattern);
    }
    _argIndex = 2;
    // The number is bound as an integer but compared with NOT LIKE, so SQLite compares the text
    // forms. A number has no wildcard characters, so 42 excludes rows whose expressId is exactly
    // 42 and keeps 421.
    _statement.bindLong(_argIndex, expressId);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. The cursor is closed in finally whether mapping finishes
    // or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop; a column missing from the
      // table makes this throw rather than read the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "expressId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasWicket = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicket");
      final int _cursorIndexOfHasWicketAutoActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketAutoActivate");
      final int _cursorIndexOfHasValidator = CursorUtil.getColumnIndexOrThrow(_cursor, "hasValidator");
      final int _cursorIndexOfIsPassengerStation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassengerStation");
      final int _cursorIndexOfDirectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "directionName");
      final int _cursorIndexOfHasAvailableTicketTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvailableTicketTo");
      final int _cursorIndexOfAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasId");
      final int _cursorIndexOfIsArtificial = CursorUtil.getColumnIndexOrThrow(_cursor, "isArtificial");
      final int _cursorIndexOfHasSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSchedules");
      final int _cursorIndexOfQrActive = CursorUtil.getColumnIndexOrThrow(_cursor, "qrActive");
      final int _cursorIndexOfHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketNFC");
      final int _cursorIndexOfHasWicketExemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketExemptions");
      final int _cursorIndexOfHasExit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExit");
      // Pre-sized to the row count. With no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<LocalStationEntity> _result = new ArrayList<LocalStationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalStationEntity _item;
        _item = new LocalStationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpExpressId;
        _tmpExpressId = _cursor.getLong(_cursorIndexOfExpressId);
        _item.setExpressId(_tmpExpressId);
        final String _tmpName;
        // Nullable text columns are tested with isNull first, so a stored NULL becomes null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHasWicket;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasWicket);
        // Any non-zero integer reads back as true, not only 1; for example a stored 2 gives true.
        _tmpHasWicket = _tmp != 0;
        _item.setHasWicket(_tmpHasWicket);
        final boolean _tmpHasWicketAutoActivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasWicketAutoActivate);
        _tmpHasWicketAutoActivate = _tmp_1 != 0;
        _item.setHasWicketAutoActivate(_tmpHasWicketAutoActivate);
        final boolean _tmpHasValidator;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasValidator);
        _tmpHasValidator = _tmp_2 != 0;
        _item.setHasValidator(_tmpHasValidator);
        final boolean _tmpIsPassengerStation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassengerStation);
        _tmpIsPassengerStation = _tmp_3 != 0;
        _item.setPassengerStation(_tmpIsPassengerStation);
        final String _tmpDirectionName;
        if (_cursor.isNull(_cursorIndexOfDirectionName)) {
          _tmpDirectionName = null;
        } else {
          _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
        }
        _item.setDirectionName(_tmpDirectionName);
        final boolean _tmpHasAvailableTicketTo;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasAvailableTicketTo);
        _tmpHasAvailableTicketTo = _tmp_4 != 0;
        _item.setHasAvailableTicketTo(_tmpHasAvailableTicketTo);
        final String _tmp_5;
        // The stored alias text, or null, goes through the same converter used on insert to
        // rebuild the entity's alias value.
        if (_cursor.isNull(_cursorIndexOfAliasId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAliasId);
        }
        _item.setAliasId(__stationAliasConverter.fromDbValue(_tmp_5));
        final Boolean _tmpIsArtificial;
        final Integer _tmp_6;
        // Nullable flags are read in two steps: NULL stays null, and otherwise the integer becomes
        // a Boolean by comparing it with zero. This way the three states written by bind come back
        // unchanged.
        if (_cursor.isNull(_cursorIndexOfIsArtificial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsArtificial);
        }
        if (_tmp_6 == null) {
          _tmpIsArtificial = null;
        } else {
          _tmpIsArtificial = _tmp_6 != 0;
        }
        _item.setArtificial(_tmpIsArtificial);
        final Boolean _tmpHasSchedules;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasSchedules)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasSchedules);
        }
        if (_tmp_7 == null) {
          _tmpHasSchedules = null;
        } else {
          _tmpHasSchedules = _tmp_7 != 0;
        }
        _item.setHasSchedules(_tmpHasSchedules);
        final Boolean _tmpQrActive;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfQrActive)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfQrActive);
        }
        if (_tmp_8 == null) {
          _tmpQrActive = null;
        } else {
          _tmpQrActive = _tmp_8 != 0;
        }
        _item.setQrActive(_tmpQrActive);
        final boolean _tmpHasWicketNFC;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasWicketNFC);
        _tmpHasWicketNFC = _tmp_9 != 0;
        _item.setHasWicketNFC(_tmpHasWicketNFC);
        final boolean _tmpHasWicketExemptions;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasWicketExemptions);
        _tmpHasWicketExemptions = _tmp_10 != 0;
        _item.setHasWicketExemptions(_tmpHasWicketExemptions);
        final boolean _tmpHasExit;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasExit);
        _tmpHasExit = _tmp_11 != 0;
        _item.setHasExit(_tmpHasExit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run after the return value is built and also on any exception, so the cursor
      // is closed and the query returns to its pool in every case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a station by its expressId column, not by the id key. It maps the first row the
   * cursor yields, or returns null when no row matches. The query has no ORDER BY, so if several
   * rows share the expressId, which one comes back is left to SQLite.
   */
  @Override
  public LocalStationEntity getById(final long expressId) {
    final String _sql = "SELECT * FROM local_station WHERE expressId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expressId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressId = CursorUtil.getColumnIndexOrThrow(_cursor, "expressId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasWicket = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicket");
      final int _cursorIndexOfHasWicketAutoActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketAutoActivate");
      final int _cursorIndexOfHasValidator = CursorUtil.getColumnIndexOrThrow(_cursor, "hasValidator");
      final int _cursorIndexOfIsPassengerStation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassengerStation");
      final int _cursorIndexOfDirectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "directionName");
      final int _cursorIndexOfHasAvailableTicketTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvailableTicketTo");
      final int _cursorIndexOfAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasId");
      final int _cursorIndexOfIsArtificial = CursorUtil.getColumnIndexOrThrow(_cursor, "isArtificial");
      final int _cursorIndexOfHasSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSchedules");
      final int _cursorIndexOfQrActive = CursorUtil.getColumnIndexOrThrow(_cursor, "qrActive");
      final int _cursorIndexOfHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketNFC");
      final int _cursorIndexOfHasWicketExemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWicketExemptions");
      final int _cursorIndexOfHasExit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExit");
      final LocalStationEntity _result;
      // moveToFirst is false only for an empty cursor, which is the only case that produces null.
      if (_cursor.moveToFirst()) {
        _result = new LocalStationEntity();
        final long _tmpId;
        // The field mapping below matches searchExcluding column for column; a change to the table
        // must be made in both readers and in bind.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpExpressId;
        _tmpExpressId = _cursor.getLong(_cursorIndexOfExpressId);
        _result.setExpressId(_tmpExpressId);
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
        _tmpHasWicket = _tmp != 0;
        _result.setHasWicket(_tmpHasWicket);
        final boolean _tmpHasWicketAutoActivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasWicketAutoActivate);
        _tmpHasWicketAutoActivate = _tmp_1 != 0;
        _result.setHasWicketAutoActivate(_tmpHasWicketAutoActivate);
        final boolean _tmpHasValidator;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasValidator);
        _tmpHasValidator = _tmp_2 != 0;
        _result.setHasValidator(_tmpHasValidator);
        final boolean _tmpIsPassengerStation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassengerStation);
        _tmpIsPassengerStation = _tmp_3 != 0;
        _result.setPassengerStation(_tmpIsPassengerStation);
        final String _tmpDirectionName;
        if (_cursor.isNull(_cursorIndexOfDirectionName)) {
          _tmpDirectionName = null;
        } else {
          _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
        }
        _result.setDirectionName(_tmpDirectionName);
        final boolean _tmpHasAvailableTicketTo;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasAvailableTicketTo);
        _tmpHasAvailableTicketTo = _tmp_4 != 0;
        _result.setHasAvailableTicketTo(_tmpHasAvailableTicketTo);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAliasId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAliasId);
        }
        // The alias goes through the shared converter, as in searchExcluding.
        _result.setAliasId(__stationAliasConverter.fromDbValue(_tmp_5));
        final Boolean _tmpIsArtificial;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsArtificial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsArtificial);
        }
        if (_tmp_6 == null) {
          _tmpIsArtificial = null;
        } else {
          _tmpIsArtificial = _tmp_6 != 0;
        }
        _result.setArtificial(_tmpIsArtificial);
        final Boolean _tmpHasSchedules;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHasSchedules)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfHasSchedules);
        }
        if (_tmp_7 == null) {
          _tmpHasSchedules = null;
        } else {
          _tmpHasSchedules = _tmp_7 != 0;
        }
        _result.setHasSchedules(_tmpHasSchedules);
        final Boolean _tmpQrActive;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfQrActive)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfQrActive);
        }
        if (_tmp_8 == null) {
          _tmpQrActive = null;
        } else {
          _tmpQrActive = _tmp_8 != 0;
        }
        _result.setQrActive(_tmpQrActive);
        final boolean _tmpHasWicketNFC;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasWicketNFC);
        _tmpHasWicketNFC = _tmp_9 != 0;
        _result.setHasWicketNFC(_tmpHasWicketNFC);
        final boolean _tmpHasWicketExemptions;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasWicketExemptions);
        _tmpHasWicketExemptions = _tmp_10 != 0;
        _result.setHasWicketExemptions(_tmpHasWicketExemptions);
        final boolean _tmpHasExit;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasExit);
        _tmpHasExit = _tmp_11 != 0;
        _result.setHasExit(_tmpHasExit);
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
