/*
 * Keeps comfort_option rows and answers which options belong to a train category. insertAll writes
 * a list in one transaction with INSERT OR IGNORE. getByTrainCategoryId joins comfort_option with
 * train_category_comfort_option_join on the option id, filters by category id and builds each
 * entity through its three-argument constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.welleria.android.timetable.data.entity.ComfortOptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ComfortOptionDaoImpl implements ComfortOptionDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE: a conflicting stored row is deleted and the new one written in
   * its place.
   */
  private final EntityInsertionAdapter<ComfortOptionEntity> __insertionAdapterOfComfortOptionEntity;

  /**
   * Writes with INSERT OR IGNORE: a row that conflicts with a stored one is skipped and the stored
   * values stay; insertAll uses this adapter.
   */
  private final EntityInsertionAdapter<ComfortOptionEntity> __insertionAdapterOfComfortOptionEntity_1;

  public ComfortOptionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComfortOptionEntity = new EntityInsertionAdapter<ComfortOptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comfort_option` (`id`,`name`,`latinName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ComfortOptionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLatinName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLatinName());
        }
      }
    };
    this.__insertionAdapterOfComfortOptionEntity_1 = new EntityInsertionAdapter<ComfortOptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `comfort_option` (`id`,`name`,`latinName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ComfortOptionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLatinName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLatinName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ComfortOptionEntity> comfortOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception leaves none of the list written,
      // while rows skipped by IGNORE do not fail the batch; an empty list commits nothing.
      __insertionAdapterOfComfortOptionEntity_1.insert(comfortOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only options that have a join row for trainCategoryId come back; a category with no join rows
   * gives an empty list, never null.
   */
  @Override
  public List<ComfortOptionEntity> getByTrainCategoryId(final long trainCategoryId) {
    final String _sql = "SELECT * FROM comfort_option INNER JOIN train_category_comfort_option_join ON comfort_option.id=train_category_comfort_option_join.comfortOptionId WHERE train_category_comfort_option_join.trainCategoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      // Pre-sized to the cursor's row count; rows are added in cursor order.
      final List<ComfortOptionEntity> _result = new ArrayList<ComfortOptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComfortOptionEntity _item;
        final long _item_id;
        _item_id = _cursor.getLong(_cursorIndexOfId);
        final String _item_name;
        // name and latinName stay null when stored as NULL.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(_cursorIndexOfName);
        }
        final String _item_latinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _item_latinName = null;
        } else {
          _item_latinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        // Argument order must match the constructor: id, name, latinName.
        _item = new ComfortOptionEntity(_item_id,_item_name,_item_latinName);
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
