/*
 * Writes single links between a train category and a comfort option; ComfortOptionDao reads the
 * options for a category through these rows.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import io.welleria.android.timetable.data.entity.join.TrainCategoryComfortOptionJoinEntity;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrainCategoryComfortOptionJoinDaoImpl implements TrainCategoryComfortOptionJoinDao {
  private final RoomDatabase __db;

  /**
   * REPLACE variant: a conflicting stored link is deleted and rewritten.
   */
  private final EntityInsertionAdapter<TrainCategoryComfortOptionJoinEntity> __insertionAdapterOfTrainCategoryComfortOptionJoinEntity;

  /**
   * IGNORE variant, used by insert: a link that conflicts with a stored one is skipped silently,
   * so re-inserting an existing link does not fail.
   */
  private final EntityInsertionAdapter<TrainCategoryComfortOptionJoinEntity> __insertionAdapterOfTrainCategoryComfortOptionJoinEntity_1;

  public TrainCategoryComfortOptionJoinDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainCategoryComfortOptionJoinEntity = new EntityInsertionAdapter<TrainCategoryComfortOptionJoinEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `train_category_comfort_option_join` (`trainCategoryId`,`comfortOptionId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TrainCategoryComfortOptionJoinEntity entity) {
        // Category id goes to slot 1 and comfort option id to slot 2, matching the column list.
        statement.bindLong(1, entity.getTrainCategoryId());
        statement.bindLong(2, entity.getComfortOptionId());
      }
    };
    this.__insertionAdapterOfTrainCategoryComfortOptionJoinEntity_1 = new EntityInsertionAdapter<TrainCategoryComfortOptionJoinEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `train_category_comfort_option_join` (`trainCategoryId`,`comfortOptionId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TrainCategoryComfortOptionJoinEntity entity) {
        statement.bindLong(1, entity.getTrainCategoryId());
        statement.bindLong(2, entity.getComfortOptionId());
      }
    };
  }

  @Override
  public void insert(final TrainCategoryComfortOptionJoinEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction; an ignored duplicate still commits, with nothing changed.
      __insertionAdapterOfTrainCategoryComfortOptionJoinEntity_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
