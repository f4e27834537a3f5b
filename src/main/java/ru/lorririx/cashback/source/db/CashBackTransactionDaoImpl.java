/*
 * Keeps card operations in the cash_back_transactions table through Room. insertAll writes a whole
 * list in one transaction, getAll reads every row back into new entities ordered by dateOperation,
 * and deleteAll empties the table. The insert adapter and the delete statement are built once per
 * DAO and reused on each call. dateOperation is written as the text of LocalDateTime.toString and
 * read back with LocalDateTime.parse, so both sides must keep that one format.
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

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Card operations; dateOperation is stored as ISO text, so ordering by it is chronological.
 */
public final class CashBackTransactionDaoImpl implements CashBackTransactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CashBackTransactionEntity> __insertionAdapterOfCashBackTransactionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CashBackTransactionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE keys on id, so a row whose id is already stored overwrites the old row;
    // inserting the same operation twice leaves one row.
    this.__insertionAdapterOfCashBackTransactionEntity = new EntityInsertionAdapter<CashBackTransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cash_back_transactions` (`id`,`amount`,`amountEarn`,`amountSpend`,`dateOperation`,`extraAmount`,`place`,`state`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CashBackTransactionEntity entity) {
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getAmount());
        bindText(statement, 3, entity.getAmountEarn());
        bindText(statement, 4, entity.getAmountSpend());
        // A null date is stored as SQL NULL. SQLite ranks NULL below any text, so under ORDER BY
        // ... DESC such rows come after all dated ones.
        bindText(statement, 5, entity.getDateOperation() == null ? null : entity.getDateOperation().toString());
        bindText(statement, 6, entity.getExtraAmount());
        bindText(statement, 7, entity.getPlace());
        bindText(statement, 8, entity.getState());
        bindText(statement, 9, entity.getType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cash_back_transactions";
      }
    };
  }

  /**
   * Turns a null field into SQL NULL and any other value into a text binding, so a nullable field
   * reads back as null.
   */
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<CashBackTransactionEntity> transactions) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls
    // back, so either the whole list is stored or none of it is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashBackTransactionEntity.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement compiled once for this DAO, and release in the finally block
    // returns it so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CashBackTransactionEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cash_back_transactions ORDER BY dateOperation DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so the column order SELECT * returns
      // does not matter; _index[k] belongs to _columns[k], and the reads below rely on that.
      final String[] _columns = {"amount", "amountEarn", "amountSpend", "dateOperation", "extraAmount", "place", "state", "type"};
      final int[] _index = new int[_columns.length];
      for (int _i = 0; _i < _columns.length; _i++) {
        _index[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CashBackTransactionEntity> _result = new ArrayList<CashBackTransactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashBackTransactionEntity _item = new CashBackTransactionEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAmount(text(_cursor, _index[0]));
        _item.setAmountEarn(text(_cursor, _index[1]));
        _item.setAmountSpend(text(_cursor, _index[2]));
        final String _date = text(_cursor, _index[3]);
        _item.setDateOperation(_date == null ? null : LocalDateTime.parse(_date));
        _item.setExtraAmount(text(_cursor, _index[4]));
        _item.setPlace(text(_cursor, _index[5]));
        _item.setState(text(_cursor, _index[6]));
        _item.setType(text(_cursor, _index[7]));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when LocalDateTime.parse throws on text it cannot read, so the cursor and the
      // pooled query are freed.
      _cursor.close();
      _statement.release();
    }
  }

  private static String text(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
