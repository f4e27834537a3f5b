/*
 * Saves, replaces, deletes and lists passenger records in the passengers table of a Room database.
 * insert and update both write through the same INSERT OR REPLACE adapter inside a transaction, so
 * an update rewrites the whole row with the same id, and an id of 0 creates a new row either way.
 * delete removes one row by id with a reused statement that is bound before its transaction and
 * released after it. getAll maps every row back into a PassengerEntity, highest id first, turning
 * NULL into null and the stored 0/1 flag into a boolean.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.welleria.android.timetable.data.entity.PassengerEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method asserts that it is not inside a suspending transaction before using the
 * database, so it is a blocking call.
 */
public final class PassengerDaoImpl implements PassengerDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<PassengerEntity> __insertIgnoreAdapterOfPassengerEntity;

  /**
   * The adapter that both insert and update write through; its INSERT OR REPLACE replaces a stored
   * row that conflicts on the key.
   */
  private final androidx.room.EntityInsertionAdapter<PassengerEntity> __insertAdapterOfPassengerEntity;

  /**
   * Single-row delete statement, borrowed and returned on each delete call.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDelete;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PassengerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfPassengerEntity = new androidx.room.EntityInsertionAdapter<PassengerEntity>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR IGNORE INTO `passengers` (`id`,`lastName`,`firstName`,`midName`,`docType`,`docValue`,`birthday`,`snils`,`sex`,`citizenshipCode`,`documentValidTill`,`isChildType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final PassengerEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLastName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getMidName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMidName());
        }
        if (entity.getDocType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDocType());
        }
        if (entity.getDocValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDocValue());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBirthday());
        }
        if (entity.getSnils() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSnils());
        }
        statement.bindLong(9, entity.getSex());
        if (entity.getCitizenshipCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCitizenshipCode());
        }
        if (entity.getDocumentValidTill() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDocumentValidTill());
        }
        final int _tmp;
        _tmp = entity.isChildType() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__insertAdapterOfPassengerEntity = new androidx.room.EntityInsertionAdapter<PassengerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `passengers` (`id`,`lastName`,`firstName`,`midName`,`docType`,`docValue`,`birthday`,`snils`,`sex`,`citizenshipCode`,`documentValidTill`,`isChildType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds twelve parameters in column order. Nullable strings become NULL when null, sex is a
      // primitive int and is always bound as a number, and isChildType is stored as 1 or 0.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final PassengerEntity entity) {
        // With id 0 this row gets a new id from SQLite; with id 12 it replaces any stored
        // passenger 12.
        statement.bindLong(1, entity.getId());
        if (entity.getLastName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getMidName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMidName());
        }
        if (entity.getDocType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDocType());
        }
        if (entity.getDocValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDocValue());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBirthday());
        }
        if (entity.getSnils() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSnils());
        }
        statement.bindLong(9, entity.getSex());
        if (entity.getCitizenshipCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCitizenshipCode());
        }
        if (entity.getDocumentValidTill() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDocumentValidTill());
        }
        final int _tmp;
        _tmp = entity.isChildType() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the row whose id matches; an id with no row deletes nothing and does not fail.
        final String _query = "DELETE FROM passengers WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM passengers";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Stores one passenger in its own transaction; if the insert throws, nothing is committed. A
   * passenger with id 0 gets a new row, and one with a stored id replaces that row.
   */
  @Override
  public void insert(final PassengerEntity passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPassengerEntity.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same INSERT OR REPLACE as insert, so it never fails for a missing row: an id not yet
   * stored inserts the passenger, and id 0 creates a new row rather than changing one. The whole
   * row is rewritten from the entity, so a field left null on the entity becomes NULL in the
   * table.
   */
  @Override
  public void update(final PassengerEntity passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPassengerEntity.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one passenger by id in a transaction. The id is bound to the shared statement before
   * the transaction opens, and the statement is released in finally so the next call can reuse it.
   */
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete ran without throwing; otherwise endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns every saved passenger ordered by id descending; for example, ids 2, 9 and 4 come back
   * as 9, 4, 2. An empty table gives an empty list.
   */
  @Override
  public List<PassengerEntity> getAll() {
    final String _sql = "SELECT * FROM passengers ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; a missing column makes this
      // throw instead of mapping the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMidName = CursorUtil.getColumnIndexOrThrow(_cursor, "midName");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
      final int _cursorIndexOfDocValue = CursorUtil.getColumnIndexOrThrow(_cursor, "docValue");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSnils = CursorUtil.getColumnIndexOrThrow(_cursor, "snils");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCitizenshipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citizenshipCode");
      final int _cursorIndexOfDocumentValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "documentValidTill");
      final int _cursorIndexOfIsChildType = CursorUtil.getColumnIndexOrThrow(_cursor, "isChildType");
      // Pre-sized to the row count; the returned list is never null.
      final List<PassengerEntity> _result = new ArrayList<PassengerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PassengerEntity _item;
        _item = new PassengerEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLastName;
        // Each nullable text column is tested with isNull, so a stored NULL becomes null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpMidName;
        if (_cursor.isNull(_cursorIndexOfMidName)) {
          _tmpMidName = null;
        } else {
          _tmpMidName = _cursor.getString(_cursorIndexOfMidName);
        }
        _item.setMidName(_tmpMidName);
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        _item.setDocType(_tmpDocType);
        final String _tmpDocValue;
        if (_cursor.isNull(_cursorIndexOfDocValue)) {
          _tmpDocValue = null;
        } else {
          _tmpDocValue = _cursor.getString(_cursorIndexOfDocValue);
        }
        _item.setDocValue(_tmpDocValue);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpSnils;
        if (_cursor.isNull(_cursorIndexOfSnils)) {
          _tmpSnils = null;
        } else {
          _tmpSnils = _cursor.getString(_cursorIndexOfSnils);
        }
        _item.setSnils(_tmpSnils);
        final int _tmpSex;
        // sex is read as a plain int with no NULL test, matching the primitive it was bound from.
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCitizenshipCode;
        if (_cursor.isNull(_cursorIndexOfCitizenshipCode)) {
          _tmpCitizenshipCode = null;
        } else {
          _tmpCitizenshipCode = _cursor.getString(_cursorIndexOfCitizenshipCode);
        }
        _item.setCitizenshipCode(_tmpCitizenshipCode);
        final String _tmpDocumentValidTill;
        if (_cursor.isNull(_cursorIndexOfDocumentValidTill)) {
          _tmpDocumentValidTill = null;
        } else {
          _tmpDocumentValidTill = _cursor.getString(_cursorIndexOfDocumentValidTill);
        }
        _item.setDocumentValidTill(_tmpDocumentValidTill);
        final boolean _tmpIsChildType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChildType);
        // Any non-zero value reads back as true, so a stored 1 or 2 both give isChildType true.
        _tmpIsChildType = _tmp != 0;
        _item.setChildType(_tmpIsChildType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool on success and on any exception.
      _cursor.close();
      _statement.release();
    }
  }
}
