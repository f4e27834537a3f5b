/*
 * Stores and loads TravelEntity rows in the `travel` table of a RoomDatabase, implementing
 * TravelDao with three operations: batch insert-or-replace, deletion of every row, and a
 * caller-built query whose rows are mapped back to entities. Writes go through one insertion
 * adapter whose bind method puts 45 entity properties into 45 positional parameters, turning
 * booleans into 1/0 and passing costs, timestamps, date lists and comfort through four converter
 * instances. Reads run the reverse path: columns are looked up by name and the same converters are
 * applied in the opposite direction. The bind order, the column list and the read mapping must
 * agree on names and converter pairs, or a value will not come back as it was stored. Both writes
 * run inside a transaction that a finally block always ends.
 */
package app.dao;

import android.database.Cursor;

import io.welleria.android.timetable.data.entity.TravelEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.ComfortConverter;
import app.database.migrations.CostConverter;
import app.database.migrations.DateConverter;
import app.database.migrations.DateListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds TravelEntity to the `travel` table through one RoomDatabase, and is built once per
 * database. The insert adapter and the shared delete statement are created in the constructor and
 * then reused by every call. The unchecked and deprecation warnings are suppressed for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelDaoImpl implements TravelDao {
  // Owns no connection of its own. Every operation asserts its context, opens transactions and
  // runs queries through this database, so its thread and transaction rules apply here.
  private final RoomDatabase database;

  // Holds the INSERT OR REPLACE statement text and the bind logic. It is reused for every
  // insertAll call rather than rebuilt.
  private final EntityInsertionAdapter<TravelEntity> insertAdapter;

  // A shared, precompiled `DELETE FROM travel`. A caller must acquire it before use and release it
  // afterwards, which deleteAll does in its finally block.
  private final SharedSQLiteStatement deleteAdapter;

  // Converts the cost and sevenThousandthCost properties to a Double for binding and back from a
  // Double when reading. The same instance serves both directions.
  private final CostConverter costConverter = new CostConverter();

  // Turns startTime, finishTime, departureTime and arrivalTime into Long timestamps for binding,
  // and turns stored Long values back into dates when reading.
  private final DateConverter dateConverter = new DateConverter();

  // Serializes the onlyByDates and exceptDates lists into one string column each, and parses that
  // string back into a list on read.
  private final DateListConverter dateListConverter = new DateListConverter();

  // Maps the comfort property to a String for storage and back again on read.
  private final ComfortConverter comfortConverter = new ComfortConverter();

  // Stores the database first because both anonymous statements below are created against it.
  // After construction, none of the fields change.
  public TravelDaoImpl(RoomDatabase database) {
    this.database = database;
    // The anonymous adapter supplies the SQL text and the per-entity binding.
    // EntityInsertionAdapter runs that binding once for each element passed to insert.
    this.insertAdapter = new EntityInsertionAdapter<TravelEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while any other
        // id is written as given. OR REPLACE makes a row that clashes on a key or unique column
        // replace the existing one instead of failing. There are 45 columns and 45 placeholders,
        // and bind must fill indexes 1 to 45 in exactly this column order.
        return "INSERT OR REPLACE INTO `travel` (`id`,`cost`,`trainNumber`,`startTime`,`finishTime`,`startStationId`,`startStationName`,`startStationHasWicketNFC`,`finishStationId`,`finishStationName`,`finishStationHasWicketNFC`,`arrivalStationHasWicketAutoActivate`,`arrivalStationHasExitAutoActivate`,`departureStationHasWicketAutoActivate`,`departureStationHasExitAutoActivate`,`startStationHasWicketQR`,`finishStationHasWicketQR`,`departureStationId`,`departureStationName`,`arrivalStationId`,`arrivalStationName`,`departureTime`,`arrivalTime`,`scheduleId`,`onlyByDates`,`exceptDates`,`motionMode`,`trainCategoryId`,`deviation`,`deviationIsPossible`,`canceled`,`rzdTrainCategoryId`,`departureStationHasWicket`,`arrivalStationHasWicket`,`tariffId`,`platformAndWay`,`cancellationIsPossible`,`routeId`,`defaultDirection`,`mcd`,`sevenThousandthCost`,`sevenThousandthTrainNumber`,`comfort`,`hybrid`,`arrivalStationHasExit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the statement for one entity. Parameter indexes are 1-based and follow the column
      // list above, so adding or reordering a column means changing both the SQL and every later
      // index here.
      @Override
      public void bind(SupportSQLiteStatement stmt, TravelEntity value) {
        // The id is a primitive, so it is always bound as a number. For example, id 0 becomes NULL
        // through the nullif in the SQL, while id 17 is stored as 17.
        stmt.bindLong(1, value.getId());
        // The converter result decides the binding. A null Double binds SQL NULL at index 2, and
        // anything else binds as a REAL, so no null check on the raw cost is needed here.
        final Double _tmp = costConverter.toDouble(value.getCost());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, _tmp);
        }
        // A nullable String is checked before binding, because binding a Java null with bindString
        // is not allowed. A missing train number is stored as SQL NULL instead.
        if (value.getTrainNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrainNumber());
        }
        // Each date is converted to a Long timestamp first, and the null check applies to the
        // converted value. For example, if toTimestamp yields null, index 4 gets NULL.
        final Long _tmp_1 = dateConverter.toTimestamp(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.toTimestamp(value.getFinishTime());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Station ids are primitive longs and are bound directly, with no null case.
        stmt.bindLong(6, value.getStartStationId());
        if (value.getStartStationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartStationName());
        }
        // Booleans are written as integers, true as 1 and false as 0. The read path treats any
        // non-zero value as true.
        final int _tmp_3 = value.getStartStationHasWicketNFC() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getFinishStationId());
        if (value.getFinishStationName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFinishStationName());
        }
        final int _tmp_4 = value.getFinishStationHasWicketNFC() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = value.getArrivalStationHasWicketAutoActivate() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6 = value.getArrivalStationHasExitAutoActivate() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        final int _tmp_7 = value.getDepartureStationHasWicketAutoActivate() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8 = value.getDepartureStationHasExitAutoActivate() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final int _tmp_9 = value.getStartStationHasWicketQR() ? 1 : 0;
        stmt.bindLong(16, _tmp_9);
        final int _tmp_10 = value.getFinishStationHasWicketQR() ? 1 : 0;
        stmt.bindLong(17, _tmp_10);
        stmt.bindLong(18, value.getDepartureStationId());
        if (value.getDepartureStationName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartureStationName());
        }
        stmt.bindLong(20, value.getArrivalStationId());
        if (value.getArrivalStationName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getArrivalStationName());
        }
        final Long _tmp_11 = dateConverter.toTimestamp(value.getDepartureTime());
        if (_tmp_11 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_11);
        }
        final Long _tmp_12 = dateConverter.toTimestamp(value.getArrivalTime());
        if (_tmp_12 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_12);
        }
        stmt.bindLong(24, value.getScheduleId());
        // The date list is stored as the string the converter produces. If the converter returns
        // null, the column gets NULL and the read side passes that null back to toDates.
        final String _tmp_13 = dateListConverter.fromDates(value.getOnlyByDates());
        if (_tmp_13 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_13);
        }
        final String _tmp_14 = dateListConverter.fromDates(value.getExceptDates());
        if (_tmp_14 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_14);
        }
        // motionMode is stored as plain text, with no converter between the entity and the column.
        if (value.getMotionMode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMotionMode());
        }
        // trainCategoryId and deviation are primitives and are bound as integers with no null
        // case. Deviation comes back through getInt, so it must fit in an int.
        stmt.bindLong(28, value.getTrainCategoryId());
        stmt.bindLong(29, value.getDeviation());
        final int _tmp_15 = value.getDeviationIsPossible() ? 1 : 0;
        stmt.bindLong(30, _tmp_15);
        final int _tmp_16 = value.getCanceled() ? 1 : 0;
        stmt.bindLong(31, _tmp_16);
        stmt.bindLong(32, value.getRzdTrainCategoryId());
        final int _tmp_17 = value.getDepartureStationHasWicket() ? 1 : 0;
        stmt.bindLong(33, _tmp_17);
        final int _tmp_18 = value.getArrivalStationHasWicket() ? 1 : 0;
        stmt.bindLong(34, _tmp_18);
        stmt.bindLong(35, value.getTariffId());
        if (value.getPlatformAndWay() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPlatformAndWay());
        }
        final int _tmp_19 = value.getCancellationIsPossible() ? 1 : 0;
        stmt.bindLong(37, _tmp_19);
        stmt.bindLong(38, value.getRouteId());
        final int _tmp_20 = value.getDefaultDirection() ? 1 : 0;
        stmt.bindLong(39, _tmp_20);
        // mcd is a nullable number, unlike the other ids. Null becomes SQL NULL, and the read path
        // restores it as a null Integer rather than 0.
        if (value.getMcd() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getMcd());
        }
        // The second cost uses the same converter and null rule as index 2, so both cost columns
        // share one storage format.
        final Double _tmp_21 = costConverter.toDouble(value.getSevenThousandthCost());
        if (_tmp_21 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, _tmp_21);
        }
        if (value.getSevenThousandthTrainNumber() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getSevenThousandthTrainNumber());
        }
        // Comfort is written as the converter's string. A null result binds NULL, and on read
        // toComfort receives that null.
        final String _tmp_22 = comfortConverter.fromComfort(value.getComfort());
        if (_tmp_22 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_22);
        }
        // The last two flags, hybrid and arrivalStationHasExit, fill indexes 44 and 45. They close
        // the 45 placeholders, so a new column would add index 46 after these.
        final int _tmp_23 = value.getHybrid() ? 1 : 0;
        stmt.bindLong(44, _tmp_23);
        final int _tmp_24 = value.getArrivalStationHasExit() ? 1 : 0;
        stmt.bindLong(45, _tmp_24);
      }
    };
    // Uses a shared statement so the compiled DELETE can be reused across calls. It removes every
    // row with no WHERE clause.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM travel";
        return _query;
      }
    };
  }

  // Inserts or replaces every entity in the list as one unit, so either all rows are written or
  // none are. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void insertAll(List<TravelEntity> data) {
    // Room throws here if the call comes from inside a suspending (coroutine) transaction, before
    // any work starts.
    database.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction avoids a separate commit for each row. It also
    // lets a failure in the middle roll back the rows already written.
    database.beginTransaction();
    try {
      // Binds and executes the insert once for each element in list order. Two entities with the
      // same id leave the later one stored, because of OR REPLACE.
      insertAdapter.insert(data);
      // Marks the transaction successful only after every row has gone in. If insert throws, this
      // line is skipped and endTransaction rolls everything back.
      database.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw. It commits if the transaction was marked successful and
      // rolls back otherwise.
      database.endTransaction();
    }
  }

  // Empties the `travel` table in a single transaction. On an empty table it simply affects zero
  // rows.
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and it is released only after the
    // transaction has ended, in the finally block below.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is ignored. The method reports
      // nothing back to its caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returns the statement to the shared adapter even when the delete throws. Without this,
      // later calls could not reuse the compiled statement.
      deleteAdapter.release(_stmt);
    }
  }

  // Runs whatever query the caller built and maps each returned row to a new TravelEntity. Column
  // names in the result must match the table's names for a value to be picked up, and any
  // unmatched column is ignored.
  @Override
  public List<TravelEntity> search(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    // Executes the query through DBUtil, passing false and null for its two extra options. The
    // whole result is read before the cursor is closed below.
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      // The list is presized from the row count. A query matching nothing returns an empty list,
      // not null.
      final List<TravelEntity> _result = new ArrayList<TravelEntity>(_cursor.getCount());
      // moveToNext starts before the first row and stops after the last, so each row is converted
      // exactly once in cursor order.
      while(_cursor.moveToNext()) {
        final TravelEntity _item;
        _item = __entityCursorConverter_ioWelleriaAndroidTimetableDataEntityTravelEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor on every path, including when a row conversion throws.
      _cursor.close();
    }
  }

  // A raw query may select only some columns; missing ones have index -1 and are skipped.
  private TravelEntity __entityCursorConverter_ioWelleriaAndroidTimetableDataEntityTravelEntity(
      Cursor cursor) {
    // Column indexes are looked up again for every row, because this method receives only the
    // cursor. Any name the cursor lacks yields -1.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCost = CursorUtil.getColumnIndex(cursor, "cost");
    final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndex(cursor, "trainNumber");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(cursor, "startTime");
    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndex(cursor, "finishTime");
    final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndex(cursor, "startStationId");
    final int _cursorIndexOfStartStationName = CursorUtil.getColumnIndex(cursor, "startStationName");
    final int _cursorIndexOfStartStationHasWicketNFC = CursorUtil.getColumnIndex(cursor, "startStationHasWicketNFC");
    final int _cursorIndexOfFinishStationId = CursorUtil.getColumnIndex(cursor, "finishStationId");
    final int _cursorIndexOfFinishStationName = CursorUtil.getColumnIndex(cursor, "finishStationName");
    final int _cursorIndexOfFinishStationHasWicketNFC = CursorUtil.getColumnIndex(cursor, "finishStationHasWicketNFC");
    final int _cursorIndexOfArrivalStationHasWicketAutoActivate = CursorUtil.getColumnIndex(cursor, "arrivalStationHasWicketAutoActivate");
    final int _cursorIndexOfArrivalStationHasExitAutoActivate = CursorUtil.getColumnIndex(cursor, "arrivalStationHasExitAutoActivate");
    final int _cursorIndexOfDepartureStationHasWicketAutoActivate = CursorUtil.getColumnIndex(cursor, "departureStationHasWicketAutoActivate");
    final int _cursorIndexOfDepartureStationHasExitAutoActivate = CursorUtil.getColumnIndex(cursor, "departureStationHasExitAutoActivate");
    final int _cursorIndexOfStartStationHasWicketQR = CursorUtil.getColumnIndex(cursor, "startStationHasWicketQR");
    final int _cursorIndexOfFinishStationHasWicketQR = CursorUtil.getColumnIndex(cursor, "finishStationHasWicketQR");
    final int _cursorIndexOfDepartureStationId = CursorUtil.getColumnIndex(cursor, "departureStationId");
    final int _cursorIndexOfDepartureStationName = CursorUtil.getColumnIndex(cursor, "departureStationName");
    final int _cursorIndexOfArrivalStationId = CursorUtil.getColumnIndex(cursor, "arrivalStationId");
    final int _cursorIndexOfArrivalStationName = CursorUtil.getColumnIndex(cursor, "arrivalStationName");
    final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndex(cursor, "departureTime");
    final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndex(cursor, "arrivalTime");
    final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndex(cursor, "scheduleId");
    final int _cursorIndexOfOnlyByDates = CursorUtil.getColumnIndex(cursor, "onlyByDates");
    final int _cursorIndexOfExceptDates = CursorUtil.getColumnIndex(cursor, "exceptDates");
    final int _cursorIndexOfMotionMode = CursorUtil.getColumnIndex(cursor, "motionMode");
    final int _cursorIndexOfTrainCategoryId = CursorUtil.getColumnIndex(cursor, "trainCategoryId");
    final int _cursorIndexOfDeviation = CursorUtil.getColumnIndex(cursor, "deviation");
    final int _cursorIndexOfDeviationIsPossible = CursorUtil.getColumnIndex(cursor, "deviationIsPossible");
    final int _cursorIndexOfCanceled = CursorUtil.getColumnIndex(cursor, "canceled");
    final int _cursorIndexOfRzdTrainCategoryId = CursorUtil.getColumnIndex(cursor, "rzdTrainCategoryId");
    final int _cursorIndexOfDepartureStationHasWicket = CursorUtil.getColumnIndex(cursor, "departureStationHasWicket");
    final int _cursorIndexOfArrivalStationHasWicket = CursorUtil.getColumnIndex(cursor, "arrivalStationHasWicket");
    final int _cursorIndexOfTariffId = CursorUtil.getColumnIndex(cursor, "tariffId");
    final int _cursorIndexOfPlatformAndWay = CursorUtil.getColumnIndex(cursor, "platformAndWay");
    final int _cursorIndexOfCancellationIsPossible = CursorUtil.getColumnIndex(cursor, "cancellationIsPossible");
    final int _cursorIndexOfRouteId = CursorUtil.getColumnIndex(cursor, "routeId");
    final int _cursorIndexOfDefaultDirection = CursorUtil.getColumnIndex(cursor, "defaultDirection");
    final int _cursorIndexOfMcd = CursorUtil.getColumnIndex(cursor, "mcd");
    final int _cursorIndexOfSevenThousandthCost = CursorUtil.getColumnIndex(cursor, "sevenThousandthCost");
    final int _cursorIndexOfSevenThousandthTrainNumber = CursorUtil.getColumnIndex(cursor, "sevenThousandthTrainNumber");
    final int _cursorIndexOfComfort = CursorUtil.getColumnIndex(cursor, "comfort");
    final int _cursorIndexOfHybrid = CursorUtil.getColumnIndex(cursor, "hybrid");
    final int _cursorIndexOfArrivalStationHasExit = CursorUtil.getColumnIndex(cursor, "arrivalStationHasExit");
    final TravelEntity _entity;
    // The entity starts from its no-argument constructor. Any property whose column is absent
    // keeps whatever default that constructor gives it.
    _entity = new TravelEntity();
    // Primitive columns are read without an isNull check. A stored NULL therefore becomes whatever
    // getLong returns for NULL, not a null id.
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    // Nullable columns check isNull first so that a stored NULL reaches the converter as a null
    // Double instead of 0.0.
    if (_cursorIndexOfCost != -1) {
      final Double _tmp;
      if (cursor.isNull(_cursorIndexOfCost)) {
        _tmp = null;
      } else {
        _tmp = cursor.getDouble(_cursorIndexOfCost);
      }
      _entity.setCost(costConverter.fromDouble(_tmp));
    }
    if (_cursorIndexOfTrainNumber != -1) {
      final String _tmpTrainNumber;
      if (cursor.isNull(_cursorIndexOfTrainNumber)) {
        _tmpTrainNumber = null;
      } else {
        _tmpTrainNumber = cursor.getString(_cursorIndexOfTrainNumber);
      }
      _entity.setTrainNumber(_tmpTrainNumber);
    }
    // The timestamp is read as a Long, or as null when the column is NULL, and then handed to
    // fromTimestamp. This mirrors the toTimestamp call in bind.
    if (_cursorIndexOfStartTime != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfStartTime)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfStartTime);
      }
      _entity.setStartTime(dateConverter.fromTimestamp(_tmp_1));
    }
    if (_cursorIndexOfFinishTime != -1) {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfFinishTime)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfFinishTime);
      }
      _entity.setFinishTime(dateConverter.fromTimestamp(_tmp_2));
    }
    if (_cursorIndexOfStartStationId != -1) {
      final long _tmpStartStationId;
      _tmpStartStationId = cursor.getLong(_cursorIndexOfStartStationId);
      _entity.setStartStationId(_tmpStartStationId);
    }
    if (_cursorIndexOfStartStationName != -1) {
      final String _tmpStartStationName;
      if (cursor.isNull(_cursorIndexOfStartStationName)) {
        _tmpStartStationName = null;
      } else {
        _tmpStartStationName = cursor.getString(_cursorIndexOfStartStationName);
      }
      _entity.setStartStationName(_tmpStartStationName);
    }
    // Reads the stored integer and treats any non-zero value as true. For example, 1 reads as true
    // and 0 as false, matching what bind writes.
    if (_cursorIndexOfStartStationHasWicketNFC != -1) {
      final boolean _tmpStartStationHasWicketNFC;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfStartStationHasWicketNFC);
      _tmpStartStationHasWicketNFC = _tmp_3 != 0;
      _entity.setStartStationHasWicketNFC(_tmpStartStationHasWicketNFC);
    }
    if (_cursorIndexOfFinishStationId != -1) {
      final long _tmpFinishStationId;
      _tmpFinishStationId = cursor.getLong(_cursorIndexOfFinishStationId);
      _entity.setFinishStationId(_tmpFinishStationId);
    }
    if (_cursorIndexOfFinishStationName != -1) {
      final String _tmpFinishStationName;
      if (cursor.isNull(_cursorIndexOfFinishStationName)) {
        _tmpFinishStationName = null;
      } else {
        _tmpFinishStationName = cursor.getString(_cursorIndexOfFinishStationName);
      }
      _entity.setFinishStationName(_tmpFinishStationName);
    }
    if (_cursorIndexOfFinishStationHasWicketNFC != -1) {
      final boolean _tmpFinishStationHasWicketNFC;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfFinishStationHasWicketNFC);
      _tmpFinishStationHasWicketNFC = _tmp_4 != 0;
      _entity.setFinishStationHasWicketNFC(_tmpFinishStationHasWicketNFC);
    }
    if (_cursorIndexOfArrivalStationHasWicketAutoActivate != -1) {
      final boolean _tmpArrivalStationHasWicketAutoActivate;
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfArrivalStationHasWicketAutoActivate);
      _tmpArrivalStationHasWicketAutoActivate = _tmp_5 != 0;
      _entity.setArrivalStationHasWicketAutoActivate(_tmpArrivalStationHasWicketAutoActivate);
    }
    if (_cursorIndexOfArrivalStationHasExitAutoActivate != -1) {
      final boolean _tmpArrivalStationHasExitAutoActivate;
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfArrivalStationHasExitAutoActivate);
      _tmpArrivalStationHasExitAutoActivate = _tmp_6 != 0;
      _entity.setArrivalStationHasExitAutoActivate(_tmpArrivalStationHasExitAutoActivate);
    }
    if (_cursorIndexOfDepartureStationHasWicketAutoActivate != -1) {
      final boolean _tmpDepartureStationHasWicketAutoActivate;
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfDepartureStationHasWicketAutoActivate);
      _tmpDepartureStationHasWicketAutoActivate = _tmp_7 != 0;
      _entity.setDepartureStationHasWicketAutoActivate(_tmpDepartureStationHasWicketAutoActivate);
    }
    if (_cursorIndexOfDepartureStationHasExitAutoActivate != -1) {
      final boolean _tmpDepartureStationHasExitAutoActivate;
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfDepartureStationHasExitAutoActivate);
      _tmpDepartureStationHasExitAutoActivate = _tmp_8 != 0;
      _entity.setDepartureStationHasExitAutoActivate(_tmpDepartureStationHasExitAutoActivate);
    }
    if (_cursorIndexOfStartStationHasWicketQR != -1) {
      final boolean _tmpStartStationHasWicketQR;
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfStartStationHasWicketQR);
      _tmpStartStationHasWicketQR = _tmp_9 != 0;
      _entity.setStartStationHasWicketQR(_tmpStartStationHasWicketQR);
    }
    if (_cursorIndexOfFinishStationHasWicketQR != -1) {
      final boolean _tmpFinishStationHasWicketQR;
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfFinishStationHasWicketQR);
      _tmpFinishStationHasWicketQR = _tmp_10 != 0;
      _entity.setFinishStationHasWicketQR(_tmpFinishStationHasWicketQR);
    }
    if (_cursorIndexOfDepartureStationId != -1) {
      final long _tmpDepartureStationId;
      _tmpDepartureStationId = cursor.getLong(_cursorIndexOfDepartureStationId);
      _entity.setDepartureStationId(_tmpDepartureStationId);
    }
    if (_cursorIndexOfDepartureStationName != -1) {
      final String _tmpDepartureStationName;
      if (cursor.isNull(_cursorIndexOfDepartureStationName)) {
        _tmpDepartureStationName = null;
      } else {
        _tmpDepartureStationName = cursor.getString(_cursorIndexOfDepartureStationName);
      }
      _entity.setDepartureStationName(_tmpDepartureStationName);
    }
    if (_cursorIndexOfArrivalStationId != -1) {
      final long _tmpArrivalStationId;
      _tmpArrivalStationId = cursor.getLong(_cursorIndexOfArrivalStationId);
      _entity.setArrivalStationId(_tmpArrivalStationId);
    }
    if (_cursorIndexOfArrivalStationName != -1) {
      final String _tmpArrivalStationName;
      if (cursor.isNull(_cursorIndexOfArrivalStationName)) {
        _tmpArrivalStationName = null;
      } else {
        _tmpArrivalStationName = cursor.getString(_cursorIndexOfArrivalStationName);
      }
      _entity.setArrivalStationName(_tmpArrivalStationName);
    }
    if (_cursorIndexOfDepartureTime != -1) {
      final Long _tmp_11;
      if (cursor.isNull(_cursorIndexOfDepartureTime)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getLong(_cursorIndexOfDepartureTime);
      }
      _entity.setDepartureTime(dateConverter.fromTimestamp(_tmp_11));
    }
    if (_cursorIndexOfArrivalTime != -1) {
      final Long _tmp_12;
      if (cursor.isNull(_cursorIndexOfArrivalTime)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getLong(_cursorIndexOfArrivalTime);
      }
      _entity.setArrivalTime(dateConverter.fromTimestamp(_tmp_12));
    }
    if (_cursorIndexOfScheduleId != -1) {
      final long _tmpScheduleId;
      _tmpScheduleId = cursor.getLong(_cursorIndexOfScheduleId);
      _entity.setScheduleId(_tmpScheduleId);
    }
    // The stored string, or null, goes to toDates, which rebuilds the list that fromDates
    // serialized in bind.
    if (_cursorIndexOfOnlyByDates != -1) {
      final String _tmp_13;
      if (cursor.isNull(_cursorIndexOfOnlyByDates)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfOnlyByDates);
      }
      _entity.setOnlyByDates(dateListConverter.toDates(_tmp_13));
    }
    if (_cursorIndexOfExceptDates != -1) {
      final String _tmp_14;
      if (cursor.isNull(_cursorIndexOfExceptDates)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfExceptDates);
      }
      _entity.setExceptDates(dateListConverter.toDates(_tmp_14));
    }
    if (_cursorIndexOfMotionMode != -1) {
      final String _tmpMotionMode;
      if (cursor.isNull(_cursorIndexOfMotionMode)) {
        _tmpMotionMode = null;
      } else {
        _tmpMotionMode = cursor.getString(_cursorIndexOfMotionMode);
      }
      _entity.setMotionMode(_tmpMotionMode);
    }
    if (_cursorIndexOfTrainCategoryId != -1) {
      final long _tmpTrainCategoryId;
      _tmpTrainCategoryId = cursor.getLong(_cursorIndexOfTrainCategoryId);
      _entity.setTrainCategoryId(_tmpTrainCategoryId);
    }
    // deviation is read as an int even though it was bound with bindLong. A stored value outside
    // the int range would not come back as it went in.
    if (_cursorIndexOfDeviation != -1) {
      final int _tmpDeviation;
      _tmpDeviation = cursor.getInt(_cursorIndexOfDeviation);
      _entity.setDeviation(_tmpDeviation);
    }
    if (_cursorIndexOfDeviationIsPossible != -1) {
      final boolean _tmpDeviationIsPossible;
      final int _tmp_15;
      _tmp_15 = cursor.getInt(_cursorIndexOfDeviationIsPossible);
      _tmpDeviationIsPossible = _tmp_15 != 0;
      _entity.setDeviationIsPossible(_tmpDeviationIsPossible);
    }
    if (_cursorIndexOfCanceled != -1) {
      final boolean _tmpCanceled;
      final int _tmp_16;
      _tmp_16 = cursor.getInt(_cursorIndexOfCanceled);
      _tmpCanceled = _tmp_16 != 0;
      _entity.setCanceled(_tmpCanceled);
    }
    // rzdTrainCategoryId and routeId are read with getInt. Like deviation, they rely on the stored
    // value fitting in an int.
    if (_cursorIndexOfRzdTrainCategoryId != -1) {
      final int _tmpRzdTrainCategoryId;
      _tmpRzdTrainCategoryId = cursor.getInt(_cursorIndexOfRzdTrainCategoryId);
      _entity.setRzdTrainCategoryId(_tmpRzdTrainCategoryId);
    }
    if (_cursorIndexOfDepartureStationHasWicket != -1) {
      final boolean _tmpDepartureStationHasWicket;
      final int _tmp_17;
      _tmp_17 = cursor.getInt(_cursorIndexOfDepartureStationHasWicket);
      _tmpDepartureStationHasWicket = _tmp_17 != 0;
      _entity.setDepartureStationHasWicket(_tmpDepartureStationHasWicket);
    }
    if (_cursorIndexOfArrivalStationHasWicket != -1) {
      final boolean _tmpArrivalStationHasWicket;
      final int _tmp_18;
      _tmp_18 = cursor.getInt(_cursorIndexOfArrivalStationHasWicket);
      _tmpArrivalStationHasWicket = _tmp_18 != 0;
      _entity.setArrivalStationHasWicket(_tmpArrivalStationHasWicket);
    }
    if (_cursorIndexOfTariffId != -1) {
      final long _tmpTariffId;
      _tmpTariffId = cursor.getLong(_cursorIndexOfTariffId);
      _entity.setTariffId(_tmpTariffId);
    }
    if (_cursorIndexOfPlatformAndWay != -1) {
      final String _tmpPlatformAndWay;
      if (cursor.isNull(_cursorIndexOfPlatformAndWay)) {
        _tmpPlatformAndWay = null;
      } else {
        _tmpPlatformAndWay = cursor.getString(_cursorIndexOfPlatformAndWay);
      }
      _entity.setPlatformAndWay(_tmpPlatformAndWay);
    }
    if (_cursorIndexOfCancellationIsPossible != -1) {
      final boolean _tmpCancellationIsPossible;
      final int _tmp_19;
      _tmp_19 = cursor.getInt(_cursorIndexOfCancellationIsPossible);
      _tmpCancellationIsPossible = _tmp_19 != 0;
      _entity.setCancellationIsPossible(_tmpCancellationIsPossible);
    }
    if (_cursorIndexOfRouteId != -1) {
      final int _tmpRouteId;
      _tmpRouteId = cursor.getInt(_cursorIndexOfRouteId);
      _entity.setRouteId(_tmpRouteId);
    }
    if (_cursorIndexOfDefaultDirection != -1) {
      final boolean _tmpDefaultDirection;
      final int _tmp_20;
      _tmp_20 = cursor.getInt(_cursorIndexOfDefaultDirection);
      _tmpDefaultDirection = _tmp_20 != 0;
      _entity.setDefaultDirection(_tmpDefaultDirection);
    }
    // mcd is the only integer column read into a nullable Integer. A NULL stays null, while a
    // stored 3 comes back as 3.
    if (_cursorIndexOfMcd != -1) {
      final Integer _tmpMcd;
      if (cursor.isNull(_cursorIndexOfMcd)) {
        _tmpMcd = null;
      } else {
        _tmpMcd = cursor.getInt(_cursorIndexOfMcd);
      }
      _entity.setMcd(_tmpMcd);
    }
    // The second cost column is read exactly like cost, with a null check first and then
    // costConverter.fromDouble.
    if (_cursorIndexOfSevenThousandthCost != -1) {
      final Double _tmp_21;
      if (cursor.isNull(_cursorIndexOfSevenThousandthCost)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = cursor.getDouble(_cursorIndexOfSevenThousandthCost);
      }
      _entity.setSevenThousandthCost(costConverter.fromDouble(_tmp_21));
    }
    if (_cursorIndexOfSevenThousandthTrainNumber != -1) {
      final String _tmpSevenThousandthTrainNumber;
      if (cursor.isNull(_cursorIndexOfSevenThousandthTrainNumber)) {
        _tmpSevenThousandthTrainNumber = null;
      } else {
        _tmpSevenThousandthTrainNumber = cursor.getString(_cursorIndexOfSevenThousandthTrainNumber);
      }
      _entity.setSevenThousandthTrainNumber(_tmpSevenThousandthTrainNumber);
    }
    // The stored string, or null, goes to toComfort, which reverses the fromComfort call that bind
    // made for index 43.
    if (_cursorIndexOfComfort != -1) {
      final String _tmp_22;
      if (cursor.isNull(_cursorIndexOfComfort)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = cursor.getString(_cursorIndexOfComfort);
      }
      _entity.setComfort(comfortConverter.toComfort(_tmp_22));
    }
    if (_cursorIndexOfHybrid != -1) {
      final boolean _tmpHybrid;
      final int _tmp_23;
      _tmp_23 = cursor.getInt(_cursorIndexOfHybrid);
      _tmpHybrid = _tmp_23 != 0;
      _entity.setHybrid(_tmpHybrid);
    }
    // This is the last mapped column. A column added to the table also needs a lookup above and a
    // block here, or it is never read.
    if (_cursorIndexOfArrivalStationHasExit != -1) {
      final boolean _tmpArrivalStationHasExit;
      final int _tmp_24;
      _tmp_24 = cursor.getInt(_cursorIndexOfArrivalStationHasExit);
      _tmpArrivalStationHasExit = _tmp_24 != 0;
      _entity.setArrivalStationHasExit(_tmpArrivalStationHasExit);
    }
    // The returned entity holds only the values the cursor supplied, plus the constructor's
    // defaults for any missing columns.
    return _entity;
  }

  // Returns an empty list of converter classes. The four converters used above are created
  // directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
