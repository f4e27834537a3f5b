/*
 * Stores, lists and deletes order tickets in a Room-backed tickets table, mapping each
 * OrderTicketEntity to 39 columns and back. Writes go through one insertion adapter whose bind
 * method fills parameters in the same column order as its INSERT text. The two read methods run a
 * status query and rebuild entities field by field from the cursor. The three converter fields are
 * shared by writes and reads, so a value stored through toDatabase is later rebuilt through
 * fromDatabase. Every public method runs blocking against the database and checks first that it is
 * not inside a suspending transaction.
 */
package app.dao;

import android.database.Cursor;

import io.welleria.android.timetable.data.entity.OrderTicketEntity;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.BarcodeConverter;
import app.database.migrations.CostConverter;
import app.database.migrations.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderTicketDao over one RoomDatabase. Rows are filtered by the status column either
 * by equality or by inequality, and both kinds of filter exist for reading and for deleting.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDaoImpl implements OrderTicketDao {
  // Every statement, query and transaction in this class runs against this database. Transactions
  // are begun and ended on it directly.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement that insertAll reuses for every entity in a
  // batch, with bind filling the 39 parameters for each entity.
  private final EntityInsertionAdapter<OrderTicketEntity> __insertionAdapterOfOrderTicketEntity;

  // Shared statement that deletes rows whose status equals the bound argument. It is acquired and
  // released around each deleteByStatus call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  // Shared statement that deletes rows whose status differs from the bound argument. It is used
  // only by cancelByOrderId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotByStatus;

  // Converts five time columns: date, orderDate, validDate, departureTime and arrivalTime. Each is
  // stored as a Long, so orderDate can be sorted numerically in SQL.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts the barcode field to a text column (parameter 14) and back. The same instance serves
  // both bind and the cursor reads.
  private final BarcodeConverter __barcodeConverter = new BarcodeConverter();

  // Converts the price field to a REAL column (parameter 15) through a Double and back when
  // reading.
  private final CostConverter __costConverter = new CostConverter();

  // Only wires the statement objects to the database. The SQL text is supplied later through the
  // createQuery overrides, and nothing is executed here.
  public TicketDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with a bind method. Both must list the columns
    // in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfOrderTicketEntity = new EntityInsertionAdapter<OrderTicketEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a new row that clashes with an existing one on a primary or unique key
        // delete that row and take its place, so re-inserting a ticket overwrites it instead of
        // failing. The 39 question marks match the 39 named columns one for one.
        return "INSERT OR REPLACE INTO `tickets` (`id`,`tariffId`,`bonusEarned`,`type`,`fromStation`,`fromStationName`,`toStation`,`toStationName`,`tariffPlanName`,`ticketTypeName`,`date`,`status`,`ticketNumber`,`barcode`,`price`,`orderId`,`orderDate`,`validDate`,`categoryId`,`rzdTrainCategoryId`,`policyPdfUrl`,`instruction`,`vendorId`,`vendorType`,`trainNumber`,`trainNumberStr`,`carNumber`,`places`,`departureTime`,`arrivalTime`,`deleted`,`serviceClass`,`fromStationHasWicketNFC`,`toStationHasWicketNFC`,`fromStationHasWicketQR`,`toStationHasWicketQR`,`qrForwardData`,`qrBackwardData`,`passengerTypeLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions are 1-based and follow the column list in createQuery. For example,
      // position 12 is status and position 16 is orderId.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrderTicketEntity entity) {
        // The values at positions 1, 2 and 16 (id, tariffId, orderId) are bound without a null
        // check, so these columns always receive a number.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTariffId());
        // Each nullable field takes the same branch. A null getter result becomes SQL NULL,
        // because bindString with null is not used. Otherwise the value is bound with the
        // type-specific call.
        if (entity.getBonusEarned() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBonusEarned());
        }
        if (entity.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getType());
        }
        // Station identifiers are bound as integers with bindLong, while their names at positions
        // 6 and 8 are bound separately as text.
        if (entity.getFromStation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getFromStation());
        }
        if (entity.getFromStationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFromStationName());
        }
        if (entity.getToStation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getToStation());
        }
        if (entity.getToStationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getToStationName());
        }
        if (entity.getTariffPlanName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getTariffPlanName());
        }
        if (entity.getTicketTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getTicketTypeName());
        }
        // A converted value is null-checked after conversion, not before. Whatever null the
        // converter returns becomes SQL NULL at position 11.
        final Long _tmpDateValue = __dateConverter.toDatabase(entity.getDate());
        if (_tmpDateValue == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpDateValue);
        }
        // The status column is the only column the two delete statements and the two read queries
        // filter on.
        if (entity.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getStatus());
        }
        if (entity.getTicketNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getTicketNumber());
        }
        // The barcode goes through its converter to a String. A null result binds NULL at position
        // 14.
        final String _tmpBarcodeValue = __barcodeConverter.toDatabase(entity.getBarcode());
        if (_tmpBarcodeValue == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpBarcodeValue);
        }
        // The price is converted to a Double and bound with bindDouble. A null result leaves
        // position 15 NULL.
        final Double _tmpPriceValue = __costConverter.toDatabase(entity.getPrice());
        if (_tmpPriceValue == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, _tmpPriceValue);
        }
        stmt.bindLong(16, entity.getOrderId());
        // orderDate, converted to a Long at position 17, is the column that both read queries sort
        // by, largest value first.
        final Long _tmpOrderDateValue = __dateConverter.toDatabase(entity.getOrderDate());
        if (_tmpOrderDateValue == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpOrderDateValue);
        }
        final Long _tmpValidDateValue = __dateConverter.toDatabase(entity.getValidDate());
        if (_tmpValidDateValue == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmpValidDateValue);
        }
        // The category identifiers at positions 19 and 20 are optional numbers, bound with
        // bindLong when present.
        if (entity.getCategoryId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getCategoryId());
        }
        if (entity.getRzdTrainCategoryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getRzdTrainCategoryId());
        }
        if (entity.getPolicyPdfUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPolicyPdfUrl());
        }
        if (entity.getInstruction() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getInstruction());
        }
        // vendorId is bound with bindLong here and read back with getInt in the queries below.
        if (entity.getVendorId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getVendorId());
        }
        if (entity.getVendorType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getVendorType());
        }
        if (entity.getTrainNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getTrainNumber());
        }
        if (entity.getTrainNumberStr() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getTrainNumberStr());
        }
        // The car number is numeric, but places at position 28 is stored as plain text.
        if (entity.getCarNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getCarNumber());
        }
        if (entity.getPlaces() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getPlaces());
        }
        // The departure and arrival times at positions 29 and 30 share the same date converter as
        // date, orderDate and validDate.
        final Long _tmpDepartureTimeValue = __dateConverter.toDatabase(entity.getDepartureTime());
        if (_tmpDepartureTimeValue == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmpDepartureTimeValue);
        }
        final Long _tmpArrivalTimeValue = __dateConverter.toDatabase(entity.getArrivalTime());
        if (_tmpArrivalTimeValue == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmpArrivalTimeValue);
        }
        // A nullable Boolean maps to a nullable integer in three ways: true gives 1, false gives
        // 0, and null stays null and is bound as SQL NULL at position 31.
        final Integer _tmpDeletedValue;
        if (entity.getDeleted() == null) {
          _tmpDeletedValue = null;
        } else {
          _tmpDeletedValue = entity.getDeleted() ? 1 : 0;
        }
        if (_tmpDeletedValue == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmpDeletedValue);
        }
        if (entity.getServiceClass() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getServiceClass());
        }
        // The four wicket flags at positions 33 to 36 use the same three-way Boolean-to-integer
        // mapping as deleted.
        final Integer _tmpFromStationHasWicketNFCValue;
        if (entity.getFromStationHasWicketNFC() == null) {
          _tmpFromStationHasWicketNFCValue = null;
        } else {
          _tmpFromStationHasWicketNFCValue = entity.getFromStationHasWicketNFC() ? 1 : 0;
        }
        if (_tmpFromStationHasWicketNFCValue == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmpFromStationHasWicketNFCValue);
        }
        final Integer _tmpToStationHasWicketNFCValue;
        if (entity.getToStationHasWicketNFC() == null) {
          _tmpToStationHasWicketNFCValue = null;
        } else {
          _tmpToStationHasWicketNFCValue = entity.getToStationHasWicketNFC() ? 1 : 0;
        }
        if (_tmpToStationHasWicketNFCValue == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpToStationHasWicketNFCValue);
        }
        final Integer _tmpFromStationHasWicketQRValue;
        if (entity.getFromStationHasWicketQR() == null) {
          _tmpFromStationHasWicketQRValue = null;
        } else {
          _tmpFromStationHasWicketQRValue = entity.getFromStationHasWicketQR() ? 1 : 0;
        }
        if (_tmpFromStationHasWicketQRValue == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmpFromStationHasWicketQRValue);
        }
        final Integer _tmpToStationHasWicketQRValue;
        if (entity.getToStationHasWicketQR() == null) {
          _tmpToStationHasWicketQRValue = null;
        } else {
          _tmpToStationHasWicketQRValue = entity.getToStationHasWicketQR() ? 1 : 0;
        }
        if (_tmpToStationHasWicketQRValue == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmpToStationHasWicketQRValue);
        }
        // The two QR data fields are stored as text at positions 37 and 38, with null stored as
        // SQL NULL.
        if (entity.getQrForwardData() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getQrForwardData());
        }
        if (entity.getQrBackwardData() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getQrBackwardData());
        }
        // Position 39 is the last placeholder in the INSERT text. Any column added later needs a
        // new placeholder and a new bind step.
        if (entity.getPassengerTypeLabel() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getPassengerTypeLabel());
        }
      }
    };
    // Delete by exact status. In SQL, comparing with a bound NULL is never true, so a null
    // argument removes no rows.
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tickets WHERE status = ?";
        return _query;
      }
    };
    // Delete every row whose status differs from the argument. Rows whose status is NULL are never
    // matched, because the inequality with NULL is unknown.
    this.__preparedStmtOfDeleteNotByStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tickets WHERE status <> ?";
        return _query;
      }
    };
  }

  // Reports no converter classes that must be supplied from outside. The three converters this
  // class uses are created by its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces all given tickets as one unit. Either every row is written or, if any
  // insert throws, none are.
  @Override
  public void insertAll(final List<OrderTicketEntity> tickets) {
    // Room throws here if the call runs inside a suspending transaction, because this blocking
    // call would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its shared statement once per element of the list. An empty
      // list commits a transaction that changed nothing.
      __insertionAdapterOfOrderTicketEntity.insert(tickets);
      // Marks the transaction for commit only after every row was inserted. If insert throws, this
      // line is skipped.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws. Without the success mark, endTransaction rolls back every
      // row of this batch.
      __db.endTransaction();
    }
  }

  // Returns every ticket whose status equals the argument, largest orderDate first, or an empty
  // list when none match.
  @Override
  public List<OrderTicketEntity> getByStatus(final String status) {
    // In a descending sort SQLite places rows with NULL orderDate after all rows that have a
    // value.
    final String _sql = "SELECT * FROM tickets WHERE status = ? ORDER BY orderDate DESC";
    // Takes a pooled query object sized for one argument. It is handed back by release in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds SQL NULL. Since status = NULL is never true, the result is then an empty
    // list rather than the rows with a NULL status.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cancellation signal and no copying of the cursor into
    // memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // missing column throws here before any entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
      final int _cursorIndexOfBonusEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusEarned");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFromStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStation");
      final int _cursorIndexOfFromStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationName");
      final int _cursorIndexOfToStation = CursorUtil.getColumnIndexOrThrow(_cursor, "toStation");
      final int _cursorIndexOfToStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationName");
      final int _cursorIndexOfTariffPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffPlanName");
      final int _cursorIndexOfTicketTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketTypeName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
      final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfRzdTrainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rzdTrainCategoryId");
      final int _cursorIndexOfPolicyPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "policyPdfUrl");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
      final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
      final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumber");
      final int _cursorIndexOfTrainNumberStr = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumberStr");
      final int _cursorIndexOfCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carNumber");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfServiceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceClass");
      final int _cursorIndexOfFromStationHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationHasWicketNFC");
      final int _cursorIndexOfToStationHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationHasWicketNFC");
      final int _cursorIndexOfFromStationHasWicketQR = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationHasWicketQR");
      final int _cursorIndexOfToStationHasWicketQR = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationHasWicketQR");
      final int _cursorIndexOfQrForwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrForwardData");
      final int _cursorIndexOfQrBackwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrBackwardData");
      final int _cursorIndexOfPassengerTypeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerTypeLabel");
      // The list is pre-sized to the row count. Zero rows yields an empty list, never null.
      final List<OrderTicketEntity> _result = new ArrayList<OrderTicketEntity>(_cursor.getCount());
      // Each step of moveToNext builds one new entity, so the rows come out in the SQL sort order.
      while (_cursor.moveToNext()) {
        final OrderTicketEntity _item;
        _item = new OrderTicketEntity();
        // id and tariffId are read without an isNull check, matching the columns that bind always
        // fills.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTariffId;
        _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
        _item.setTariffId(_tmpTariffId);
        final String _tmpBonusEarned;
        // Each nullable column is tested with isNull before reading, so SQL NULL becomes a Java
        // null and is not turned into a default value.
        if (_cursor.isNull(_cursorIndexOfBonusEarned)) {
          _tmpBonusEarned = null;
        } else {
          _tmpBonusEarned = _cursor.getString(_cursorIndexOfBonusEarned);
        }
        _item.setBonusEarned(_tmpBonusEarned);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpFromStation;
        if (_cursor.isNull(_cursorIndexOfFromStation)) {
          _tmpFromStation = null;
        } else {
          _tmpFromStation = _cursor.getLong(_cursorIndexOfFromStation);
        }
        _item.setFromStation(_tmpFromStation);
        final String _tmpFromStationName;
        if (_cursor.isNull(_cursorIndexOfFromStationName)) {
          _tmpFromStationName = null;
        } else {
          _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName);
        }
        _item.setFromStationName(_tmpFromStationName);
        final Long _tmpToStation;
        if (_cursor.isNull(_cursorIndexOfToStation)) {
          _tmpToStation = null;
        } else {
          _tmpToStation = _cursor.getLong(_cursorIndexOfToStation);
        }
        _item.setToStation(_tmpToStation);
        final String _tmpToStationName;
        if (_cursor.isNull(_cursorIndexOfToStationName)) {
          _tmpToStationName = null;
        } else {
          _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName);
        }
        _item.setToStationName(_tmpToStationName);
        final String _tmpTariffPlanName;
        if (_cursor.isNull(_cursorIndexOfTariffPlanName)) {
          _tmpTariffPlanName = null;
        } else {
          _tmpTariffPlanName = _cursor.getString(_cursorIndexOfTariffPlanName);
        }
        _item.setTariffPlanName(_tmpTariffPlanName);
        final String _tmpTicketTypeName;
        if (_cursor.isNull(_cursorIndexOfTicketTypeName)) {
          _tmpTicketTypeName = null;
        } else {
          _tmpTicketTypeName = _cursor.getString(_cursorIndexOfTicketTypeName);
        }
        _item.setTicketTypeName(_tmpTicketTypeName);
        // The raw Long, or null for a NULL column, is handed to the date converter, which produces
        // the value passed to setDate.
        final Long _tmpDateValue;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDateValue = null;
        } else {
          _tmpDateValue = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(__dateConverter.fromDatabase(_tmpDateValue));
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpTicketNumber;
        if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
          _tmpTicketNumber = null;
        } else {
          _tmpTicketNumber = _cursor.getLong(_cursorIndexOfTicketNumber);
        }
        _item.setTicketNumber(_tmpTicketNumber);
        // The barcode text is read as a String and turned back into the entity's barcode form by
        // the same converter used in bind.
        final String _tmpBarcodeValue;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcodeValue = null;
        } else {
          _tmpBarcodeValue = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.setBarcode(__barcodeConverter.fromDatabase(_tmpBarcodeValue));
        // The price is read as a Double and passed through the cost converter. A NULL column
        // passes null to fromDatabase.
        final Double _tmpPriceValue;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(__costConverter.fromDatabase(_tmpPriceValue));
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        // orderDate, the sort key of this query, is rebuilt through the date converter like the
        // other time columns.
        final Long _tmpOrderDateValue;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDateValue = null;
        } else {
          _tmpOrderDateValue = _cursor.getLong(_cursorIndexOfOrderDate);
        }
        _item.setOrderDate(__dateConverter.fromDatabase(_tmpOrderDateValue));
        final Long _tmpValidDateValue;
        if (_cursor.isNull(_cursorIndexOfValidDate)) {
          _tmpValidDateValue = null;
        } else {
          _tmpValidDateValue = _cursor.getLong(_cursorIndexOfValidDate);
        }
        _item.setValidDate(__dateConverter.fromDatabase(_tmpValidDateValue));
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpRzdTrainCategoryId;
        if (_cursor.isNull(_cursorIndexOfRzdTrainCategoryId)) {
          _tmpRzdTrainCategoryId = null;
        } else {
          _tmpRzdTrainCategoryId = _cursor.getLong(_cursorIndexOfRzdTrainCategoryId);
        }
        _item.setRzdTrainCategoryId(_tmpRzdTrainCategoryId);
        final String _tmpPolicyPdfUrl;
        if (_cursor.isNull(_cursorIndexOfPolicyPdfUrl)) {
          _tmpPolicyPdfUrl = null;
        } else {
          _tmpPolicyPdfUrl = _cursor.getString(_cursorIndexOfPolicyPdfUrl);
        }
        _item.setPolicyPdfUrl(_tmpPolicyPdfUrl);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _item.setInstruction(_tmpInstruction);
        // vendorId, trainNumber and carNumber are read with getInt into Integer fields, while the
        // station and category identifiers use getLong.
        final Integer _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId);
        }
        _item.setVendorId(_tmpVendorId);
        final String _tmpVendorType;
        if (_cursor.isNull(_cursorIndexOfVendorType)) {
          _tmpVendorType = null;
        } else {
          _tmpVendorType = _cursor.getString(_cursorIndexOfVendorType);
        }
        _item.setVendorType(_tmpVendorType);
        final Integer _tmpTrainNumber;
        if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
          _tmpTrainNumber = null;
        } else {
          _tmpTrainNumber = _cursor.getInt(_cursorIndexOfTrainNumber);
        }
        _item.setTrainNumber(_tmpTrainNumber);
        final String _tmpTrainNumberStr;
        if (_cursor.isNull(_cursorIndexOfTrainNumberStr)) {
          _tmpTrainNumberStr = null;
        } else {
          _tmpTrainNumberStr = _cursor.getString(_cursorIndexOfTrainNumberStr);
        }
        _item.setTrainNumberStr(_tmpTrainNumberStr);
        final Integer _tmpCarNumber;
        if (_cursor.isNull(_cursorIndexOfCarNumber)) {
          _tmpCarNumber = null;
        } else {
          _tmpCarNumber = _cursor.getInt(_cursorIndexOfCarNumber);
        }
        _item.setCarNumber(_tmpCarNumber);
        final String _tmpPlaces;
        if (_cursor.isNull(_cursorIndexOfPlaces)) {
          _tmpPlaces = null;
        } else {
          _tmpPlaces = _cursor.getString(_cursorIndexOfPlaces);
        }
        _item.setPlaces(_tmpPlaces);
        final Long _tmpDepartureTimeValue;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTimeValue = null;
        } else {
          _tmpDepartureTimeValue = _cursor.getLong(_cursorIndexOfDepartureTime);
        }
        _item.setDepartureTime(__dateConverter.fromDatabase(_tmpDepartureTimeValue));
        final Long _tmpArrivalTimeValue;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTimeValue = null;
        } else {
          _tmpArrivalTimeValue = _cursor.getLong(_cursorIndexOfArrivalTime);
        }
        _item.setArrivalTime(__dateConverter.fromDatabase(_tmpArrivalTimeValue));
        // The deleted flag is read as an integer first so that NULL can stay distinct from 0.
        final Integer _tmpDeletedValue;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeletedValue = null;
        } else {
          _tmpDeletedValue = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Any non-zero value reads back as true, so a stored 2 becomes true. Only 0 gives false,
        // and NULL gives null.
        _item.setDeleted(_tmpDeletedValue == null ? null : _tmpDeletedValue != 0);
        final String _tmpServiceClass;
        if (_cursor.isNull(_cursorIndexOfServiceClass)) {
          _tmpServiceClass = null;
        } else {
          _tmpServiceClass = _cursor.getString(_cursorIndexOfServiceClass);
        }
        _item.setServiceClass(_tmpServiceClass);
        // Each wicket flag is decoded in two steps, first to a nullable Integer and then to a
        // nullable Boolean, with the same non-zero-is-true rule.
        final Integer _tmpFromStationHasWicketNFCValue;
        if (_cursor.isNull(_cursorIndexOfFromStationHasWicketNFC)) {
          _tmpFromStationHasWicketNFCValue = null;
        } else {
          _tmpFromStationHasWicketNFCValue = _cursor.getInt(_cursorIndexOfFromStationHasWicketNFC);
        }
        final Boolean _tmpFromStationHasWicketNFC;
        if (_tmpFromStationHasWicketNFCValue == null) {
          _tmpFromStationHasWicketNFC = null;
        } else {
          _tmpFromStationHasWicketNFC = _tmpFromStationHasWicketNFCValue != 0;
        }
        _item.setFromStationHasWicketNFC(_tmpFromStationHasWicketNFC);
        final Integer _tmpToStationHasWicketNFCValue;
        if (_cursor.isNull(_cursorIndexOfToStationHasWicketNFC)) {
          _tmpToStationHasWicketNFCValue = null;
        } else {
          _tmpToStationHasWicketNFCValue = _cursor.getInt(_cursorIndexOfToStationHasWicketNFC);
        }
        final Boolean _tmpToStationHasWicketNFC;
        if (_tmpToStationHasWicketNFCValue == null) {
          _tmpToStationHasWicketNFC = null;
        } else {
          _tmpToStationHasWicketNFC = _tmpToStationHasWicketNFCValue != 0;
        }
        _item.setToStationHasWicketNFC(_tmpToStationHasWicketNFC);
        final Integer _tmpFromStationHasWicketQRValue;
        if (_cursor.isNull(_cursorIndexOfFromStationHasWicketQR)) {
          _tmpFromStationHasWicketQRValue = null;
        } else {
          _tmpFromStationHasWicketQRValue = _cursor.getInt(_cursorIndexOfFromStationHasWicketQR);
        }
        final Boolean _tmpFromStationHasWicketQR;
        if (_tmpFromStationHasWicketQRValue == null) {
          _tmpFromStationHasWicketQR = null;
        } else {
          _tmpFromStationHasWicketQR = _tmpFromStationHasWicketQRValue != 0;
        }
        _item.setFromStationHasWicketQR(_tmpFromStationHasWicketQR);
        final Integer _tmpToStationHasWicketQRValue;
        if (_cursor.isNull(_cursorIndexOfToStationHasWicketQR)) {
          _tmpToStationHasWicketQRValue = null;
        } else {
          _tmpToStationHasWicketQRValue = _cursor.getInt(_cursorIndexOfToStationHasWicketQR);
        }
        final Boolean _tmpToStationHasWicketQR;
        if (_tmpToStationHasWicketQRValue == null) {
          _tmpToStationHasWicketQR = null;
        } else {
          _tmpToStationHasWicketQR = _tmpToStationHasWicketQRValue != 0;
        }
        _item.setToStationHasWicketQR(_tmpToStationHasWicketQR);
        final String _tmpQrForwardData;
        if (_cursor.isNull(_cursorIndexOfQrForwardData)) {
          _tmpQrForwardData = null;
        } else {
          _tmpQrForwardData = _cursor.getString(_cursorIndexOfQrForwardData);
        }
        _item.setQrForwardData(_tmpQrForwardData);
        final String _tmpQrBackwardData;
        if (_cursor.isNull(_cursorIndexOfQrBackwardData)) {
          _tmpQrBackwardData = null;
        } else {
          _tmpQrBackwardData = _cursor.getString(_cursorIndexOfQrBackwardData);
        }
        _item.setQrBackwardData(_tmpQrBackwardData);
        final String _tmpPassengerTypeLabel;
        if (_cursor.isNull(_cursorIndexOfPassengerTypeLabel)) {
          _tmpPassengerTypeLabel = null;
        } else {
          _tmpPassengerTypeLabel = _cursor.getString(_cursorIndexOfPassengerTypeLabel);
        }
        _item.setPassengerTypeLabel(_tmpPassengerTypeLabel);
        // The entity is added only after all 39 columns have been copied into it.
        _result.add(_item);
      }
      // The list is returned from inside the try, and the finally block still closes the cursor
      // and releases the query before control leaves.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the mapping finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every ticket whose status equals the argument and returns nothing. The count of
  // removed rows is not reported.
  @Override
  public void deleteByStatus(final String status) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is always given back in the finally block, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. A null argument binds NULL and therefore
    // deletes no rows.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // The single DELETE runs inside an explicit transaction, and the success mark comes only after
    // it finishes.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the value is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned to the shared holder only
      // once the transaction is closed.
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  // Removes every ticket whose status is not equal to the argument. For rows with statuses A, B
  // and NULL and an argument of A, only B is deleted. NULL-status rows survive, and a null
  // argument deletes nothing.
  @Override
  public void cancelByOrderId(final String status) {
    __db.assertNotSuspendingTransaction();
    // Uses the inequality statement with the same acquire, bind, transaction and release order as
    // deleteByStatus.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotByStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Any failure in the DELETE skips the success mark, so endTransaction rolls the deletion back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally, so the next call can acquire it again.
      __preparedStmtOfDeleteNotByStatus.release(_stmt);
    }
  }

  // Returns every ticket whose status differs from the argument, largest orderDate first. This is
  // the read counterpart of cancelByOrderId's filter.
  @Override
  public List<OrderTicketEntity> getActiveByStatus(final String status) {
    // Rows with a NULL status never satisfy the inequality, so they are left out of this result.
    final String _sql = "SELECT * FROM tickets WHERE status <> ? ORDER BY orderDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the inequality unknown for every row, so the returned list is empty.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Opened only after the transaction check above, and always closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups by name are identical to getByStatus, since SELECT * returns the same
      // table columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
      final int _cursorIndexOfBonusEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusEarned");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFromStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStation");
      final int _cursorIndexOfFromStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationName");
      final int _cursorIndexOfToStation = CursorUtil.getColumnIndexOrThrow(_cursor, "toStation");
      final int _cursorIndexOfToStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationName");
      final int _cursorIndexOfTariffPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffPlanName");
      final int _cursorIndexOfTicketTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketTypeName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
      final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfRzdTrainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rzdTrainCategoryId");
      final int _cursorIndexOfPolicyPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "policyPdfUrl");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
      final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
      final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumber");
      final int _cursorIndexOfTrainNumberStr = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNumberStr");
      final int _cursorIndexOfCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carNumber");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfServiceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceClass");
      final int _cursorIndexOfFromStationHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationHasWicketNFC");
      final int _cursorIndexOfToStationHasWicketNFC = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationHasWicketNFC");
      final int _cursorIndexOfFromStationHasWicketQR = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStationHasWicketQR");
      final int _cursorIndexOfToStationHasWicketQR = CursorUtil.getColumnIndexOrThrow(_cursor, "toStationHasWicketQR");
      final int _cursorIndexOfQrForwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrForwardData");
      final int _cursorIndexOfQrBackwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrBackwardData");
      final int _cursorIndexOfPassengerTypeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerTypeLabel");
      // The list capacity comes from the cursor's row count, and an empty match returns an empty
      // list.
      final List<OrderTicketEntity> _result = new ArrayList<OrderTicketEntity>(_cursor.getCount());
      // Rows are mapped one entity at a time in cursor order, which is descending orderDate.
      while (_cursor.moveToNext()) {
        final OrderTicketEntity _item;
        _item = new OrderTicketEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTariffId;
        _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
        _item.setTariffId(_tmpTariffId);
        final String _tmpBonusEarned;
        if (_cursor.isNull(_cursorIndexOfBonusEarned)) {
          _tmpBonusEarned = null;
        } else {
          _tmpBonusEarned = _cursor.getString(_cursorIndexOfBonusEarned);
        }
        _item.setBonusEarned(_tmpBonusEarned);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpFromStation;
        if (_cursor.isNull(_cursorIndexOfFromStation)) {
          _tmpFromStation = null;
        } else {
          _tmpFromStation = _cursor.getLong(_cursorIndexOfFromStation);
        }
        _item.setFromStation(_tmpFromStation);
        final String _tmpFromStationName;
        if (_cursor.isNull(_cursorIndexOfFromStationName)) {
          _tmpFromStationName = null;
        } else {
          _tmpFromStationName = _cursor.getString(_cursorIndexOfFromStationName);
        }
        _item.setFromStationName(_tmpFromStationName);
        final Long _tmpToStation;
        if (_cursor.isNull(_cursorIndexOfToStation)) {
          _tmpToStation = null;
        } else {
          _tmpToStation = _cursor.getLong(_cursorIndexOfToStation);
        }
        _item.setToStation(_tmpToStation);
        final String _tmpToStationName;
        if (_cursor.isNull(_cursorIndexOfToStationName)) {
          _tmpToStationName = null;
        } else {
          _tmpToStationName = _cursor.getString(_cursorIndexOfToStationName);
        }
        _item.setToStationName(_tmpToStationName);
        final String _tmpTariffPlanName;
        if (_cursor.isNull(_cursorIndexOfTariffPlanName)) {
          _tmpTariffPlanName = null;
        } else {
          _tmpTariffPlanName = _cursor.getString(_cursorIndexOfTariffPlanName);
        }
        _item.setTariffPlanName(_tmpTariffPlanName);
        final String _tmpTicketTypeName;
        if (_cursor.isNull(_cursorIndexOfTicketTypeName)) {
          _tmpTicketTypeName = null;
        } else {
          _tmpTicketTypeName = _cursor.getString(_cursorIndexOfTicketTypeName);
        }
        _item.setTicketTypeName(_tmpTicketTypeName);
        final Long _tmpDateValue;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDateValue = null;
        } else {
          _tmpDateValue = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(__dateConverter.fromDatabase(_tmpDateValue));
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpTicketNumber;
        if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
          _tmpTicketNumber = null;
        } else {
          _tmpTicketNumber = _cursor.getLong(_cursorIndexOfTicketNumber);
        }
        _item.setTicketNumber(_tmpTicketNumber);
        // The barcode and price go through the same converters as in bind, so a written value
        // round-trips through toDatabase and fromDatabase.
        final String _tmpBarcodeValue;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcodeValue = null;
        } else {
          _tmpBarcodeValue = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.setBarcode(__barcodeConverter.fromDatabase(_tmpBarcodeValue));
        final Double _tmpPriceValue;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPriceValue = null;
        } else {
          _tmpPriceValue = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(__costConverter.fromDatabase(_tmpPriceValue));
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final Long _tmpOrderDateValue;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDateValue = null;
        } else {
          _tmpOrderDateValue = _cursor.getLong(_cursorIndexOfOrderDate);
        }
        _item.setOrderDate(__dateConverter.fromDatabase(_tmpOrderDateValue));
        final Long _tmpValidDateValue;
        if (_cursor.isNull(_cursorIndexOfValidDate)) {
          _tmpValidDateValue = null;
        } else {
          _tmpValidDateValue = _cursor.getLong(_cursorIndexOfValidDate);
        }
        _item.setValidDate(__dateConverter.fromDatabase(_tmpValidDateValue));
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpRzdTrainCategoryId;
        if (_cursor.isNull(_cursorIndexOfRzdTrainCategoryId)) {
          _tmpRzdTrainCategoryId = null;
        } else {
          _tmpRzdTrainCategoryId = _cursor.getLong(_cursorIndexOfRzdTrainCategoryId);
        }
        _item.setRzdTrainCategoryId(_tmpRzdTrainCategoryId);
        final String _tmpPolicyPdfUrl;
        if (_cursor.isNull(_cursorIndexOfPolicyPdfUrl)) {
          _tmpPolicyPdfUrl = null;
        } else {
          _tmpPolicyPdfUrl = _cursor.getString(_cursorIndexOfPolicyPdfUrl);
        }
        _item.setPolicyPdfUrl(_tmpPolicyPdfUrl);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _item.setInstruction(_tmpInstruction);
        final Integer _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId);
        }
        _item.setVendorId(_tmpVendorId);
        final String _tmpVendorType;
        if (_cursor.isNull(_cursorIndexOfVendorType)) {
          _tmpVendorType = null;
        } else {
          _tmpVendorType = _cursor.getString(_cursorIndexOfVendorType);
        }
        _item.setVendorType(_tmpVendorType);
        final Integer _tmpTrainNumber;
        if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
          _tmpTrainNumber = null;
        } else {
          _tmpTrainNumber = _cursor.getInt(_cursorIndexOfTrainNumber);
        }
        _item.setTrainNumber(_tmpTrainNumber);
        final String _tmpTrainNumberStr;
        if (_cursor.isNull(_cursorIndexOfTrainNumberStr)) {
          _tmpTrainNumberStr = null;
        } else {
          _tmpTrainNumberStr = _cursor.getString(_cursorIndexOfTrainNumberStr);
        }
        _item.setTrainNumberStr(_tmpTrainNumberStr);
        final Integer _tmpCarNumber;
        if (_cursor.isNull(_cursorIndexOfCarNumber)) {
          _tmpCarNumber = null;
        } else {
          _tmpCarNumber = _cursor.getInt(_cursorIndexOfCarNumber);
        }
        _item.setCarNumber(_tmpCarNumber);
        final String _tmpPlaces;
        if (_cursor.isNull(_cursorIndexOfPlaces)) {
          _tmpPlaces = null;
        } else {
          _tmpPlaces = _cursor.getString(_cursorIndexOfPlaces);
        }
        _item.setPlaces(_tmpPlaces);
        final Long _tmpDepartureTimeValue;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTimeValue = null;
        } else {
          _tmpDepartureTimeValue = _cursor.getLong(_cursorIndexOfDepartureTime);
        }
        _item.setDepartureTime(__dateConverter.fromDatabase(_tmpDepartureTimeValue));
        final Long _tmpArrivalTimeValue;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTimeValue = null;
        } else {
          _tmpArrivalTimeValue = _cursor.getLong(_cursorIndexOfArrivalTime);
        }
        _item.setArrivalTime(__dateConverter.fromDatabase(_tmpArrivalTimeValue));
        final Integer _tmpDeletedValue;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeletedValue = null;
        } else {
          _tmpDeletedValue = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // As in getByStatus, 0 maps to false, any other number to true, and NULL to null.
        _item.setDeleted(_tmpDeletedValue == null ? null : _tmpDeletedValue != 0);
        final String _tmpServiceClass;
        if (_cursor.isNull(_cursorIndexOfServiceClass)) {
          _tmpServiceClass = null;
        } else {
          _tmpServiceClass = _cursor.getString(_cursorIndexOfServiceClass);
        }
        _item.setServiceClass(_tmpServiceClass);
        // The wicket flags keep null apart from false, so an unknown flag does not read as absent.
        final Integer _tmpFromStationHasWicketNFCValue;
        if (_cursor.isNull(_cursorIndexOfFromStationHasWicketNFC)) {
          _tmpFromStationHasWicketNFCValue = null;
        } else {
          _tmpFromStationHasWicketNFCValue = _cursor.getInt(_cursorIndexOfFromStationHasWicketNFC);
        }
        final Boolean _tmpFromStationHasWicketNFC;
        if (_tmpFromStationHasWicketNFCValue == null) {
          _tmpFromStationHasWicketNFC = null;
        } else {
          _tmpFromStationHasWicketNFC = _tmpFromStationHasWicketNFCValue != 0;
        }
        _item.setFromStationHasWicketNFC(_tmpFromStationHasWicketNFC);
        final Integer _tmpToStationHasWicketNFCValue;
        if (_cursor.isNull(_cursorIndexOfToStationHasWicketNFC)) {
          _tmpToStationHasWicketNFCValue = null;
        } else {
          _tmpToStationHasWicketNFCValue = _cursor.getInt(_cursorIndexOfToStationHasWicketNFC);
        }
        final Boolean _tmpToStationHasWicketNFC;
        if (_tmpToStationHasWicketNFCValue == null) {
          _tmpToStationHasWicketNFC = null;
        } else {
          _tmpToStationHasWicketNFC = _tmpToStationHasWicketNFCValue != 0;
        }
        _item.setToStationHasWicketNFC(_tmpToStationHasWicketNFC);
        final Integer _tmpFromStationHasWicketQRValue;
        if (_cursor.isNull(_cursorIndexOfFromStationHasWicketQR)) {
          _tmpFromStationHasWicketQRValue = null;
        } else {
          _tmpFromStationHasWicketQRValue = _cursor.getInt(_cursorIndexOfFromStationHasWicketQR);
        }
        final Boolean _tmpFromStationHasWicketQR;
        if (_tmpFromStationHasWicketQRValue == null) {
          _tmpFromStationHasWicketQR = null;
        } else {
          _tmpFromStationHasWicketQR = _tmpFromStationHasWicketQRValue != 0;
        }
        _item.setFromStationHasWicketQR(_tmpFromStationHasWicketQR);
        final Integer _tmpToStationHasWicketQRValue;
        if (_cursor.isNull(_cursorIndexOfToStationHasWicketQR)) {
          _tmpToStationHasWicketQRValue = null;
        } else {
          _tmpToStationHasWicketQRValue = _cursor.getInt(_cursorIndexOfToStationHasWicketQR);
        }
        final Boolean _tmpToStationHasWicketQR;
        if (_tmpToStationHasWicketQRValue == null) {
          _tmpToStationHasWicketQR = null;
        } else {
          _tmpToStationHasWicketQR = _tmpToStationHasWicketQRValue != 0;
        }
        _item.setToStationHasWicketQR(_tmpToStationHasWicketQR);
        final String _tmpQrForwardData;
        if (_cursor.isNull(_cursorIndexOfQrForwardData)) {
          _tmpQrForwardData = null;
        } else {
          _tmpQrForwardData = _cursor.getString(_cursorIndexOfQrForwardData);
        }
        _item.setQrForwardData(_tmpQrForwardData);
        final String _tmpQrBackwardData;
        if (_cursor.isNull(_cursorIndexOfQrBackwardData)) {
          _tmpQrBackwardData = null;
        } else {
          _tmpQrBackwardData = _cursor.getString(_cursorIndexOfQrBackwardData);
        }
        _item.setQrBackwardData(_tmpQrBackwardData);
        final String _tmpPassengerTypeLabel;
        if (_cursor.isNull(_cursorIndexOfPassengerTypeLabel)) {
          _tmpPassengerTypeLabel = null;
        } else {
          _tmpPassengerTypeLabel = _cursor.getString(_cursorIndexOfPassengerTypeLabel);
        }
        _item.setPassengerTypeLabel(_tmpPassengerTypeLabel);
        // Each fully built entity is appended in query order.
        _result.add(_item);
      }
      // The finally block still runs after this return and frees both resources.
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps the pooled object from being reused
      // while the cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
