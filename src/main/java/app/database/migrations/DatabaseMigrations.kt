/*
 * Holds the Room schema migrations that move the on-device database one version at a time from 20
 * to 41, each as an anonymous Migration whose migrate method runs raw SQL on the
 * SupportSQLiteDatabase it is given. The private objects are created once with the companion and
 * handed out by the getter functions, so they can be passed to the database builder. Room then
 * runs the registered steps in ascending order when it opens an older file. Most steps add
 * nullable or zero-defaulted columns, while a few create, rebuild or drop whole tables. The
 * resulting schema has to match the entity classes, because Room checks the tables once migration
 * finishes.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The class itself has no members; every migration lives in the companion object, so callers reach
 * them without creating an instance.
 */
class DatabaseMigrations {
    companion object {
        /**
         * The new column is nullable and has no default, so every existing travel row reads NULL
         * in mcd after this step.
         */
        private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE travel ADD COLUMN mcd INTEGER")
            }
        }

        /**
         * Rebuilds local_station by copying it into a fresh table, dropping the old one and
         * renaming the copy. The step also adds instruction to tickets. Only the eleven listed
         * columns survive the copy, so any other column of the old table is discarded. The new
         * table enforces NOT NULL on nine of them, leaving only isArtificial and hasSchedules
         * nullable. Any old row with a NULL in one of the nine makes the INSERT fail and aborts
         * the migration.
         */
        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.run {
                    // Some concatenated pieces lack a space after the comma. SQL needs no
                    // whitespace there, but any new piece must still end with a comma or a space,
                    // or two tokens run together.
                    execSQL("CREATE TABLE local_station_backup (" +
                            "id INTEGER NOT NULL PRIMARY KEY, " +
                            "expressId INTEGER NOT NULL, " +
                            "name TEXT NOT NULL," +
                            "hasWicket INTEGER NOT NULL," +
                            "hasValidator INTEGER NOT NULL, " +
                            "isPassengerStation INTEGER NOT NULL," +
                            "directionName TEXT NOT NULL, " +
                            "hasAvailableTicketTo INTEGER NOT NULL," +
                            "aliasId TEXT NOT NULL, " +
                            "isArtificial INTEGER," +
                            "hasSchedules INTEGER" +
                            ")")
                    // INSERT ... SELECT matches columns by position, not by name. The two lists
                    // must therefore keep the same order and count, or values land in the wrong
                    // columns.
                    execSQL("INSERT INTO local_station_backup (" +
                            "id, " +
                            "expressId, " +
                            "name, " +
                            "hasWicket, " +
                            "hasValidator, " +
                            "isPassengerStation," +
                            "directionName, " +
                            "hasAvailableTicketTo, " +
                            "aliasId, " +
                            "isArtificial, " +
                            "hasSchedules" +
                            ") SELECT " +
                            "id, " +
                            "expressId, " +
                            "name, " +
                            "hasWicket, " +
                            "hasValidator, " +
                            "isPassengerStation," +
                            "directionName, " +
                            "hasAvailableTicketTo, " +
                            "aliasId, " +
                            "isArtificial, " +
                            "hasSchedules " +
                            "FROM local_station")
                    // The drop has to come before the rename, because renaming to a name that
                    // still exists fails.
                    execSQL("DROP TABLE local_station")
                    execSQL("ALTER TABLE local_station_backup RENAME TO local_station")
                    // A nullable column added to an unrelated table in the same step, so existing
                    // tickets get NULL instructions.
                    execSQL("ALTER TABLE tickets ADD COLUMN instruction TEXT")
                }

            }
        }

        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN bonusEarned TEXT")
            }
        }

        /**
         * Adds nine columns to partners_cash_back and creates PartnerOfferEntity. The two INTEGER
         * NOT NULL columns carry DEFAULT 0, because SQLite will not add a NOT NULL column to an
         * existing table without a non-null default. Existing rows therefore read 0 for online and
         * spendBonusBan.
         */
        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN logo TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN image TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN link TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN bonusReward TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN description TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN juridicalInfo TEXT")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN online INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN spendBonusBan INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE partners_cash_back ADD COLUMN location TEXT")
                // Here id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so it aliases the
                // rowid. An inserted NULL id gets the next value, and AUTOINCREMENT stops ids of
                // deleted rows from being handed out again.
                database.execSQL("CREATE TABLE PartnerOfferEntity (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "partnerId TEXT, " +
                        "imageUrl TEXT, " +
                        "logo TEXT, " +
                        "title TEXT, " +
                        "description TEXT, " +
                        "siteUrl TEXT, " +
                        "code TEXT, " +
                        "display INTEGER NOT NULL DEFAULT 0" +
                        ")")
            }
        }

        /**
         * The REAL column needs its DEFAULT 0.0 to be NOT NULL on existing rows. The train number
         * column stays nullable.
         */
        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE travel ADD COLUMN sevenThousandthCost REAL NOT NULL DEFAULT 0.0")
                database.execSQL("ALTER TABLE travel ADD COLUMN sevenThousandthTrainNumber TEXT")
            }
        }

        /**
         * Drops four tables outright, including partners_cash_back and PartnerOfferEntity, which
         * the 23 to 24 step had just extended or created. All their rows are lost. Plain DROP
         * TABLE has no IF EXISTS, so a version 25 database lacking any one of these tables makes
         * this step throw.
         */
        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE transaction_cash_back")
                database.execSQL("DROP TABLE partners_cash_back")
                database.execSQL("DROP TABLE partners_filter")
                database.execSQL("DROP TABLE PartnerOfferEntity")
            }
        }

        /**
         * Adds eight nullable ticket columns, which read NULL on existing tickets, and creates the
         * passengers table.
         */
        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN vendorId INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN vendorType TEXT")
                database.execSQL("ALTER TABLE tickets ADD COLUMN trainNumber INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN carNumber INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN places TEXT")
                database.execSQL("ALTER TABLE tickets ADD COLUMN departureTime INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN arrivalTime INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN deleted INTEGER")
                // In passengers only id, sex and isChildType are NOT NULL. The last two default to
                // 0 when an insert omits them, and id is assigned automatically.
                database.execSQL(
                    "CREATE TABLE passengers (" +
                            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                            "lastName TEXT," +
                            "firstName TEXT," +
                            "midName TEXT," +
                            "docType TEXT," +
                            "docValue TEXT," +
                            "birthday TEXT," +
                            "sex INTEGER NOT NULL DEFAULT 0," +
                            "citizenshipCode TEXT," +
                            "documentValidTill TEXT," +
                            "isChildType INTEGER NOT NULL DEFAULT 0" +
                            ")"
                )
            }
        }

        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN trainNumberStr TEXT")
            }
        }

        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN serviceClass TEXT")
            }
        }

        /**
         * Touches five tables. The ticket columns are nullable, while every station and travel
         * flag is NOT NULL DEFAULT 0, so existing rows start with all these flags at 0.
         * local_station gets only hasWicketAutoActivate here; its hasWicketNFC is added in the 32
         * to 33 step.
         */
        private val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN fromStationHasWicketNFC INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN toStationHasWicketNFC INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN qrForwardData TEXT")
                database.execSQL("ALTER TABLE tickets ADD COLUMN qrBackwardData TEXT")

                database.execSQL("ALTER TABLE station ADD COLUMN hasWicketNFC INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE station ADD COLUMN hasWicketAutoActivate INTEGER NOT NULL DEFAULT 0")

                database.execSQL("ALTER TABLE favorite_station ADD COLUMN hasWicketNFC INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE favorite_station ADD COLUMN hasWicketAutoActivate INTEGER NOT NULL DEFAULT 0")

                database.execSQL("ALTER TABLE local_station ADD COLUMN hasWicketAutoActivate INTEGER NOT NULL DEFAULT 0")

                database.execSQL("ALTER TABLE travel ADD COLUMN startStationHasWicketNFC INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN finishStationHasWicketNFC INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN arrivalStationHasWicketAutoActivate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN arrivalStationHasExitAutoActivate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN departureStationHasWicketAutoActivate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN departureStationHasExitAutoActivate INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Nullable text column; existing travel rows read NULL for comfort.
         */
        private val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE travel ADD COLUMN comfort TEXT")
            }
        }

        /**
         * Every added flag is NOT NULL DEFAULT 0 except three. The two ticket columns and
         * local_station.qrActive stay nullable and read NULL on existing rows.
         */
        private val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tickets ADD COLUMN fromStationHasWicketQR INTEGER")
                database.execSQL("ALTER TABLE tickets ADD COLUMN toStationHasWicketQR INTEGER")
                database.execSQL("ALTER TABLE travel ADD COLUMN startStationHasWicketQR INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE travel ADD COLUMN finishStationHasWicketQR INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE station ADD COLUMN hasWicketQR INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE favorite_station ADD COLUMN hasWicketQR INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE local_station ADD COLUMN qrActive INTEGER")
            }
        }

        /**
         * Completes hasWicketNFC for local_station, which station and favorite_station received in
         * the 29 to 30 step. It also adds hasWicketExemptions to all three station tables and a
         * nullable label to tickets.
         */
        private val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE local_station ADD COLUMN hasWicketNFC INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE local_station ADD COLUMN hasWicketExemptions INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE station ADD COLUMN hasWicketExemptions INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE favorite_station ADD COLUMN hasWicketExemptions INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE tickets ADD COLUMN passengerTypeLabel TEXT")
            }
        }

        /**
         * Requires the passengers table created in the 26 to 27 step; the new column is nullable.
         */
        private val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE passengers ADD COLUMN snils TEXT")
            }
        }

        private val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE travel ADD COLUMN hybrid INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Creates push with every column NOT NULL. Only unread has a default (0), so an insert
         * must supply all other values.
         */
        private val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE push (" +
                            "id INTEGER NOT NULL PRIMARY KEY," +
                            "date INTEGER NOT NULL," +
                            "title TEXT NOT NULL," +
                            "body TEXT NOT NULL," +
                            "payloadInfo TEXT NOT NULL," +
                            "payloadType TEXT NOT NULL," +
                            "unread INTEGER NOT NULL DEFAULT 0" +
                            ")"
                )
            }
        }

        /**
         * Drops the table created one step earlier. A database going from 35 to 37 creates push
         * and then removes it in sequence, and any rows stored at version 36 are lost.
         */
        private val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE push")
            }
        }

        /**
         * First of four single-table steps that add hasExit-style flags: travel here, then
         * station, local_station and favorite_station. Each flag defaults to 0 on existing rows.
         */
        private val MIGRATION_37_38: Migration = object : Migration(37, 38) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE travel ADD COLUMN arrivalStationHasExit INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_38_39: Migration = object : Migration(38, 39) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same flag as the next two steps. Each table gets its own version step, so a
                // database stopped at an intermediate version has the column on only some tables.
                database.execSQL("ALTER TABLE station ADD COLUMN hasExit INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_39_40: Migration = object : Migration(39, 40) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE local_station ADD COLUMN hasExit INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_40_41: Migration = object : Migration(40, 41) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE favorite_station ADD COLUMN hasExit INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Each getter returns the same shared Migration instance on every call. These functions
         * cover the versions 20 through 41 without gaps. Leaving one step unregistered breaks the
         * chain, so Room finds no migration path for files older than that step.
         */
        fun getMigration20To21(): Migration {
            return MIGRATION_20_21
        }

        fun getMigration21To22(): Migration {
            return MIGRATION_21_22
        }

        fun getMigration22To23(): Migration {
            return MIGRATION_22_23
        }

        fun getMigration23To24(): Migration {
            return MIGRATION_23_24
        }

        fun getMigration24To25(): Migration {
            return MIGRATION_24_25
        }

        fun getMigration25To26(): Migration {
            return MIGRATION_25_26
        }

        fun getMigration26To27(): Migration {
            return MIGRATION_26_27
        }

        fun getMigration27To28(): Migration {
            return MIGRATION_27_28
        }

        fun getMigration28To29(): Migration {
            return MIGRATION_28_29
        }

        fun getMigration29To30(): Migration {
            return MIGRATION_29_30
        }

        fun getMigration30To31(): Migration {
            return MIGRATION_30_31
        }

        fun getMigration31To32(): Migration {
            return MIGRATION_31_32
        }

        fun getMigration32To33(): Migration {
            return MIGRATION_32_33
        }

        fun getMigration33To34(): Migration {
            return MIGRATION_33_34
        }

        fun getMigration34To35(): Migration {
            return MIGRATION_34_35
        }

        fun getMigration35To36(): Migration {
            return MIGRATION_35_36
        }

        fun getMigration36To37(): Migration {
            return MIGRATION_36_37
        }

        fun getMigration37To38(): Migration {
            return MIGRATION_37_38
        }

        fun getMigration38To39(): Migration {
            return MIGRATION_38_39
        }

        fun getMigration39To40(): Migration {
            return MIGRATION_39_40
        }

        /**
         * This is the highest step defined here, so the database must declare version 41 for it to
         * be the final migration applied.
         */
        fun getMigration40To41(): Migration {
            return MIGRATION_40_41
        }
    }
}
