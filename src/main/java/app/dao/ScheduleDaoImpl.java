/*
 * Maps ScheduleEntity objects to and from rows of the schedule table in a Room database. The
 * constructor builds two reusable pieces tied to the database: an insertion adapter whose bind
 * method writes each entity field to a numbered placeholder, and a shared DELETE statement. The
 * two writes, insert and deleteAll, each run inside their own database transaction. The two reads,
 * getByRouteId and getLatest, open a cursor and copy at most one row into a new entity, then close
 * the cursor and release the query in a finally block. Date fields pass through the same two
 * converter instances on both the write path and the read path.
 */
package app.dao;

import android.database.Cursor;

import io.welleria.android.timetable.data.entity.ScheduleEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.DateConverter;
import app.database.migrations.DateListConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDaoImpl implements ScheduleDao {
  // Database handle used by every method for transactions and cursors; the insertion adapter and
  // the shared statement are also created against it.
  private final RoomDatabase __db;

  // Turns each of the two date-list fields into one String column on insert and back on read; a
  // null String from it is stored as SQL NULL.
  private final DateListConverter __dateListConverter = new DateListConverter();

  // Turns start and finish times into a Long column and back; a null Long is stored as NULL, and a
  // NULL column is read back through fromTimestamp(null).
  private final DateConverter __dateConverter = new DateConverter();

  // Compiled INSERT OR REPLACE statement for schedule rows, used only by insert.
  private final EntityInsertionAdapter<ScheduleEntity> __insertionAdapterOfScheduleEntity;

  // Reusable DELETE statement for the whole table; acquire hands out the compiled statement and
  // release must give it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a key or unique
        // constraint deletes the old row and writes the new one, so inserting a schedule with an
        // existing id overwrites it instead of failing. The 13 placeholders follow the column list
        // in order, and bind below must keep that order.
        return "INSERT OR REPLACE INTO `schedule` (`id`,`trainNumber`,`motionMode`,`exceptDates`,`onlyByDates`,`startTime`,`finishTime`,`canceled`,`cancellationIsPossible`,`routeId`,`startStationId`,`finishStationId`,`trainCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleEntity value) {
        // The id is bound exactly as the entity holds it, so the caller's id becomes the stored
        // key.
        stmt.bindLong(1, value.getId());
        // Android's bindString rejects null, so each nullable text field is bound with bindNull
        // when it is null.
        if (value.getTrainNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrainNumber());
        }
        if (value.getMotionMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotionMode());
        }
        final String _tmp;
        // The converter's result decides the binding: null leaves column 4 NULL, and any other
        // String is stored as is.
        _tmp = __dateListConverter.toStorage(value.getExceptDates());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateListConverter.toStorage(value.getOnlyByDates());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final Long _tmp_2;
        // Times are stored as the Long the converter returns; a null result stores NULL in column
        // 6, and the same holds for finishTime in column 7.
        _tmp_2 = __dateConverter.toTimestamp(value.getStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.toTimestamp(value.getFinishTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final int _tmp_4;
        // Booleans are stored as 1 or 0; for example canceled = true binds 1, and the readers turn
        // any nonzero value back into true.
        _tmp_4 = value.getCanceled() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getCancellationIsPossible() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        // routeId is bound with no null check, unlike the three station and category ids that
        // follow.
        stmt.bindLong(10, value.getRouteId());
        // Nullable Long ids bind NULL when null and the unboxed value otherwise.
        if (value.getStartStationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStartStationId());
        }
        if (value.getFinishStationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFinishStationId());
        }
        if (value.getTrainCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTrainCategoryId());
        }
      }
    };
    // The statement is compiled on first use and then reused by deleteAll through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  // Returns an empty list because every converter this DAO uses is created as a field here, so the
  // database does not have to supply any.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room's guard against running this blocking SQL while a suspending (coroutine) transaction
    // holds the database.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and returned in finally, so a
    // failed delete still gives it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every schedule row; rows in other tables that refer to schedules are not touched
      // by this statement.
      _stmt.executeUpdateDelete();
      // Reached only when the delete did not throw; without this call, endTransaction rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(ScheduleEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter and runs one INSERT OR REPLACE; an exception skips
      // setTransactionSuccessful, so nothing is committed.
      __insertionAdapterOfScheduleEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleEntity getByRouteId(final int id) {
    // LIKE with a bound integer compares the text of routeId with the text of id; digits hold no %
    // or _ wildcards, so id 12 matches routeId 12 but not 120 or 112.
    final String _sql = "SELECT * FROM schedule WHERE routeId LIKE ?";
    // Borrows a pooled query object with one argument slot; the release call in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the calling thread without copying it and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before mapping; a column missing from the
      // result throws instead of yielding a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumber");
      final int _cursorIndexOfMotionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "motionMode");
      final int _cursorIndexOfExceptDates = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptDates");
      final int _cursorIndexOfOnlyByDates = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyByDates");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCancellationIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationIsPossible");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "startStationId");
      final int _cursorIndexOfFinishStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "finishStationId");
      final int _cursorIndexOfTrainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainCategoryId");
      final ScheduleEntity _result;
      // Only the first row is mapped, so if several schedules share the route id the rest are
      // ignored; with no match the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpTrainNumber;
        if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
          _tmpTrainNumber = null;
        } else {
          _tmpTrainNumber = _cursor.getString(_cursorIndexOfTrainNumber);
        }
        _result.setTrainNumber(_tmpTrainNumber);
        final String _tmpMotionMode;
        if (_cursor.isNull(_cursorIndexOfMotionMode)) {
          _tmpMotionMode = null;
        } else {
          _tmpMotionMode = _cursor.getString(_cursorIndexOfMotionMode);
        }
        _result.setMotionMode(_tmpMotionMode);
        // The column is read as a String, or as null when it is NULL, and that value always goes
        // to fromStorage, so the converter decides what a NULL column becomes.
        final List<org.threeten.bp.LocalDate> _tmpExceptDates;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExceptDates)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExceptDates);
        }
        _tmpExceptDates = __dateListConverter.fromStorage(_tmp);
        _result.setExceptDates(_tmpExceptDates);
        final List<org.threeten.bp.LocalDate> _tmpOnlyByDates;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOnlyByDates)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOnlyByDates);
        }
        _tmpOnlyByDates = __dateListConverter.fromStorage(_tmp_1);
        _result.setOnlyByDates(_tmpOnlyByDates);
        // Times follow the same pattern: a NULL column gives a null Long, which is still passed to
        // fromTimestamp.
        final org.threeten.bp.LocalDateTime _tmpStartTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dateConverter.fromTimestamp(_tmp_2);
        _result.setStartTime(_tmpStartTime);
        final org.threeten.bp.LocalDateTime _tmpFinishTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = __dateConverter.fromTimestamp(_tmp_3);
        _result.setFinishTime(_tmpFinishTime);
        final boolean _tmpCanceled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanceled);
        // Any nonzero stored value reads as true: 1 or 2 give true, and 0 gives false.
        _tmpCanceled = _tmp_4 != 0;
        _result.setCanceled(_tmpCanceled);
        final boolean _tmpCancellationIsPossible;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCancellationIsPossible);
        _tmpCancellationIsPossible = _tmp_5 != 0;
        _result.setCancellationIsPossible(_tmpCancellationIsPossible);
        // routeId is read as an int with no null check, matching how it is written.
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        // isNull is checked first because getLong cannot return null for a NULL column.
        final Long _tmpStartStationId;
        if (_cursor.isNull(_cursorIndexOfStartStationId)) {
          _tmpStartStationId = null;
        } else {
          _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
        }
        _result.setStartStationId(_tmpStartStationId);
        final Long _tmpFinishStationId;
        if (_cursor.isNull(_cursorIndexOfFinishStationId)) {
          _tmpFinishStationId = null;
        } else {
          _tmpFinishStationId = _cursor.getLong(_cursorIndexOfFinishStationId);
        }
        _result.setFinishStationId(_tmpFinishStationId);
        final Long _tmpTrainCategoryId;
        if (_cursor.isNull(_cursorIndexOfTrainCategoryId)) {
          _tmpTrainCategoryId = null;
        } else {
          _tmpTrainCategoryId = _cursor.getLong(_cursorIndexOfTrainCategoryId);
        }
        _result.setTrainCategoryId(_tmpTrainCategoryId);
      } else {
        // With no row, null is returned, so callers must handle a missing schedule.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleEntity getLatest() {
    // The query has no ORDER BY, so the single row returned is the one SQLite reads first, not one
    // chosen by any column; on an empty table the method returns null.
    final String _sql = "SELECT * FROM schedule LIMIT 1";
    // The query takes no arguments, so the pooled object needs no slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumber");
      final int _cursorIndexOfMotionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "motionMode");
      final int _cursorIndexOfExceptDates = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptDates");
      final int _cursorIndexOfOnlyByDates = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyByDates");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCancellationIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationIsPossible");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "startStationId");
      final int _cursorIndexOfFinishStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "finishStationId");
      final int _cursorIndexOfTrainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainCategoryId");
      final ScheduleEntity _result;
      // This row mapping repeats getByRouteId field by field; a change to the schedule columns
      // must be made in both places and in the adapter's bind.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpTrainNumber;
        if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
          _tmpTrainNumber = null;
        } else {
          _tmpTrainNumber = _cursor.getString(_cursorIndexOfTrainNumber);
        }
        _result.setTrainNumber(_tmpTrainNumber);
        final String _tmpMotionMode;
        if (_cursor.isNull(_cursorIndexOfMotionMode)) {
          _tmpMotionMode = null;
        } else {
          _tmpMotionMode = _cursor.getString(_cursorIndexOfMotionMode);
        }
        _result.setMotionMode(_tmpMotionMode);
        final List<org.threeten.bp.LocalDate> _tmpExceptDates;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExceptDates)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExceptDates);
        }
        _tmpExceptDates = __dateListConverter.fromStorage(_tmp);
        _result.setExceptDates(_tmpExceptDates);
        final List<org.threeten.bp.LocalDate> _tmpOnlyByDates;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOnlyByDates)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOnlyByDates);
        }
        _tmpOnlyByDates = __dateListConverter.fromStorage(_tmp_1);
        _result.setOnlyByDates(_tmpOnlyByDates);
        final org.threeten.bp.LocalDateTime _tmpStartTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _tmpStartTime = __dateConverter.fromTimestamp(_tmp_2);
        _result.setStartTime(_tmpStartTime);
        final org.threeten.bp.LocalDateTime _tmpFinishTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _tmpFinishTime = __dateConverter.fromTimestamp(_tmp_3);
        _result.setFinishTime(_tmpFinishTime);
        final boolean _tmpCanceled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_4 != 0;
        _result.setCanceled(_tmpCanceled);
        final boolean _tmpCancellationIsPossible;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCancellationIsPossible);
        _tmpCancellationIsPossible = _tmp_5 != 0;
        _result.setCancellationIsPossible(_tmpCancellationIsPossible);
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        final Long _tmpStartStationId;
        if (_cursor.isNull(_cursorIndexOfStartStationId)) {
          _tmpStartStationId = null;
        } else {
          _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
        }
        _result.setStartStationId(_tmpStartStationId);
        final Long _tmpFinishStationId;
        if (_cursor.isNull(_cursorIndexOfFinishStationId)) {
          _tmpFinishStationId = null;
        } else {
          _tmpFinishStationId = _cursor.getLong(_cursorIndexOfFinishStationId);
        }
        _result.setFinishStationId(_tmpFinishStationId);
        final Long _tmpTrainCategoryId;
        if (_cursor.isNull(_cursorIndexOfTrainCategoryId)) {
          _tmpTrainCategoryId = null;
        } else {
          _tmpTrainCategoryId = _cursor.getLong(_cursorIndexOfTrainCategoryId);
        }
        _result.setTrainCategoryId(_tmpTrainCategoryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
