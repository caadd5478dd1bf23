/*
 * Gives ConfigDatabase its working parts. createOpenHelper builds the SQLite open helper, whose
 * callback creates, drops, opens and validates the single Config table. createInvalidationTracker
 * registers that table for change tracking, and getConfigDao hands out one lazily built
 * ConfigDao_Impl. On every open, onValidateSchema compares the table found in the file with the
 * expected layout and, on a mismatch, returns a failed result naming both. clearAllTables empties
 * the table, then checkpoints and compacts the file.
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
 * Room's generated implementation of ConfigDatabase (Room 2.3 form), looked up by name by
 * Room.databaseBuilder(...).build().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDatabase_Impl extends ConfigDatabase {
    // Cached DAO; volatile so the unlocked read in getConfigDao sees an instance fully built and
    // published by another thread.
    private volatile ConfigDao _configDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. The two strings after the delegate are
        // the identity hashes Room compares with the one stored in the file to detect a changed
        // schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types follow the entity: Integer fields become nullable INTEGER, Strings
                // become TEXT, and the autoGenerate id becomes INTEGER PRIMARY KEY AUTOINCREMENT.
                // IF NOT EXISTS makes a repeated call harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER, `intro` TEXT, `enable` INTEGER, `extra` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash in room_master_table so a later open can check that
                // the file matches this schema; OR REPLACE overwrites the existing row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dca1782a20fb7f13367b9df890868f6a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The table is dropped first, and only then is each registered callback notified
                // through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `Config`");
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
                // mDatabase and the invalidation tracker are set up before any registered onOpen
                // callback runs, so those callbacks see a ready database.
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

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected layout is five columns, none NOT NULL, with id alone at primary-key
                // position 1 and the rest at 0, and no foreign keys or indices. TableInfo.read
                // pulls the actual layout and equals compares the two; for example, a stored
                // `type` TEXT column fails, and both layouts go into the message.
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(5);
                _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsConfig.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final TableInfo _existingConfig = TableInfo.read(_db, "Config");
                if (! _infoConfig.equals(_existingConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "Config(com.mivano.p7i.sqlite.room.Config).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dca1782a20fb7f13367b9df890868f6a", "56542a93073d343e53ddd3de693f938e");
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
        // Only the Config table is tracked; no shadow tables or views map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Config");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Rows are deleted inside a transaction. The WAL checkpoint and VACUUM run in finally,
        // after endTransaction, because VACUUM cannot run inside a transaction, which is why
        // inTransaction is checked first.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Config`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // One entry per DAO; ConfigDao needs no converters, so its list is empty.
        _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ConfigDao getConfigDao() {
        // Double-checked lazy creation: the unlocked path returns the cached DAO, and the second
        // null check under the lock stops two threads from each building one.
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }
}
