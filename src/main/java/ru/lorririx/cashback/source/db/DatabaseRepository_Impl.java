/*
 * Builds the Room database behind DatabaseRepository. The open helper creates the four tables at
 * schema version 1 and stores an identity hash in room_master_table. The invalidation tracker
 * watches the same four tables, so observers hear of writes to them. Each DAO is created on first
 * request and then shared, and all of them work against this one database object. clearAllTables
 * empties the tables in one transaction and then compacts the file.
 */
package ru.lorririx.cashback.source.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cashback database ("cash_back_db"): partners with their offers, partner filters and card
 * operations. A partner row keeps its full entity as JSON in `data`, next to the columns queries
 * filter on.
 */
public final class DatabaseRepository_Impl extends DatabaseRepository {
  private volatile PartnerDao _partnerDao;

  private volatile PartnersFilterDao _partnersFilterDao;

  private volatile CashBackTransactionDao _cashBackTransactionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 with no migrations. The same hash string is passed as the identity hash and as the
    // legacy one, and RoomOpenHelper compares it with the row kept in room_master_table when it
    // opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, categoryId and title are columns that queries can filter or sort on. The rest
        // of a partner is kept as JSON in data, which may not be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`id` TEXT NOT NULL, `categoryId` TEXT, `title` TEXT, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Offer ids come from AUTOINCREMENT, so they grow with each insert and are not reused
        // after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partner_offers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `partnerId` TEXT, `imageUrl` TEXT, `logo` TEXT, `title` TEXT, `description` TEXT, `siteUrl` TEXT, `code` TEXT, `display` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_filter` (`id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cash_back_transactions` (`id` INTEGER NOT NULL, `amount` TEXT, `amountEarn` TEXT, `amountSpend` TEXT, `dateOperation` TEXT, `extraAmount` TEXT, `place` TEXT, `state` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Using one fixed id means INSERT OR REPLACE overwrites the single hash row instead of
        // adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a1b2e3d5f60718293a4b5c6d7e8f90')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `partners`");
        _db.execSQL("DROP TABLE IF EXISTS `partner_offers`");
        _db.execSQL("DROP TABLE IF EXISTS `partners_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `cash_back_transactions`");
        // After the drops, each registered callback is told of the destructive migration; a null
        // callback list is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // onOpen already sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts the schema as valid without reading the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4a1b2e3d5f60718293a4b5c6d7e8f90", "c4a1b2e3d5f60718293a4b5c6d7e8f90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so observers hear only of writes to these four table
    // names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "partners", "partner_offers", "partners_filter", "cash_back_transactions");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `partners`");
      _db.execSQL("DELETE FROM `partner_offers`");
      _db.execSQL("DELETE FROM `partners_filter`");
      _db.execSQL("DELETE FROM `cash_back_transactions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction. VACUUM is skipped while an enclosing
      // transaction is still open, since SQLite refuses to run VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No DAO needs a type converter.
    _typeConvertersMap.put(PartnerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PartnersFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CashBackTransactionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public PartnerDao getPartnersDao() {
    // Double-checked creation: the volatile read returns an existing DAO without locking, and the
    // second check under the lock makes threads racing here get the same single instance.
    if (_partnerDao != null) {
      return _partnerDao;
    }
    synchronized (this) {
      if (_partnerDao == null) {
        _partnerDao = new PartnerDaoImpl(this);
      }
      return _partnerDao;
    }
  }

  @Override
  public PartnersFilterDao getPartnersFilterDao() {
    if (_partnersFilterDao != null) {
      return _partnersFilterDao;
    }
    synchronized (this) {
      if (_partnersFilterDao == null) {
        _partnersFilterDao = new PartnersFilterDaoImpl(this);
      }
      return _partnersFilterDao;
    }
  }

  @Override
  public CashBackTransactionDao getCashBackTransactionDao() {
    if (_cashBackTransactionDao != null) {
      return _cashBackTransactionDao;
    }
    synchronized (this) {
      if (_cashBackTransactionDao == null) {
        _cashBackTransactionDao = new CashBackTransactionDaoImpl(this);
      }
      return _cashBackTransactionDao;
    }
  }
}
