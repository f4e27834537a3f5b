/*
 * Defines the local SQLite schema for the timetable data layer and hands out the objects that read
 * and write it. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper factory from
 * the configuration. The delegate creates seventeen tables on a fresh database, drops them on a
 * destructive migration, and compares every table with its expected shape on later opens. onOpen
 * turns on foreign keys and starts the invalidation tracker on each connection.
 * createInvalidationTracker must list the same seventeen table names as the DDL, and the identity
 * hash written into room_master_table must equal the one passed to RoomOpenHelper. clearAllTables
 * empties every table inside one transaction. Each DAO getter lazily builds one implementation
 * bound to this database, locking on the instance itself.
 */
package io.welleria.android.timetable.data.source.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AnnouncementDao;
import app.dao.AnnouncementDaoImpl;
import app.dao.ComfortOptionDao;
import app.dao.ComfortOptionDaoImpl;
import app.dao.DirectionDao;
import app.dao.DirectionDaoImpl;
import app.dao.FavoriteStationDao;
import app.dao.FavoriteStationDaoImpl;
import app.dao.FavoritesDao;
import app.dao.FavoritesDaoImpl;
import app.dao.LocalStationDao;
import app.dao.LocalStationDaoImpl;
import app.dao.NewsDao;
import app.dao.NewsDaoImpl;
import app.dao.OrderTicketDao;
import app.dao.PassengerDao;
import app.dao.PassengerDaoImpl;
import app.dao.ScheduleDao;
import app.dao.ScheduleDaoImpl;
import app.dao.ScheduleStationDao;
import app.dao.ScheduleStationDaoImpl;
import app.dao.ScheduleStationJoinDao;
import app.dao.ScheduleStationJoinDaoImpl;
import app.dao.StationDao;
import app.dao.StationDaoImpl;
import app.dao.StationDirectionJoinDao;
import app.dao.StationDirectionJoinDaoImpl;
import app.dao.TicketDaoImpl;
import app.dao.TrainCategoryComfortOptionJoinDao;
import app.dao.TrainCategoryComfortOptionJoinDaoImpl;
import app.dao.TrainCategoryDao;
import app.dao.TrainCategoryDaoImpl;
import app.dao.TravelDao;
import app.dao.TravelDaoImpl;

/**
 * Concrete database whose schema text, validation tables and DAO getters must stay in step: any
 * column, key or index added to a CREATE statement must also be added to the matching TableInfo in
 * onValidateSchema, or every later open of an existing file fails validation.
 */
public final class DatabaseRepository_Impl extends DatabaseRepository {
  /**
   * Each of the seventeen DAO fields starts null and is filled once by its getter. It is volatile
   * so the unsynchronized fast-path read in the getter sees a fully constructed object once
   * another thread has assigned it inside the synchronized block.
   */
  private volatile TravelDao _travelDao;

  private volatile LocalStationDao _localStationDao;

  private volatile TrainCategoryDao _trainCategoryDao;

  private volatile ScheduleStationDao _scheduleStationDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile StationDao _stationDao;

  private volatile DirectionDao _directionDao;

  private volatile ComfortOptionDao _comfortOptionDao;

  private volatile FavoriteStationDao _favoriteStationDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile NewsDao _newsDao;

  /**
   * Declared as OrderTicketDao but filled with a TicketDaoImpl by orderTicketDao(), the same
   * pairing used in getRequiredTypeConverters.
   */
  private volatile OrderTicketDao _orderTicketDao;

  private volatile AnnouncementDao _announcementDao;

  private volatile PassengerDao _passengerDao;

  private volatile ScheduleStationJoinDao _scheduleStationJoinDao;

  private volatile StationDirectionJoinDao _stationDirectionJoinDao;

  private volatile TrainCategoryComfortOptionJoinDao _trainCategoryComfortOptionJoinDao;

