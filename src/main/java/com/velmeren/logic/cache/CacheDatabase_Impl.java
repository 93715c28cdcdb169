/*
 * Supplies the database for the activation cache. It builds the open helper that creates, checks
 * and drops the single activations table, and hands out one shared ActivationDaoImpl through
 * cacheDao(). The open helper's delegate creates the schema on a new database and compares the
 * stored table against the expected columns on open. It also forwards create, open and
 * destructive-migration events to the registered callbacks. clearAllTables() and
 * getRequiredTypeConverters() both go through the DAO class.
 */
package com.velmeren.logic.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.repository.ItemRepository;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {

    /**
     * volatile makes a DAO built by one thread visible to other threads that read it outside the
     * lock in cacheDao().
     */
    private volatile ItemRepository dao;

    @Override
    public ItemRepository cacheDao() {
        // This is the fast path without locking once the DAO exists. The second check inside
        // synchronized stops two threads that both saw null from each building a DAO.
        if (dao != null) {
            return dao;
        } else {
            synchronized (this) {
                if (dao == null) {
                    dao = new ActivationDaoImpl(this);
                }
                return dao;
            }
        }
    }

    /**
     * activations is the only table, and the DAO's clear() empties it.
     */
    @Override
    public void clearAllTables() {
        // This runs clear() with its main-thread check and its own transaction, so calling
        // clearAllTables() on the main thread can throw.
        cacheDao().clear();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow tables or views, and activations is the only table whose changes the
        // tracker reports.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "activations");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // createAllTables() creates the schema, and onValidateSchema() later checks an opened database against the same 12
        // columns. A column change needs the CREATE statement, the map in onValidateSchema(), and the insert SQL
        // and cursor reads in ActivationDaoImpl updated together.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is TEXT NOT NULL and the primary key, which the DAO's INSERT OR REPLACE
                // relies on to replace rows. bookingId is the only column that accepts NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activations` (`id` TEXT NOT NULL, `bookingId` TEXT, `bookingName` TEXT NOT NULL, `isBooking` INTEGER NOT NULL, `bookingWhen` TEXT NOT NULL, `noKredits` INTEGER NOT NULL, `venueId` TEXT NOT NULL, `venueType` TEXT NOT NULL, `userWalletId` TEXT NOT NULL, `adultQuantity` INTEGER NOT NULL, `childQuantity` INTEGER NOT NULL, `activationTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table stores the schema hash that is checked when the database is
                // opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same literal as the first string passed to RoomOpenHelper
                // below, so keep the two identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ed0d6525a55b77828a29650b7ae3e50')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // This drops the only table, then lets each callback in mCallbacks run its
                // onDestructiveMigration(). mCallbacks may be null, so it is checked before the loop.
                _db.execSQL("DROP TABLE IF EXISTS `activations`");
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CacheDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks receive onCreate only for a newly created database, after its tables
                // exist.
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CacheDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first, so it is already set by the time
                // internalInitInvalidationTracker() and the callbacks run.
                CacheDatabase_Impl.this.mDatabase = _db;
                // internalInitInvalidationTracker() sets up change tracking on the opened database
                // before the callbacks see it.
                CacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CacheDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // nothing
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // DBUtil.dropFtsSyncTriggers() removes any FTS sync triggers found in the database
                // once migrations are done.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsActivation = new HashMap<>(12);
                // The Column arguments are name, SQL type, not-null flag, primary key position,
                // default value and a last flag. Only id has primary key position 1, and only
                // bookingId is nullable, as in the CREATE statement.
                _columnsActivation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsActivation.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, 1));
                _columnsActivation.put("bookingName", new TableInfo.Column("bookingName", "TEXT", true, 0, null, 1));
                _columnsActivation.put("isBooking", new TableInfo.Column("isBooking", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("bookingWhen", new TableInfo.Column("bookingWhen", "TEXT", true, 0, null, 1));
                _columnsActivation.put("noKredits", new TableInfo.Column("noKredits", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("venueId", new TableInfo.Column("venueId", "TEXT", true, 0, null, 1));
                _columnsActivation.put("venueType", new TableInfo.Column("venueType", "TEXT", true, 0, null, 1));
                _columnsActivation.put("userWalletId", new TableInfo.Column("userWalletId", "TEXT", true, 0, null, 1));
                _columnsActivation.put("adultQuantity", new TableInfo.Column("adultQuantity", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("childQuantity", new TableInfo.Column("childQuantity", "INTEGER", true, 0, null, 1));
                _columnsActivation.put("activationTime", new TableInfo.Column("activationTime", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysActivation = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesActivation = new HashSet<>(0);
                TableInfo _infoActivation = new TableInfo("activations", _columnsActivation, _foreignKeysActivation, _indicesActivation);
                // TableInfo.read() builds the same description from the table actually on disk,
                // and equals() compares columns, foreign keys and indices.
                TableInfo _existingActivation = TableInfo.read(_db, "activations");
                if (!_infoActivation.equals(_existingActivation)) {
                    // On a mismatch the result carries both descriptions. RoomOpenHelper turns a
                    // false result into an IllegalStateException when the database opens.
                    return new RoomOpenHelper.ValidationResult(false, "activations(com.velmeren.core.cache.ActivationEntity).\n"
                            + " Expected:\n" + _infoActivation + "\n"
                            + " Found:\n" + _existingActivation);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0ed0d6525a55b77828a29650b7ae3e50", "bbf1716e10c2cac29ba75719d5054d29");
        // The open helper is installed as the SQLite callback, so its delegate methods run as the
        // database file named in config is created, upgraded or opened.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this adds none to those given in the
        // configuration.
        return Arrays.asList(new Migration[]{
        });
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no automatic migration needs a spec instance.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A raw HashMap whose one entry lists the type converters ActivationDaoImpl needs for
        // ItemRepository, which is none.
        HashMap map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(ItemRepository.class, ActivationDaoImpl.getDependencies());
        return map;
    }
}
