/*
 * Stores and reads announcement rows through a RoomDatabase. insert writes all seven columns with
 * INSERT OR REPLACE. It turns date into text with DateStringConverter, createdAt and updatedAt
 * into Long timestamps with DateConverter, and read into 1 or 0. The three read methods apply the
 * same converters in reverse and return one mapped entity or null. Each write runs in its own
 * transaction, and the two shared statements are acquired before use and released in a finally
 * block so later calls can reuse them.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.welleria.android.timetable.data.entity.AnnouncementEntity;

import app.database.migrations.DateConverter;
import app.database.migrations.DateStringConverter;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnnouncementDaoImpl implements AnnouncementDao {
  /**
   * Database that every statement, query and transaction in this DAO runs against; the adapter and
   * both shared statements are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes an entity with INSERT OR REPLACE, so a stored row that conflicts with the new one, such
   * as one with the same id, is deleted and the new row takes its place, including the entity's
   * read value.
   */
  private final EntityInsertionAdapter<AnnouncementEntity> __insertionAdapterOfAnnouncementEntity;

  /**
   * Compiled once and handed out by acquire; each use must be paired with release, as setRead does
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatement;

  /**
   * Statement behind deleteAll, reused in the same acquire and release pattern as the read-state
   * update.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Converters are plain fields, one instance per DAO, shared by insert binding and every row
   * mapping below.
   */
  private final DateStringConverter __dateStringConverter = new DateStringConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public AnnouncementDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncementEntity = new EntityInsertionAdapter<AnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `announcement` (`id`,`date`,`message`,`link`,`createdAt`,`updatedAt`,`read`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AnnouncementEntity entity) {
        statement.bindLong(1, entity.getId());
        // The entity's date becomes the text stored in the date column; a null result from the
        // converter is bound as SQL NULL instead of a string.
        final String _tmp = __dateStringConverter.toDateString(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLink());
        }
        // createdAt and updatedAt are stored as Long timestamps; a null Long from the converter
        // becomes SQL NULL rather than 0.
        final Long _tmp_1 = __dateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // SQLite has no boolean type, so read is stored as an integer: true binds 1, false binds
        // 0.
        statement.bindLong(7, entity.getRead() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfUpdateReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is read first, id second; setRead binds them in that order.
        final String _query = "UPDATE announcement set read = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every announcement row is removed.
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast if this blocking call is made while a coroutine-suspending transaction is active
    // on the database.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the finally block must keep both calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success is what makes endTransaction commit; if executeUpdateDelete throws, this
      // is skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement so the next deleteAll can reuse it instead of compiling a new one.
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final AnnouncementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside its own transaction; if insert throws, the transaction ends without being
      // marked successful and nothing is written.
      __insertionAdapterOfAnnouncementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one announcement by id and returns null when no row matches.
   */
  @Override
  public AnnouncementEntity getById(final long id) {
    final String _sql = "SELECT * FROM announcement WHERE id = ?";
    // Takes a pooled query with one argument slot; it must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final AnnouncementEntity _result;
      // moveToFirst is false for an empty result, which is how a missing id turns into null; at
      // most one row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new AnnouncementEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        // Nullable columns are checked with isNull first so a stored NULL stays null in the entity
        // instead of becoming a default value.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(__dateStringConverter.fromDateString(_tmpDate));
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.setLink(_tmpLink);
        final Long _tmpCreatedAt;
        // Without this check getLong would read a NULL createdAt as 0, and the converter would get
        // a timestamp instead of null.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__dateConverter.fromTimestamp(_tmpCreatedAt));
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(__dateConverter.fromTimestamp(_tmpUpdatedAt));
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any non-zero integer maps to true, so a stored 1 or 2 reads as read, and 0 as unread.
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on success and on
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the highest id, or null when the table is empty; for example, with ids 3,
   * 7 and 5 the row with id 7 is mapped.
   */
  @Override
  public AnnouncementEntity getLatest() {
    final String _sql = "SELECT * FROM announcement order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final AnnouncementEntity _result;
      // Same mapping as getById; because of limit 1 the cursor holds at most one row.
      if(_cursor.moveToFirst()) {
        _result = new AnnouncementEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(__dateStringConverter.fromDateString(_tmpDate));
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.setLink(_tmpLink);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__dateConverter.fromTimestamp(_tmpCreatedAt));
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(__dateConverter.fromTimestamp(_tmpUpdatedAt));
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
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
   * Returns one announcement whose read flag equals the argument, or null if no row has it.
   */
  @Override
  public AnnouncementEntity getByReadState(final boolean read) {
    final String _sql = "SELECT * FROM announcement WHERE read = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how insert and setRead store it; false looks for rows
    // holding 0.
    _statement.bindLong(_argIndex, read ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final AnnouncementEntity _result;
      // Only the first matching row is mapped; the query has no ORDER BY, so which of several
      // matches that is is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new AnnouncementEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(__dateStringConverter.fromDateString(_tmpDate));
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.setLink(_tmpLink);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__dateConverter.fromTimestamp(_tmpCreatedAt));
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(__dateConverter.fromTimestamp(_tmpUpdatedAt));
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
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
   * Sets read for one id; with an id that has no row, the update changes nothing and raises no
   * error.
   */
  @Override
  public void setRead(final long id, final boolean read) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatement.acquire();
    int _argIndex = 1;
    // Slot 1 is read and slot 2 is id, matching the placeholder order of the update statement.
    _stmt.bindLong(_argIndex, read ? 1L : 0L);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatement.release(_stmt);
    }
  }

  /**
   * Empty list: no converter has to be supplied from outside, since this DAO creates both of its
   * converters itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