  /**
   * Builds the helper that opens the database file. It pairs a RoomOpenHelper callback, which
   * holds all schema create, drop, validate and open logic, with the name and context from the
   * configuration, and lets the configured factory produce the concrete helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 41 is the schema version given to the delegate; RoomOpenHelper compares it with
    // the version stored in the file to choose between creating, migrating or only validating. The
    // two strings passed after the delegate are the identity hash and the legacy hash that
    // RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Runs on a fresh file and again after dropAllTables during a destructive migration. Every
      // statement uses IF NOT EXISTS, so a table that already exists is kept as it is rather than
      // causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Travel rows get their id from AUTOINCREMENT, so an id freed by a delete is never handed
        // out again. Its forty-five columns mix nullable text and times with NOT NULL integer
        // flags. The exact type and nullability of each column is checked again in
        // onValidateSchema, so the two lists must match one for one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `travel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cost` REAL NOT NULL, `trainNumber` TEXT, `startTime` INTEGER, `finishTime` INTEGER, `startStationId` INTEGER NOT NULL, `startStationName` TEXT, `startStationHasWicketNFC` INTEGER NOT NULL, `finishStationId` INTEGER NOT NULL, `finishStationName` TEXT, `finishStationHasWicketNFC` INTEGER NOT NULL, `arrivalStationHasWicketAutoActivate` INTEGER NOT NULL, `arrivalStationHasExitAutoActivate` INTEGER NOT NULL, `departureStationHasWicketAutoActivate` INTEGER NOT NULL, `departureStationHasExitAutoActivate` INTEGER NOT NULL, `startStationHasWicketQR` INTEGER NOT NULL, `finishStationHasWicketQR` INTEGER NOT NULL, `departureStationId` INTEGER NOT NULL, `departureStationName` TEXT, `arrivalStationId` INTEGER NOT NULL, `arrivalStationName` TEXT, `departureTime` INTEGER, `arrivalTime` INTEGER, `scheduleId` INTEGER NOT NULL, `onlyByDates` TEXT NOT NULL, `exceptDates` TEXT NOT NULL, `motionMode` TEXT, `trainCategoryId` INTEGER NOT NULL, `deviation` INTEGER NOT NULL, `deviationIsPossible` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `rzdTrainCategoryId` INTEGER NOT NULL, `departureStationHasWicket` INTEGER NOT NULL, `arrivalStationHasWicket` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `platformAndWay` TEXT, `cancellationIsPossible` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `defaultDirection` INTEGER NOT NULL, `mcd` INTEGER, `sevenThousandthCost` REAL NOT NULL, `sevenThousandthTrainNumber` TEXT, `comfort` TEXT, `hybrid` INTEGER NOT NULL, `arrivalStationHasExit` INTEGER NOT NULL)");
        // Also AUTOINCREMENT-keyed. isArtificial, hasSchedules and qrActive are the only nullable
        // integer columns, so code reading them must handle NULL, while the other flags always
        // hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expressId` INTEGER NOT NULL, `name` TEXT NOT NULL, `hasWicket` INTEGER NOT NULL, `hasWicketAutoActivate` INTEGER NOT NULL, `hasValidator` INTEGER NOT NULL, `isPassengerStation` INTEGER NOT NULL, `directionName` TEXT NOT NULL, `hasAvailableTicketTo` INTEGER NOT NULL, `aliasId` TEXT NOT NULL, `isArtificial` INTEGER, `hasSchedules` INTEGER, `qrActive` INTEGER, `hasWicketNFC` INTEGER NOT NULL, `hasWicketExemptions` INTEGER NOT NULL, `hasExit` INTEGER NOT NULL)");
        // Keyed by an explicit id column with no AUTOINCREMENT, so the caller supplies ids.
        // localUpdatedAt is the one nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `train_category` (`id` INTEGER NOT NULL, `uiName` TEXT NOT NULL, `latinName` TEXT NOT NULL, `localUpdatedAt` INTEGER, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Three NOT NULL columns keyed by id; rows here are referenced by
        // train_category_comfort_option_join.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comfort_option` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latinName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Many-to-many link between train categories and comfort options. The composite primary
        // key stops the same pair from being stored twice. Both foreign keys use NO ACTION, so
        // with foreign keys on, deleting a category or option that a link row still points to
        // fails at the end of the statement instead of cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `train_category_comfort_option_join` (`trainCategoryId` INTEGER NOT NULL, `comfortOptionId` INTEGER NOT NULL, PRIMARY KEY(`trainCategoryId`, `comfortOptionId`), FOREIGN KEY(`trainCategoryId`) REFERENCES `train_category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`comfortOptionId`) REFERENCES `comfort_option`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The composite key already indexes lookups that start with trainCategoryId. This extra
        // index covers lookups by comfortOptionId alone, which the foreign key check on
        // comfort_option deletes needs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_train_category_comfort_option_join_comfortOptionId` ON `train_category_comfort_option_join` (`comfortOptionId`)");
        // Schedule ids are supplied by the caller. startStationId, finishStationId and
        // trainCategoryId are nullable and carry no foreign keys, so SQLite does not check them
        // against station or train_category.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` INTEGER NOT NULL, `trainNumber` TEXT, `motionMode` TEXT, `exceptDates` TEXT NOT NULL, `onlyByDates` TEXT NOT NULL, `startTime` INTEGER, `finishTime` INTEGER, `canceled` INTEGER NOT NULL, `cancellationIsPossible` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `startStationId` INTEGER, `finishStationId` INTEGER, `trainCategoryId` INTEGER, PRIMARY KEY(`id`))");
        // stationAliasIds is stored as NOT NULL TEXT, so every station row needs some text value
        // there, even when it has no aliases.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `name` TEXT, `hasWicket` INTEGER NOT NULL, `hasWicketNFC` INTEGER NOT NULL, `hasWicketAutoActivate` INTEGER NOT NULL, `hasWicketQR` INTEGER NOT NULL, `hasWicketExemptions` INTEGER NOT NULL, `hasExit` INTEGER NOT NULL, `stationAliasIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Stop rows get AUTOINCREMENT ids. stationId is nullable and unchecked against station.
        // skip, deviationIsPossible and canceled are NOT NULL, while deviation may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arrivalTime` INTEGER, `departureTime` INTEGER, `skip` INTEGER NOT NULL, `deviation` INTEGER, `deviationIsPossible` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `stationId` INTEGER)");
        // Smallest table: a caller-supplied id and a nullable name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `direction` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Links schedules to their stop rows. Both foreign keys cascade on delete. Removing a
        // schedule or a schedule_station row removes its link rows, but never the row on the other
        // side of the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_station_join_entity` (`scheduleId` INTEGER NOT NULL, `scheduleStationId` INTEGER NOT NULL, PRIMARY KEY(`scheduleId`, `scheduleStationId`), FOREIGN KEY(`scheduleId`) REFERENCES `schedule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`scheduleStationId`) REFERENCES `schedule_station`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the second key column so lookups and cascade deletes from schedule_station do
        // not scan the table; lookups by scheduleId use the primary key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_station_join_entity_scheduleStationId` ON `schedule_station_join_entity` (`scheduleStationId`)");
        // Station-to-direction links with cascading deletes on both sides. Deleting a station
        // therefore drops all of its direction links, but the direction rows themselves remain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station_direction_join` (`stationId` INTEGER NOT NULL, `directionId` INTEGER NOT NULL, PRIMARY KEY(`stationId`, `directionId`), FOREIGN KEY(`stationId`) REFERENCES `station`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`directionId`) REFERENCES `direction`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Second-column index for the directionId side, used for the same reason as the schedule
        // station index above.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_station_direction_join_directionId` ON `station_direction_join` (`directionId`)");
        // favoriteId is a caller-supplied key. fromStationId and toStationId are plain integers
        // with no foreign keys. stationFromTimes and stationToTimes are NOT NULL text, and
        // position is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`favoriteId` INTEGER NOT NULL, `fromStationId` INTEGER NOT NULL, `toStationId` INTEGER NOT NULL, `stationFromTimes` TEXT NOT NULL, `stationToTimes` TEXT NOT NULL, `position` INTEGER NOT NULL, `isForwardDirection` INTEGER NOT NULL, PRIMARY KEY(`favoriteId`))");
        // Same nine columns as station but a separate table with no links to it, so rows here are
        // not affected by deletes or cascades on station.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_station` (`id` INTEGER NOT NULL, `name` TEXT, `hasWicket` INTEGER NOT NULL, `hasWicketNFC` INTEGER NOT NULL, `hasWicketAutoActivate` INTEGER NOT NULL, `hasWicketQR` INTEGER NOT NULL, `hasWicketExemptions` INTEGER NOT NULL, `hasExit` INTEGER NOT NULL, `stationAliasIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every news column except date is NOT NULL, including url and hashtags, so inserts must
        // supply text for each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `date` INTEGER, `text` TEXT NOT NULL, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `hashtags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only id, tariffId and orderId are NOT NULL; every other ticket column may be NULL.
        // trainNumber is INTEGER here, while the text form goes in trainNumberStr.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `bonusEarned` TEXT, `type` TEXT, `fromStation` INTEGER, `fromStationName` TEXT, `toStation` INTEGER, `toStationName` TEXT, `tariffPlanName` TEXT, `ticketTypeName` TEXT, `date` INTEGER, `status` TEXT, `ticketNumber` INTEGER, `barcode` TEXT, `price` REAL, `orderId` INTEGER NOT NULL, `orderDate` INTEGER, `validDate` INTEGER, `categoryId` INTEGER, `rzdTrainCategoryId` INTEGER, `policyPdfUrl` TEXT, `instruction` TEXT, `vendorId` INTEGER, `vendorType` TEXT, `trainNumber` INTEGER, `trainNumberStr` TEXT, `carNumber` INTEGER, `places` TEXT, `departureTime` INTEGER, `arrivalTime` INTEGER, `deleted` INTEGER, `serviceClass` TEXT, `fromStationHasWicketNFC` INTEGER, `toStationHasWicketNFC` INTEGER, `fromStationHasWicketQR` INTEGER, `toStationHasWicketQR` INTEGER, `qrForwardData` TEXT, `qrBackwardData` TEXT, `passengerTypeLabel` TEXT, PRIMARY KEY(`id`))");
        // read is the only NOT NULL column besides id. date is stored as TEXT, while createdAt and
        // updatedAt are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`id` INTEGER NOT NULL, `date` TEXT, `message` TEXT, `link` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Passenger ids come from AUTOINCREMENT. Only sex and isChildType are NOT NULL; all name
        // and document fields may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passengers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastName` TEXT, `firstName` TEXT, `midName` TEXT, `docType` TEXT, `docValue` TEXT, `birthday` TEXT, `snils` TEXT, `sex` INTEGER NOT NULL, `citizenshipCode` TEXT, `documentValidTill` TEXT, `isChildType` INTEGER NOT NULL)");
        // Bookkeeping table that RoomOpenHelper reads on later opens to compare the stored
        // identity hash with the expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single row, overwritten on each create. The
        // hash must equal the identity hash passed to RoomOpenHelper, or the next open reports a
        // schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42e315bc399a268f870e21c0d36f531e')");
      }

      // Called by RoomOpenHelper for a destructive migration, then followed by createAllTables.
      // All seventeen tables are dropped, so every stored row is lost before the registered
      // callbacks are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `travel`");
        _db.execSQL("DROP TABLE IF EXISTS `local_station`");
        _db.execSQL("DROP TABLE IF EXISTS `train_category`");
        _db.execSQL("DROP TABLE IF EXISTS `comfort_option`");
        _db.execSQL("DROP TABLE IF EXISTS `train_category_comfort_option_join`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `station`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_station`");
        _db.execSQL("DROP TABLE IF EXISTS `direction`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_station_join_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `station_direction_join`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_station`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `passengers`");
        // mCallbacks is null when no callbacks were registered. The loop reads the size once and
        // calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created, so callbacks can seed data into an empty but
      // complete schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open, after any create or migration and validation. The order matters:
      // mDatabase is stored first so the database is usable, then foreign keys and the
      // invalidation tracker are set up, and only then do user callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the connection for change tracking of the tables listed in
        // createInvalidationTracker, so later DAO writes can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes the sync triggers that RoomOpenHelper uses for
      // full-text tables. This schema declares none, so there are none to drop here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration; validation happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in the same order as createAllTables. For each one it builds the
      // expected TableInfo, reads the real one from the file with TableInfo.read, and returns a
      // failure for the first table that differs. The message names the table, its entity class,
      // and the expected and found descriptions. Success is returned only when all seventeen
      // tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 45 equals the number of travel columns put below.
        final HashMap<String, TableInfo.Column> _columnsTravel = new HashMap<String, TableInfo.Column>(45);
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin. Here id is NOT NULL with position 1, meaning it is the first and only key
        // column; a 0 marks a column outside the key, and a null default means no default is
        // expected.
        _columnsTravel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("trainNumber", new TableInfo.Column("trainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startStationId", new TableInfo.Column("startStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startStationName", new TableInfo.Column("startStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startStationHasWicketNFC", new TableInfo.Column("startStationHasWicketNFC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("finishStationId", new TableInfo.Column("finishStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("finishStationName", new TableInfo.Column("finishStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("finishStationHasWicketNFC", new TableInfo.Column("finishStationHasWicketNFC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationHasWicketAutoActivate", new TableInfo.Column("arrivalStationHasWicketAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationHasExitAutoActivate", new TableInfo.Column("arrivalStationHasExitAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureStationHasWicketAutoActivate", new TableInfo.Column("departureStationHasWicketAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureStationHasExitAutoActivate", new TableInfo.Column("departureStationHasExitAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("startStationHasWicketQR", new TableInfo.Column("startStationHasWicketQR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("finishStationHasWicketQR", new TableInfo.Column("finishStationHasWicketQR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureStationId", new TableInfo.Column("departureStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureStationName", new TableInfo.Column("departureStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationId", new TableInfo.Column("arrivalStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationName", new TableInfo.Column("arrivalStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureTime", new TableInfo.Column("departureTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalTime", new TableInfo.Column("arrivalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("scheduleId", new TableInfo.Column("scheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("onlyByDates", new TableInfo.Column("onlyByDates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("exceptDates", new TableInfo.Column("exceptDates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("motionMode", new TableInfo.Column("motionMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("trainCategoryId", new TableInfo.Column("trainCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("deviation", new TableInfo.Column("deviation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("deviationIsPossible", new TableInfo.Column("deviationIsPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("rzdTrainCategoryId", new TableInfo.Column("rzdTrainCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("departureStationHasWicket", new TableInfo.Column("departureStationHasWicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationHasWicket", new TableInfo.Column("arrivalStationHasWicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("platformAndWay", new TableInfo.Column("platformAndWay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("cancellationIsPossible", new TableInfo.Column("cancellationIsPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("defaultDirection", new TableInfo.Column("defaultDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("mcd", new TableInfo.Column("mcd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("sevenThousandthCost", new TableInfo.Column("sevenThousandthCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("sevenThousandthTrainNumber", new TableInfo.Column("sevenThousandthTrainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("comfort", new TableInfo.Column("comfort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("hybrid", new TableInfo.Column("hybrid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravel.put("arrivalStationHasExit", new TableInfo.Column("arrivalStationHasExit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the real table must also have no foreign keys and no indices, because
        // equals compares these sets as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTravel = new TableInfo("travel", _columnsTravel, _foreignKeysTravel, _indicesTravel);
        // Reads the live table's columns, foreign keys and indices from the open database, so the
        // result reflects what earlier versions or migrations actually left in the file.
        final TableInfo _existingTravel = TableInfo.read(_db, "travel");
        // Any difference fails, down to one nullability flag. For example, if a migration left
        // cost as nullable REAL, the found description differs from the expected NOT NULL REAL,
        // and the open is rejected.
        if (! _infoTravel.equals(_existingTravel)) {
          // The failure text starts with the table name and the entity class, followed by the
          // expected and found TableInfo descriptions, so a failed migration shows exactly which
          // column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "travel(io.welleria.android.timetable.data.entity.TravelEntity).\n"
                  + " Expected:\n" + _infoTravel + "\n"
                  + " Found:\n" + _existingTravel);
        }
        // Sixteen columns, matching the local_station DDL; the three nullable flags appear here
        // with notNull false.
        final HashMap<String, TableInfo.Column> _columnsLocalStation = new HashMap<String, TableInfo.Column>(16);
        _columnsLocalStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("expressId", new TableInfo.Column("expressId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasWicket", new TableInfo.Column("hasWicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasWicketAutoActivate", new TableInfo.Column("hasWicketAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasValidator", new TableInfo.Column("hasValidator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("isPassengerStation", new TableInfo.Column("isPassengerStation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("directionName", new TableInfo.Column("directionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasAvailableTicketTo", new TableInfo.Column("hasAvailableTicketTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("aliasId", new TableInfo.Column("aliasId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("isArtificial", new TableInfo.Column("isArtificial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasSchedules", new TableInfo.Column("hasSchedules", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("qrActive", new TableInfo.Column("qrActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasWicketNFC", new TableInfo.Column("hasWicketNFC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasWicketExemptions", new TableInfo.Column("hasWicketExemptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalStation.put("hasExit", new TableInfo.Column("hasExit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalStation = new TableInfo("local_station", _columnsLocalStation, _foreignKeysLocalStation, _indicesLocalStation);
        final TableInfo _existingLocalStation = TableInfo.read(_db, "local_station");
        if (! _infoLocalStation.equals(_existingLocalStation)) {
          return new RoomOpenHelper.ValidationResult(false, "local_station(io.welleria.android.timetable.data.entity.LocalStationEntity).\n"
                  + " Expected:\n" + _infoLocalStation + "\n"
                  + " Found:\n" + _existingLocalStation);
        }
        // Five columns; notNull false on localUpdatedAt matches the only nullable column in the
        // train_category DDL.
        final HashMap<String, TableInfo.Column> _columnsTrainCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsTrainCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainCategory.put("uiName", new TableInfo.Column("uiName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainCategory.put("latinName", new TableInfo.Column("latinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainCategory.put("localUpdatedAt", new TableInfo.Column("localUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainCategory.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainCategory = new TableInfo("train_category", _columnsTrainCategory, _foreignKeysTrainCategory, _indicesTrainCategory);
        final TableInfo _existingTrainCategory = TableInfo.read(_db, "train_category");
        if (! _infoTrainCategory.equals(_existingTrainCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "train_category(io.welleria.android.timetable.data.entity.TrainCategoryEntity).\n"
                  + " Expected:\n" + _infoTrainCategory + "\n"
                  + " Found:\n" + _existingTrainCategory);
        }
        // The three comfort option columns are all NOT NULL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsComfortOption = new HashMap<String, TableInfo.Column>(3);
        _columnsComfortOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComfortOption.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComfortOption.put("latinName", new TableInfo.Column("latinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComfortOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComfortOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComfortOption = new TableInfo("comfort_option", _columnsComfortOption, _foreignKeysComfortOption, _indicesComfortOption);
        final TableInfo _existingComfortOption = TableInfo.read(_db, "comfort_option");
        if (! _infoComfortOption.equals(_existingComfortOption)) {
          return new RoomOpenHelper.ValidationResult(false, "comfort_option(io.welleria.android.timetable.data.entity.ComfortOptionEntity).\n"
                  + " Expected:\n" + _infoComfortOption + "\n"
                  + " Found:\n" + _existingComfortOption);
        }
        // Both columns are part of the key: trainCategoryId has position 1 and comfortOptionId has
        // position 2. Swapping the positions would describe a different key order than the DDL and
        // fail validation.
        final HashMap<String, TableInfo.Column> _columnsTrainCategoryComfortOptionJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsTrainCategoryComfortOptionJoin.put("trainCategoryId", new TableInfo.Column("trainCategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainCategoryComfortOptionJoin.put("comfortOptionId", new TableInfo.Column("comfortOptionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainCategoryComfortOptionJoin = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. NO ACTION for both actions matches
        // the DDL for this table.
        _foreignKeysTrainCategoryComfortOptionJoin.add(new TableInfo.ForeignKey("train_category", "NO ACTION", "NO ACTION", Arrays.asList("trainCategoryId"), Arrays.asList("id")));
        _foreignKeysTrainCategoryComfortOptionJoin.add(new TableInfo.ForeignKey("comfort_option", "NO ACTION", "NO ACTION", Arrays.asList("comfortOptionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrainCategoryComfortOptionJoin = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, unique flag, columns and sort orders. The name must equal
        // the one in the CREATE INDEX statement, because indices are compared by name as well as
        // by columns.
        _indicesTrainCategoryComfortOptionJoin.add(new TableInfo.Index("index_train_category_comfort_option_join_comfortOptionId", false, Arrays.asList("comfortOptionId"), Arrays.asList("ASC")));
        final TableInfo _infoTrainCategoryComfortOptionJoin = new TableInfo("train_category_comfort_option_join", _columnsTrainCategoryComfortOptionJoin, _foreignKeysTrainCategoryComfortOptionJoin, _indicesTrainCategoryComfortOptionJoin);
        final TableInfo _existingTrainCategoryComfortOptionJoin = TableInfo.read(_db, "train_category_comfort_option_join");
        if (! _infoTrainCategoryComfortOptionJoin.equals(_existingTrainCategoryComfortOptionJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "train_category_comfort_option_join(io.welleria.android.timetable.data.entity.join.TrainCategoryComfortOptionJoinEntity).\n"
                  + " Expected:\n" + _infoTrainCategoryComfortOptionJoin + "\n"
                  + " Found:\n" + _existingTrainCategoryComfortOptionJoin);
        }
        // Thirteen schedule columns. The three station and category ids are expected nullable,
        // with no foreign keys, to match the DDL.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(13);
        _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("trainNumber", new TableInfo.Column("trainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("motionMode", new TableInfo.Column("motionMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("exceptDates", new TableInfo.Column("exceptDates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("onlyByDates", new TableInfo.Column("onlyByDates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("cancellationIsPossible", new TableInfo.Column("cancellationIsPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("startStationId", new TableInfo.Column("startStationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("finishStationId", new TableInfo.Column("finishStationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("trainCategoryId", new TableInfo.Column("trainCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(_db, "schedule");
        if (! _infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule(io.welleria.android.timetable.data.entity.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // station and favorite_station are described by identical column maps but validated
        // separately, so a change to one table's DDL does not require the other to change.
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(9);
        _columnsStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasWicket", new TableInfo.Column("hasWicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasWicketNFC", new TableInfo.Column("hasWicketNFC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasWicketAutoActivate", new TableInfo.Column("hasWicketAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasWicketQR", new TableInfo.Column("hasWicketQR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasWicketExemptions", new TableInfo.Column("hasWicketExemptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("hasExit", new TableInfo.Column("hasExit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("stationAliasIds", new TableInfo.Column("stationAliasIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStation = new TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(_db, "station");
        if (! _infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "station(io.welleria.android.timetable.data.entity.StationEntity).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        // Eight stop columns; deviation and stationId are the nullable ones, with id alone as the
        // key.
        final HashMap<String, TableInfo.Column> _columnsScheduleStation = new HashMap<String, TableInfo.Column>(8);
        _columnsScheduleStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("arrivalTime", new TableInfo.Column("arrivalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("departureTime", new TableInfo.Column("departureTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("skip", new TableInfo.Column("skip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("deviation", new TableInfo.Column("deviation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("deviationIsPossible", new TableInfo.Column("deviationIsPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStation.put("stationId", new TableInfo.Column("stationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleStation = new TableInfo("schedule_station", _columnsScheduleStation, _foreignKeysScheduleStation, _indicesScheduleStation);
        final TableInfo _existingScheduleStation = TableInfo.read(_db, "schedule_station");
        if (! _infoScheduleStation.equals(_existingScheduleStation)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_station(io.welleria.android.timetable.data.entity.ScheduleStationEntity).\n"
                  + " Expected:\n" + _infoScheduleStation + "\n"
                  + " Found:\n" + _existingScheduleStation);
        }
        // Two columns, with name nullable.
        final HashMap<String, TableInfo.Column> _columnsDirection = new HashMap<String, TableInfo.Column>(2);
        _columnsDirection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirection = new TableInfo("direction", _columnsDirection, _foreignKeysDirection, _indicesDirection);
        final TableInfo _existingDirection = TableInfo.read(_db, "direction");
        if (! _infoDirection.equals(_existingDirection)) {
          return new RoomOpenHelper.ValidationResult(false, "direction(io.welleria.android.timetable.data.entity.DirectionEntity).\n"
                  + " Expected:\n" + _infoDirection + "\n"
                  + " Found:\n" + _existingDirection);
        }
        // Composite key of scheduleId (position 1) and scheduleStationId (position 2), matching
        // the join DDL.
        final HashMap<String, TableInfo.Column> _columnsScheduleStationJoinEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleStationJoinEntity.put("scheduleId", new TableInfo.Column("scheduleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleStationJoinEntity.put("scheduleStationId", new TableInfo.Column("scheduleStationId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleStationJoinEntity = new HashSet<TableInfo.ForeignKey>(2);
        // The third argument is the on-delete action. CASCADE here must match ON DELETE CASCADE in
        // the DDL; the fourth argument, NO ACTION, is the on-update action.
        _foreignKeysScheduleStationJoinEntity.add(new TableInfo.ForeignKey("schedule", "CASCADE", "NO ACTION", Arrays.asList("scheduleId"), Arrays.asList("id")));
        _foreignKeysScheduleStationJoinEntity.add(new TableInfo.ForeignKey("schedule_station", "CASCADE", "NO ACTION", Arrays.asList("scheduleStationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScheduleStationJoinEntity = new HashSet<TableInfo.Index>(1);
        // Expected index on scheduleStationId, with ascending order and no unique flag, as created
        // by CREATE INDEX in createAllTables.
        _indicesScheduleStationJoinEntity.add(new TableInfo.Index("index_schedule_station_join_entity_scheduleStationId", false, Arrays.asList("scheduleStationId"), Arrays.asList("ASC")));
        final TableInfo _infoScheduleStationJoinEntity = new TableInfo("schedule_station_join_entity", _columnsScheduleStationJoinEntity, _foreignKeysScheduleStationJoinEntity, _indicesScheduleStationJoinEntity);
        final TableInfo _existingScheduleStationJoinEntity = TableInfo.read(_db, "schedule_station_join_entity");
        if (! _infoScheduleStationJoinEntity.equals(_existingScheduleStationJoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_station_join_entity(io.welleria.android.timetable.data.entity.join.ScheduleStationJoinEntity).\n"
                  + " Expected:\n" + _infoScheduleStationJoinEntity + "\n"
                  + " Found:\n" + _existingScheduleStationJoinEntity);
        }
        // Same layout as the schedule join: stationId at key position 1 and directionId at
        // position 2.
        final HashMap<String, TableInfo.Column> _columnsStationDirectionJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsStationDirectionJoin.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationDirectionJoin.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationDirectionJoin = new HashSet<TableInfo.ForeignKey>(2);
        // Both station_direction_join foreign keys expect CASCADE on delete, so a table created
        // without the cascade clauses would fail here.
        _foreignKeysStationDirectionJoin.add(new TableInfo.ForeignKey("station", "CASCADE", "NO ACTION", Arrays.asList("stationId"), Arrays.asList("id")));
        _foreignKeysStationDirectionJoin.add(new TableInfo.ForeignKey("direction", "CASCADE", "NO ACTION", Arrays.asList("directionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStationDirectionJoin = new HashSet<TableInfo.Index>(1);
        // Index name and column must match the CREATE INDEX for directionId exactly.
        _indicesStationDirectionJoin.add(new TableInfo.Index("index_station_direction_join_directionId", false, Arrays.asList("directionId"), Arrays.asList("ASC")));
        final TableInfo _infoStationDirectionJoin = new TableInfo("station_direction_join", _columnsStationDirectionJoin, _foreignKeysStationDirectionJoin, _indicesStationDirectionJoin);
        final TableInfo _existingStationDirectionJoin = TableInfo.read(_db, "station_direction_join");
        if (! _infoStationDirectionJoin.equals(_existingStationDirectionJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "station_direction_join(io.welleria.android.timetable.data.entity.join.StationDirectionJoinEntity).\n"
                  + " Expected:\n" + _infoStationDirectionJoin + "\n"
                  + " Found:\n" + _existingStationDirectionJoin);
        }
        // favoriteId is the only key column; the two times columns are NOT NULL TEXT and position
        // is a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(7);
        _columnsFavorites.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("fromStationId", new TableInfo.Column("fromStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("toStationId", new TableInfo.Column("toStationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("stationFromTimes", new TableInfo.Column("stationFromTimes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("stationToTimes", new TableInfo.Column("stationToTimes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isForwardDirection", new TableInfo.Column("isForwardDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(io.welleria.android.timetable.data.entity.FavoritesEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // Validated as its own table against the favorite_station DDL, even though the columns
        // equal those of station.
        final HashMap<String, TableInfo.Column> _columnsFavoriteStation = new HashMap<String, TableInfo.Column>(9);
        _columnsFavoriteStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasWicket", new TableInfo.Column("hasWicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasWicketNFC", new TableInfo.Column("hasWicketNFC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasWicketAutoActivate", new TableInfo.Column("hasWicketAutoActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasWicketQR", new TableInfo.Column("hasWicketQR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasWicketExemptions", new TableInfo.Column("hasWicketExemptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("hasExit", new TableInfo.Column("hasExit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStation.put("stationAliasIds", new TableInfo.Column("stationAliasIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteStation = new TableInfo("favorite_station", _columnsFavoriteStation, _foreignKeysFavoriteStation, _indicesFavoriteStation);
        final TableInfo _existingFavoriteStation = TableInfo.read(_db, "favorite_station");
        if (! _infoFavoriteStation.equals(_existingFavoriteStation)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_station(io.welleria.android.timetable.data.entity.FavoriteStationEntity).\n"
                  + " Expected:\n" + _infoFavoriteStation + "\n"
                  + " Found:\n" + _existingFavoriteStation);
        }
        // Eight news columns, with date as the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(8);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(io.welleria.android.timetable.data.entity.NewsEntity).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // The capacity of 39 equals the number of ticket columns put below.
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(39);
        _columnsTickets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("bonusEarned", new TableInfo.Column("bonusEarned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("fromStation", new TableInfo.Column("fromStation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("fromStationName", new TableInfo.Column("fromStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("toStation", new TableInfo.Column("toStation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("toStationName", new TableInfo.Column("toStationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("tariffPlanName", new TableInfo.Column("tariffPlanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("ticketTypeName", new TableInfo.Column("ticketTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("ticketNumber", new TableInfo.Column("ticketNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("orderDate", new TableInfo.Column("orderDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("validDate", new TableInfo.Column("validDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("rzdTrainCategoryId", new TableInfo.Column("rzdTrainCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("policyPdfUrl", new TableInfo.Column("policyPdfUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("vendorId", new TableInfo.Column("vendorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("vendorType", new TableInfo.Column("vendorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("trainNumber", new TableInfo.Column("trainNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("trainNumberStr", new TableInfo.Column("trainNumberStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("carNumber", new TableInfo.Column("carNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("places", new TableInfo.Column("places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("departureTime", new TableInfo.Column("departureTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("arrivalTime", new TableInfo.Column("arrivalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("serviceClass", new TableInfo.Column("serviceClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("fromStationHasWicketNFC", new TableInfo.Column("fromStationHasWicketNFC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("toStationHasWicketNFC", new TableInfo.Column("toStationHasWicketNFC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("fromStationHasWicketQR", new TableInfo.Column("fromStationHasWicketQR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("toStationHasWicketQR", new TableInfo.Column("toStationHasWicketQR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("qrForwardData", new TableInfo.Column("qrForwardData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("qrBackwardData", new TableInfo.Column("qrBackwardData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("passengerTypeLabel", new TableInfo.Column("passengerTypeLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        final TableInfo _existingTickets = TableInfo.read(_db, "tickets");
        if (! _infoTickets.equals(_existingTickets)) {
          // The failure message names OrderTicketEntity for the tickets table, which is the entity
          // to look at when this check fails.
          return new RoomOpenHelper.ValidationResult(false, "tickets(io.welleria.android.timetable.data.entity.OrderTicketEntity).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        // Seven announcement columns, with read as the only NOT NULL column other than the key.
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(7);
        _columnsAnnouncement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncement.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncement = new TableInfo("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(_db, "announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "announcement(io.welleria.android.timetable.data.entity.AnnouncementEntity).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        // Twelve passenger columns, with sex and isChildType as the NOT NULL ones besides id.
        final HashMap<String, TableInfo.Column> _columnsPassengers = new HashMap<String, TableInfo.Column>(12);
        _columnsPassengers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("midName", new TableInfo.Column("midName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("docType", new TableInfo.Column("docType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("docValue", new TableInfo.Column("docValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("snils", new TableInfo.Column("snils", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("citizenshipCode", new TableInfo.Column("citizenshipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("documentValidTill", new TableInfo.Column("documentValidTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isChildType", new TableInfo.Column("isChildType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengers = new TableInfo("passengers", _columnsPassengers, _foreignKeysPassengers, _indicesPassengers);
        final TableInfo _existingPassengers = TableInfo.read(_db, "passengers");
        if (! _infoPassengers.equals(_existingPassengers)) {
          return new RoomOpenHelper.ValidationResult(false, "passengers(io.welleria.android.timetable.data.entity.PassengerEntity).\n"
                  + " Expected:\n" + _infoPassengers + "\n"
                  + " Found:\n" + _existingPassengers);
        }
        // Reached only after every one of the seventeen checks above has passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "42e315bc399a268f870e21c0d36f531e", "0eb15d96638090e5a82f9e9f4b0798f3");
    // Passes the database name from the configuration through to the helper; a null name gives an
    // in-memory database under SupportSQLiteOpenHelper's rules. The callback is what ties the
    // schema logic above to each open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the kind of helper built is decided
    // outside this class. The helper returned here is the one later used for getOpenHelper().
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes are reported to observers. It must name exactly the tables
   * created above; a table left off this list would change without notifying anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "travel","local_station","train_category","comfort_option","train_category_comfort_option_join","schedule","station","schedule_station","direction","schedule_station_join_entity","station_direction_join","favorites","favorite_station","news","tickets","announcement","passengers");
  }

  /**
   * Deletes every row of every table, but keeps the tables, indices and room_master_table. It then
   * compacts the file when no outer transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM are
    // blocking disk work.
    super.assertNotMainThread();
    // Getting the writable database may itself trigger the open path in the callback above,
    // including create or migration and validation, when the file has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all deletes in one transaction, so either every table is emptied or, if any statement
      // throws, none is.
      super.beginTransaction();
      // Postpones foreign key checks until commit. Deleting a parent such as train_category while
      // its rows in the comfort option join still exist therefore does not fail halfway; by
      // commit, the link rows are gone as well.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `travel`");
      _db.execSQL("DELETE FROM `local_station`");
      // The comfort option links are removed before both of their parent tables, so no link is
      // left pointing at a deleted row when the deferred checks run.
      _db.execSQL("DELETE FROM `train_category_comfort_option_join`");
      _db.execSQL("DELETE FROM `train_category`");
      _db.execSQL("DELETE FROM `comfort_option`");
      // With foreign keys on, this delete cascades into schedule_station_join_entity, and the
      // schedule_station delete does the same.
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `station`");
      _db.execSQL("DELETE FROM `schedule_station`");
      _db.execSQL("DELETE FROM `direction`");
      // After the cascades from the schedule and schedule_station deletes, this table is usually
      // already empty; the statement still guarantees it is.
      _db.execSQL("DELETE FROM `schedule_station_join_entity`");
      // The cascades from station and direction have normally emptied this table already; the
      // explicit delete clears anything left.
      _db.execSQL("DELETE FROM `station_direction_join`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `favorite_station`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `announcement`");
      _db.execSQL("DELETE FROM `passengers`");
      // Marks the transaction as committed-on-end. If any DELETE above throws, this line is
      // skipped and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, before the file maintenance
      // below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When the caller holds an outer transaction,
      // ending the inner one leaves inTransaction true, and the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the space left by the deleted rows.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so RoomDatabase
   * can check at build time that every needed converter instance was supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TravelDao.class, TravelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocalStationDao.class, LocalStationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrainCategoryDao.class, TrainCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleStationDao.class, ScheduleStationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StationDao.class, StationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DirectionDao.class, DirectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ComfortOptionDao.class, ComfortOptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteStationDao.class, FavoriteStationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
    // The key is the interface OrderTicketDao, but the converters are taken from TicketDaoImpl,
    // the same class orderTicketDao() builds.
    _typeConvertersMap.put(OrderTicketDao.class, TicketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PassengerDao.class, PassengerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleStationJoinDao.class, ScheduleStationJoinDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StationDirectionJoinDao.class, StationDirectionJoinDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrainCategoryComfortOptionJoinDao.class, TrainCategoryComfortOptionJoinDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist, so every version step must come from migrations in the
   * configuration or from the destructive path through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so callers cannot add to
    // it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy getter. The unsynchronized read returns quickly once the field is set.
   * Otherwise the lock on this database is taken, the field is checked again, and the DAO is built
   * only if it is still null, so two racing callers get the same instance.
   */
  @Override
  public TravelDao travelDao() {
    if (_travelDao != null) {
      return _travelDao;
    } else {
      synchronized(this) {
        if(_travelDao == null) {
          _travelDao = new TravelDaoImpl(this);
        }
        return _travelDao;
      }
    }
  }

