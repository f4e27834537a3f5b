/*
 * Stores and reads ScheduleStationEntity rows of the schedule_station table and finds a schedule's
 * stations through the schedule_station_join_entity table, which this DAO reads but never writes.
 * insertAll writes a list of stations with one adapter inside a single transaction.
 * deleteByScheduleId removes the stations linked to one schedule. getByScheduleId and getAll map
 * every cursor row into a new list. Arrival and departure times pass through the DateConverter
 * field in both directions, and booleans are stored as 1 or 0 and read back as nonzero.
 */
package app.dao;

import android.database.Cursor;

import io.welleria.android.timetable.data.entity.ScheduleStationEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleStationDaoImpl implements ScheduleStationDao {
  private final RoomDatabase __db;

  // Converts arrival and departure times to a Long column and back; a null Long means SQL NULL.
  private final DateConverter __dateConverter = new DateConverter();

  // INSERT OR REPLACE adapter; insertAll hands it the whole list, and it runs the statement once
  // per element.
  private final EntityInsertionAdapter<ScheduleStationEntity> __insertionAdapterOfScheduleStationEntity;

  // Reusable delete statement with one placeholder, which holds the schedule id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  public ScheduleStationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleStationEntity = new EntityInsertionAdapter<ScheduleStationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so id 0 becomes NULL while id 42 stays 42. For
        // an INTEGER PRIMARY KEY column, a NULL makes SQLite assign a fresh rowid, so entities
        // with id 0 get new keys instead of replacing one another.
        return "INSERT OR REPLACE INTO `schedule_station` (`id`,`arrivalTime`,`departureTime`,`skip`,`deviation`,`deviationIsPossible`,`canceled`,`stationId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleStationEntity value) {
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getArrivalTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.getDepartureTime());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final int _tmp_2;
        // skip, deviationIsPossible and canceled are each stored as 1 for true and 0 for false.
        _tmp_2 = value.getSkip() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // deviation is optional: null binds NULL, and any other value binds its number.
        if (value.getDeviation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDeviation());
        }
        final int _tmp_3;
        _tmp_3 = value.getDeviationIsPossible() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getCanceled() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getStationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStationId());
        }
      }
    };
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the ids of stations linked to the given schedule through the join
        // table. Because it also inner-joins schedule, a station matches only while its schedule
        // row exists. Only schedule_station rows are deleted; this statement leaves the join rows
        // in place.
        final String _query = "DELETE FROM schedule_station WHERE id IN (SELECT schedule_station.id FROM schedule_station INNER JOIN schedule_station_join_entity ON schedule_station.id = schedule_station_join_entity.scheduleStationId INNER JOIN schedule ON schedule.id = schedule_station_join_entity.scheduleId WHERE schedule.id = ?)";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByScheduleId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    int _argIndex = 1;
    // The schedule id fills the single placeholder inside the subquery.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deletes every matched station in one statement; on an exception the transaction rolls back
      // and the statement is still returned in finally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<ScheduleStationEntity> stations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so either every item is committed or,
      // if any insert throws, none is.
      __insertionAdapterOfScheduleStationEntity.insert(stations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScheduleStationEntity> getByScheduleId(final long id) {
    // Stations are selected by the join rows whose scheduleId equals id; with no ORDER BY, rows
    // come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM schedule_station INNER JOIN schedule_station_join_entity ON schedule_station.id=schedule_station_join_entity.scheduleStationId WHERE schedule_station_join_entity.scheduleId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, uncopied and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
      final int _cursorIndexOfDeviationIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationIsPossible");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
      // The list is presized to the row count; a schedule with no stations yields an empty list,
      // never null.
      final List<ScheduleStationEntity> _result = new ArrayList<ScheduleStationEntity>(_cursor.getCount());
      // Each row becomes a new entity, and the loop ends when moveToNext passes the last row.
      while(_cursor.moveToNext()) {
        final ScheduleStationEntity _item;
        _item = new ScheduleStationEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final org.threeten.bp.LocalDateTime _tmpArrivalTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfArrivalTime);
        }
        // A NULL time column reaches fromTimestamp as a null Long.
        _tmpArrivalTime = __dateConverter.fromTimestamp(_tmp);
        _item.setArrivalTime(_tmpArrivalTime);
        final org.threeten.bp.LocalDateTime _tmpDepartureTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDepartureTime);
        }
        _tmpDepartureTime = __dateConverter.fromTimestamp(_tmp_1);
        _item.setDepartureTime(_tmpDepartureTime);
        final boolean _tmpSkip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_2 != 0;
        _item.setSkip(_tmpSkip);
        // deviation stays null for a NULL column, because getInt alone cannot express a missing
        // value.
        final Integer _tmpDeviation;
        if (_cursor.isNull(_cursorIndexOfDeviation)) {
          _tmpDeviation = null;
        } else {
          _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation);
        }
        _item.setDeviation(_tmpDeviation);
        final boolean _tmpDeviationIsPossible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeviationIsPossible);
        _tmpDeviationIsPossible = _tmp_3 != 0;
        _item.setDeviationIsPossible(_tmpDeviationIsPossible);
        final boolean _tmpCanceled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_4 != 0;
        _item.setCanceled(_tmpCanceled);
        final Long _tmpStationId;
        if (_cursor.isNull(_cursorIndexOfStationId)) {
          _tmpStationId = null;
        } else {
          _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        }
        _item.setStationId(_tmpStationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleStationEntity> getAll() {
    // Reads every station row of every schedule, unfiltered and unordered.
    final String _sql = "SELECT * FROM schedule_station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
      final int _cursorIndexOfDeviationIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationIsPossible");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
      // This mapping repeats getByScheduleId and must be kept in step with it and with bind.
      final List<ScheduleStationEntity> _result = new ArrayList<ScheduleStationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleStationEntity _item;
        _item = new ScheduleStationEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final org.threeten.bp.LocalDateTime _tmpArrivalTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfArrivalTime);
        }
        _tmpArrivalTime = __dateConverter.fromTimestamp(_tmp);
        _item.setArrivalTime(_tmpArrivalTime);
        final org.threeten.bp.LocalDateTime _tmpDepartureTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDepartureTime);
        }
        _tmpDepartureTime = __dateConverter.fromTimestamp(_tmp_1);
        _item.setDepartureTime(_tmpDepartureTime);
        final boolean _tmpSkip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSkip);
        _tmpSkip = _tmp_2 != 0;
        _item.setSkip(_tmpSkip);
        final Integer _tmpDeviation;
        if (_cursor.isNull(_cursorIndexOfDeviation)) {
          _tmpDeviation = null;
        } else {
          _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation);
        }
        _item.setDeviation(_tmpDeviation);
        final boolean _tmpDeviationIsPossible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeviationIsPossible);
        _tmpDeviationIsPossible = _tmp_3 != 0;
        _item.setDeviationIsPossible(_tmpDeviationIsPossible);
        final boolean _tmpCanceled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_4 != 0;
        _item.setCanceled(_tmpCanceled);
        final Long _tmpStationId;
        if (_cursor.isNull(_cursorIndexOfStationId)) {
          _tmpStationId = null;
        } else {
          _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        }
        _item.setStationId(_tmpStationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
