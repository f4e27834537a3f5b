/*
 * Keeps a local copy of news items in the news table. insertAll writes a batch with INSERT OR
 * REPLACE inside one transaction, deleteAll empties the table, and getAll reads every row back,
 * highest id first. The date field is stored as an integer through DateConverter and the hashtags
 * field as text through ComfortConverter. Each read applies the matching converter's reverse
 * method, so values written by insertAll come back through the same pair. All other text columns
 * map NULL to null in both directions.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.database.migrations.ComfortConverter;
import app.database.migrations.DateConverter;
import io.welleria.android.timetable.data.entity.NewsEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsDaoImpl implements NewsDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  /**
   * Applied to the date column on write and on read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Applied to the hashtags column on write and on read.
   */
  private final ComfortConverter __comfortConverter = new ComfortConverter();

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new androidx.room.EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so a caller's id is stored even when it is 0,
        // and a later item with the same id replaces the earlier row.
        return "INSERT OR REPLACE INTO `news` (`id`,`createdAt`,`date`,`text`,`source`,`title`,`url`,`hashtags`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final NewsEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreatedAt());
        }
        final Long _tmp;
        // A null result from the converter becomes NULL at index 3; any other result is bound as
        // an integer.
        _tmp = __dateConverter.toDbValue(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        if (entity.getSource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSource());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        // Hashtags are stored in the text form the converter produces, or as NULL when it returns
        // null.
        final String _tmp_1 = __comfortConverter.toDbValue(entity.getHashtags());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Empties the news table in one transaction. The shared statement is released in finally even if
   * the delete throws, and a failed delete is rolled back because success is never marked.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Writes the batch atomically: any insert that throws skips setTransactionSuccessful, so
   * endTransaction rolls back the whole list.
   */
  @Override
  public void insertAll(final List<NewsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every news row ordered by id descending; for example, ids 3, 7 and 5 come back as 7,
   * 5, 3. An empty table gives an empty list.
   */
  @Override
  public List<NewsEntity> getAll() {
    final String _sql = "SELECT * FROM news ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsEntity _item;
        _item = new NewsEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmp;
        // The date is read as a nullable Long so that a stored NULL reaches the converter as null
        // rather than as a number.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(__dateConverter.fromDbValue(_tmp));
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHashtags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHashtags);
        }
        _item.setHashtags(__comfortConverter.fromDbValue(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, so the cursor is closed and the query goes back to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
