/*
 * Implements AppHistoryDatabase on Room's runtime for its single GeoHistory table.
 * createOpenHelper wires up a RoomOpenHelper whose delegate creates, drops and checks that table,
 * and geoHistoryDao lazily builds the one DAO bound to this database. Because AppHistoryDatabase
 * enables destructive fallback, a version change with no migration makes RoomOpenHelper run
 * dropAllTables and then createAllTables, discarding stored entries. On each open, onOpen records
 * the connection and starts tracking GeoHistory before user callbacks run.
 */
package com.mivano.p7i.sqlite.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of AppHistoryDatabase (Room 2.3 form), looked up by name by
 * Room.databaseBuilder(...).build().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppHistoryDatabase_Impl extends AppHistoryDatabase {
    // Volatile so the DAO built under the lock in geoHistoryDao is seen fully constructed by
    // readers that skip the lock.
    private volatile GeoHistoryDao _geoHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is what the open helper compares with the file's stored version; the first
        // string is the identity hash that createAllTables writes, and the second is another hash
        // RoomOpenHelper accepts when it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id has no NOT NULL, so a row inserted with a NULL id gets its id from SQLite,
                // and AUTOINCREMENT keeps ids of deleted rows from being reused; lat and lng are
                // NOT NULL, so every row needs both coordinates.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `snippet` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps exactly one hash row even after the
                // table has been recreated.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4641104c46269956ded94d286e7d7ca9')");
            }

            // Runs during the destructive fallback set up in AppHistoryDatabase; the history rows
            // are lost, then registered callbacks hear onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `GeoHistory`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker so that the tracker
                // works on this connection; callbacks then see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Room calls this when it must check the real table against the entity, for example
            // after a migration; a false result carries the Expected/Found text that Room reports
            // when it fails the open.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsGeoHistory = new HashMap<String, TableInfo.Column>(5);
                // id is expected to be nullable (false) yet first in the primary key, matching the
                // CREATE statement; lat and lng are the only NOT NULL columns.
                _columnsGeoHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeoHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeoHistory.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeoHistory.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeoHistory.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeoHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeoHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeoHistory = new TableInfo("GeoHistory", _columnsGeoHistory, _foreignKeysGeoHistory, _indicesGeoHistory);
                final TableInfo _existingGeoHistory = TableInfo.read(_db, "GeoHistory");
                if (! _infoGeoHistory.equals(_existingGeoHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "GeoHistory(com.mivano.p7i.sqlite.room.GeoHistory).\n"
                            + " Expected:\n" + _infoGeoHistory + "\n"
                            + " Found:\n" + _existingGeoHistory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4641104c46269956ded94d286e7d7ca9", "3fd0121a4da5b6317d091ec50dcfea76");
        // The file name comes from configuration, that is, the NAME passed to
        // Room.databaseBuilder, and the factory is the one the builder configured.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // GeoHistory is the only table observed; there are no FTS shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GeoHistory");
    }

    // Empties GeoHistory in a transaction; assertNotMainThread returns early because
    // AppHistoryDatabase allows main-thread queries, and the finally block ends the transaction,
    // rolling back a failed delete, before the checkpoint.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GeoHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint moves WAL content into the file so that VACUUM can shrink it;
            // VACUUM is skipped inside an outer transaction because SQLite forbids it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // While building the database, Room checks that every converter class listed here was supplied
    // to the builder; the list comes from GeoHistoryDao_Impl.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GeoHistoryDao.class, GeoHistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public GeoHistoryDao geoHistoryDao() {
        // Creates the DAO once: the second null check under synchronized(this) stops racing
        // callers from building two.
        if (_geoHistoryDao != null) {
            return _geoHistoryDao;
        } else {
            synchronized(this) {
                if(_geoHistoryDao == null) {
                    _geoHistoryDao = new GeoHistoryDao_Impl(this);
                }
                return _geoHistoryDao;
            }
        }
    }
}
