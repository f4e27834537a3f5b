/*
 * Keeps the partner filters in partners_filter through Room. insertAll writes a list in one
 * transaction and replaces rows whose id already exists. getAll reads every row sorted by title,
 * and deleteAll empties the table with a statement compiled once and reused.
 */
package ru.lorririx.cashback.source.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PartnersFilterDaoImpl implements PartnersFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PartnersFilterEntity> __insertionAdapterOfPartnersFilterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PartnersFilterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnersFilterEntity = new EntityInsertionAdapter<PartnersFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on the id key: inserting id "x" twice keeps one row holding the later title.
        return "INSERT OR REPLACE INTO `partners_filter` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PartnersFilterEntity entity) {
        // id is bound with bindString, so the entity's id must be non-null; a null title is stored
        // as SQL NULL.
        statement.bindString(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM partners_filter";
      }
    };
  }

  @Override
  public void insertAll(final List<PartnersFilterEntity> filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw during the insert skips setTransactionSuccessful, so endTransaction rolls the
      // whole list back.
      __insertionAdapterOfPartnersFilterEntity.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PartnersFilterEntity> getAll() {
    // SQLite sorts NULL before any text in ascending order, so filters without a title come first:
    // titles null, "B", "A" come back as null, "A", "B".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM partners_filter ORDER BY title", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // getCount sizes the list up front to the number of rows.
      final List<PartnersFilterEntity> _result = new ArrayList<PartnersFilterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PartnersFilterEntity _item = new PartnersFilterEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
