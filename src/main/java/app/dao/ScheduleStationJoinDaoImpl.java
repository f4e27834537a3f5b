/*
 * Writes links between a schedule and a schedule station into schedule_station_join_entity, one
 * row per insert call, each inside its own transaction.
 */
package app.dao;

import io.welleria.android.timetable.data.entity.join.ScheduleStationJoinEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleStationJoinDaoImpl implements ScheduleStationJoinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleStationJoinEntity> __insertionAdapterOfScheduleStationJoinEntity;

  public ScheduleStationJoinDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleStationJoinEntity = new EntityInsertionAdapter<ScheduleStationJoinEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a link that conflicts with an existing row on a key or unique
        // constraint replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `schedule_station_join_entity` (`scheduleId`,`scheduleStationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleStationJoinEntity value) {
        // Both ids are bound as given, with no null handling.
        stmt.bindLong(1, value.getScheduleId());
        stmt.bindLong(2, value.getScheduleStationId());
      }
    };
  }

  // No converters are needed from outside, since both columns are plain numbers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ScheduleStationJoinEntity join) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleStationJoinEntity.insert(join);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