  /**
   * Same lazy pattern: the first caller builds LocalStationDaoImpl with this database, and every
   * later call returns that one object for the database's lifetime.
   */
  @Override
  public LocalStationDao localStationDao() {
    if (_localStationDao != null) {
      return _localStationDao;
    } else {
      synchronized(this) {
        if(_localStationDao == null) {
          _localStationDao = new LocalStationDaoImpl(this);
        }
        return _localStationDao;
      }
    }
  }

  /**
   * The re-check inside the lock matters: a thread that waited on the lock while another built the
   * DAO finds the field set and returns that instance instead of building a second.
   */
  @Override
  public TrainCategoryDao trainCategoryDao() {
    if (_trainCategoryDao != null) {
      return _trainCategoryDao;
    } else {
      synchronized(this) {
        if(_trainCategoryDao == null) {
          _trainCategoryDao = new TrainCategoryDaoImpl(this);
        }
        return _trainCategoryDao;
      }
    }
  }

  /**
   * All getters lock on the same database object, so building one DAO briefly blocks first-time
   * callers of the others, but not callers that hit the fast path.
   */
  @Override
  public ScheduleStationDao scheduleStationDao() {
    if (_scheduleStationDao != null) {
      return _scheduleStationDao;
    } else {
      synchronized(this) {
        if(_scheduleStationDao == null) {
          _scheduleStationDao = new ScheduleStationDaoImpl(this);
        }
        return _scheduleStationDao;
      }
    }
  }

