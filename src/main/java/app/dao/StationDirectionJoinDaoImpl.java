/*
 * Writes single station-direction link rows, pairing a station id with a direction id, each in its
 * own transaction.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.welleria.android.timetable.data.entity.join.StationDirectionJoinEntity;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StationDirectionJoinDaoImpl implements StationDirectionJoinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StationDirectionJoinEntity> __insertionAdapterOfStationDirectionJoinEntity;

  public StationDirectionJoinDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationDirectionJoinEntity = new EntityInsertionAdapter<StationDirectionJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a conflicting stored row is deleted and replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `station_direction_join` (`stationId`,`directionId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StationDirectionJoinEntity entity) {
        // Both ids are plain longs, bound as station id then direction id to match the column
        // list; neither is checked against the station or direction tables here.
        statement.bindLong(1, entity.getStationId());
        statement.bindLong(2, entity.getDirectionId());
      }
    };
  }

  @Override
  public void insert(final StationDirectionJoinEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, the transaction is not marked successful and is rolled back.
      __insertionAdapterOfStationDirectionJoinEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
