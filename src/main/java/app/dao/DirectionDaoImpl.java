/*
 * Keeps direction rows and their link to stations. insertAll adds directions with INSERT OR IGNORE
 * in one transaction. getByStationId reads the directions joined to a station through
 * station_direction_join, and delete removes every direction joined to a station using a reusable
 * shared statement.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.welleria.android.timetable.data.entity.DirectionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DirectionDaoImpl implements DirectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DirectionEntity> __insertionAdapterOfDirectionEntity;

  /**
   * Shared delete statement; delete pairs its acquire with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStationStatement;

  public DirectionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectionEntity = new EntityInsertionAdapter<DirectionEntity>(__db) {
      @Override
      public String createQuery() {
        // An existing direction with a conflicting key keeps its stored name; the new entity is
        // skipped.
        return "INSERT OR IGNORE INTO `direction` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DirectionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteByStationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the ids of directions joined to the station, and those direction
        // rows are deleted even if other stations are joined to them too. Because of the join with
        // station, nothing is deleted unless a station row with that id exists. This statement
        // itself leaves the station_direction_join rows in place.
        final String _query = "DELETE FROM direction WHERE id IN (SELECT direction.id FROM direction INNER JOIN station_direction_join ON direction.id = station_direction_join.directionId INNER JOIN station ON station.id = station_direction_join.stationId WHERE station.id = ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DirectionEntity> directions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDirectionEntity.insert(directions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by station id, not direction id; the delete runs in one transaction and rolls back if
   * it throws.
   */
  @Override
  public void delete(final long staionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStationStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, staionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStationStatement.release(_stmt);
    }
  }

  @Override
  public List<DirectionEntity> getByStationId(final long stationId) {
    // Returns every direction joined to stationId, one entry per join row, or an empty list when
    // there are none.
    final String _sql = "SELECT * FROM direction INNER JOIN station_direction_join ON direction.id = station_direction_join.directionId WHERE station_direction_join.stationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DirectionEntity> _result = new ArrayList<DirectionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DirectionEntity _item;
        // The entity is filled through setters: id always, name as null when it is stored as NULL.
        _item = new DirectionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