  /**
   * Lazily builds the schedule DAO with this database on first use and returns the cached object
   * afterwards.
   */
  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  /**
   * The instance is cached in a volatile field, so threads that read it outside the lock still see
   * the object fully built.
   */
  @Override
  public StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDaoImpl(this);
        }
        return _stationDao;
      }
    }
  }

  /**
   * One DirectionDaoImpl per database, created on first call under the shared lock.
   */
  @Override
  public DirectionDao directionDao() {
    if (_directionDao != null) {
      return _directionDao;
    } else {
      synchronized(this) {
        if(_directionDao == null) {
          _directionDao = new DirectionDaoImpl(this);
        }
        return _directionDao;
      }
    }
  }

  /**
   * Same lazy single-instance rule for the comfort option DAO.
   */
  @Override
  public ComfortOptionDao comfortOptionDao() {
    if (_comfortOptionDao != null) {
      return _comfortOptionDao;
    } else {
      synchronized(this) {
        if(_comfortOptionDao == null) {
          _comfortOptionDao = new ComfortOptionDaoImpl(this);
        }
        return _comfortOptionDao;
      }
    }
  }

  /**
   * Builds FavoriteStationDaoImpl once with this database; concurrent first calls are serialized
   * by the lock on this.
   */
  @Override
  public FavoriteStationDao favoriteStationDao() {
    if (_favoriteStationDao != null) {
      return _favoriteStationDao;
    } else {
      synchronized(this) {
        if(_favoriteStationDao == null) {
          _favoriteStationDao = new FavoriteStationDaoImpl(this);
        }
        return _favoriteStationDao;
      }
    }
  }

  /**
   * Lazily builds the favorites DAO, which is separate from the favorite station DAO above.
   */
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDaoImpl(this);
        }
        return _favoritesDao;
      }
    }
  }

  /**
   * Returns the cached news DAO, building it under the lock on first use.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * The return type is OrderTicketDao, but the object built is TicketDaoImpl, the one paired with
   * that interface in getRequiredTypeConverters.
   */
  @Override
  public OrderTicketDao orderTicketDao() {
    if (_orderTicketDao != null) {
      return _orderTicketDao;
    } else {
      synchronized(this) {
        if(_orderTicketDao == null) {
          _orderTicketDao = new TicketDaoImpl(this);
        }
        return _orderTicketDao;
      }
    }
  }

  /**
   * Lazily builds one AnnouncementDaoImpl bound to this database.
   */
  @Override
  public AnnouncementDao announcementDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDaoImpl(this);
        }
        return _announcementDao;
      }
    }
  }

  /**
   * Same pattern for passengers: created once, then returned from the volatile field without
   * locking.
   */
  @Override
  public PassengerDao passengerDao() {
    if (_passengerDao != null) {
      return _passengerDao;
    } else {
      synchronized(this) {
        if(_passengerDao == null) {
          _passengerDao = new PassengerDaoImpl(this);
        }
        return _passengerDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for the schedule-to-stop join table.
   */
  @Override
  public ScheduleStationJoinDao scheduleStationJoinDao() {
    if (_scheduleStationJoinDao != null) {
      return _scheduleStationJoinDao;
    } else {
      synchronized(this) {
        if(_scheduleStationJoinDao == null) {
          _scheduleStationJoinDao = new ScheduleStationJoinDaoImpl(this);
        }
        return _scheduleStationJoinDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for the station-to-direction join table, cached like the others.
   */
  @Override
  public StationDirectionJoinDao stationDirectionJoinDao() {
    if (_stationDirectionJoinDao != null) {
      return _stationDirectionJoinDao;
    } else {
      synchronized(this) {
        if(_stationDirectionJoinDao == null) {
          _stationDirectionJoinDao = new StationDirectionJoinDaoImpl(this);
        }
        return _stationDirectionJoinDao;
      }
    }
  }

  /**
   * Last of the seventeen getters: builds the comfort option join DAO once under the database lock
   * and returns the same instance afterwards.
   */
  @Override
  public TrainCategoryComfortOptionJoinDao trainCategoryComfortOptionJoinDao() {
    if (_trainCategoryComfortOptionJoinDao != null) {
      return _trainCategoryComfortOptionJoinDao;
    } else {
      synchronized(this) {
        if(_trainCategoryComfortOptionJoinDao == null) {
          _trainCategoryComfortOptionJoinDao = new TrainCategoryComfortOptionJoinDaoImpl(this);
        }
        return _trainCategoryComfortOptionJoinDao;
      }
    }
  }
}
