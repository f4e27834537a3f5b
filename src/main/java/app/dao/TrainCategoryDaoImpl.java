/*
 * Stores train_category rows and reads one back by id. insert adds a category with INSERT OR
 * IGNORE, binding localUpdatedAt as a Long timestamp via DateConverter and isSelected as 1 or 0.
 * getById maps the stored row back the same way and returns null when nothing matches. Two shared
 * statements hold the column update and the selection update.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.welleria.android.timetable.data.entity.TrainCategoryEntity;

import app.database.migrations.DateConverter;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrainCategoryDaoImpl implements TrainCategoryDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so inserting a category whose row already exists leaves the stored
   * names, timestamp and isSelected untouched.
   */
  private final EntityInsertionAdapter<TrainCategoryEntity> __insertionAdapterOfTrainCategoryEntity;

  /**
   * Placeholders in order: latinName, uiName, localUpdatedAt, id; isSelected is not part of this
   * update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatement;

  /**
   * Changes only isSelected for one id; the placeholder order is flag first, id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedStatement;

  /**
   * Converter for localUpdatedAt, shared by binding and reading.
   */
  private final DateConverter __dateConverter = new DateConverter();

  public TrainCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainCategoryEntity = new EntityInsertionAdapter<TrainCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `train_category` (`id`,`uiName`,`latinName`,`localUpdatedAt`,`isSelected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TrainCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUiName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUiName());
        }
        if (entity.getLatinName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLatinName());
        }
        // When the converter yields null, the column is stored as SQL NULL rather than 0.
        final Long _tmp = __dateConverter.toTimestamp(entity.getLocalUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // isSelected is stored as 1 for true and 0 for false.
        statement.bindLong(5, entity.isSelected() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE train_category SET latinName = ?, uiName = ?, localUpdatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE train_category SET isSelected = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrainCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single insert in its own transaction; an ignored conflict still commits, with no row
      // changed.
      __insertionAdapterOfTrainCategoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the matching category or null; only the first row of the cursor is mapped.
   */
  @Override
  public TrainCategoryEntity getById(final long id) {
    final String _sql = "SELECT * FROM train_category WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUiName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiName");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "localUpdatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final TrainCategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TrainCategoryEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUiName;
        if (_cursor.isNull(_cursorIndexOfUiName)) {
          _tmpUiName = null;
        } else {
          _tmpUiName = _cursor.getString(_cursorIndexOfUiName);
        }
        _result.setUiName(_tmpUiName);
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        _result.setLatinName(_tmpLatinName);
        final Long _tmpLocalUpdatedAt;
        // The isNull check keeps a NULL localUpdatedAt as null; getLong alone would give 0.
        if (_cursor.isNull(_cursorIndexOfLocalUpdatedAt)) {
          _tmpLocalUpdatedAt = null;
        } else {
          _tmpLocalUpdatedAt = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
        }
        _result.setLocalUpdatedAt(__dateConverter.fromTimestamp(_tmpLocalUpdatedAt));
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero stored value reads as selected; for example, 1 gives true and 0 gives
        // false.
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because this DAO creates its converter itself, so none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
