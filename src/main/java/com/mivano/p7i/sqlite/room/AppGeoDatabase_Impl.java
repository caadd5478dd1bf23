/*
 * Implements AppGeoDatabase on Room's runtime. createOpenHelper builds the SQLite open helper,
 * whose RoomOpenHelper delegate creates, checks and drops the four area tables, and the four
 * getters each lazily build one DAO bound to this database. On a new file RoomOpenHelper runs
 * createAllTables and then onCreate. On every open it runs onOpen, which records the connection
 * and starts the invalidation tracker. The tracker watches the same four table names that the
 * CREATE statements use.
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
 * Room's generated implementation of AppGeoDatabase (Room 2.3 form), looked up by name by
 * Room.databaseBuilder(...).build(). A database copied from the asset must hold exactly these
 * tables and columns: without a room_master_table, Room validates it with onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppGeoDatabase_Impl extends AppGeoDatabase {
    // These four fields each hold one DAO, built on first request by the matching getter; volatile
    // makes sure a DAO published under the lock is seen fully built by threads that read the field
    // without locking.
    private volatile ProvinceDao _provinceDao;

    private volatile CityDao _cityDao;

    private volatile DistinctDao _distinctDao;

    private volatile CountryDao _countryDao;

    // Room calls this while building the database; the returned helper opens the file only when
    // the first query asks for a connection.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the version the open helper compares with the one stored in the file. Of
        // the two strings after the delegate, the first is the identity hash that createAllTables
        // writes and the second is another hash RoomOpenHelper accepts; a room_master_table
        // holding any other hash fails the open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Backticks quote every table and column name, which lets a table be named
                // Distinct even though DISTINCT is an SQL keyword; IF NOT EXISTS leaves an already
                // present table untouched, and no id column uses AUTOINCREMENT, so rows arrive
                // with their own ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` TEXT, `en_name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Province` (`id` INTEGER NOT NULL, `name` TEXT, `intro` TEXT, `code` TEXT, `shorthand` TEXT, `bg_color` TEXT, `lng` REAL, `lat` REAL, `ncp_slogan` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `name` TEXT, `city_code` TEXT, `area_code` TEXT, `province_short_hand` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Distinct` (`id` INTEGER NOT NULL, `name` TEXT, `ad_code` TEXT, `city_code` TEXT, PRIMARY KEY(`id`))");
                // INSERT OR REPLACE on a fixed row id means that recreating the tables rewrites
                // the single hash row instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4ceb9c8169a21105346ee953fed0c9e')");
            }

            // RoomOpenHelper calls this for a destructive migration, just before createAllTables
            // rebuilds the tables; room_master_table is not dropped because createAllTables
            // overwrites its row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Country`");
                _db.execSQL("DROP TABLE IF EXISTS `Province`");
                _db.execSQL("DROP TABLE IF EXISTS `City`");
                _db.execSQL("DROP TABLE IF EXISTS `Distinct`");
                // mCallbacks is null when no callback was added to the builder; each registered
                // callback hears of the destructive migration only after the tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a newly created file, so a callback's onCreate can
            // already use the tables.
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
                // mDatabase is set before internalInitInvalidationTracker so that the tracker and
                // later RoomDatabase calls use this connection; user callbacks run last and see a
                // ready database.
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
                // Drops Room's FTS content sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo of each table and compares it with TableInfo.read of
            // the real table, in the order Country, Province, City, Distinct; the first mismatch
            // returns false with an Expected/Found message naming the entity class, and the result
            // is true only when all four match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, declared type, NOT NULL flag, position in the
                // primary key (0 when not part of it), default value and origin; so id is a NOT
                // NULL INTEGER and the first key column, while the text columns may hold NULL.
                _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected foreign-key and index sets are empty, so an asset table that
                // carries a foreign key or an index does not match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(_db, "Country");
                // A table that is missing reads back with no columns, so it fails here just as an
                // extra column or a column of another type does.
                if (! _infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "Country(com.mivano.p7i.sqlite.room.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(9);
                _columnsProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("shorthand", new TableInfo.Column("shorthand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("bg_color", new TableInfo.Column("bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // lng and lat are REAL and, unlike id, may be NULL.
                _columnsProvince.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProvince.put("ncp_slogan", new TableInfo.Column("ncp_slogan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProvince = new TableInfo("Province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
                final TableInfo _existingProvince = TableInfo.read(_db, "Province");
                if (! _infoProvince.equals(_existingProvince)) {
                    return new RoomOpenHelper.ValidationResult(false, "Province(com.mivano.p7i.sqlite.room.Province).\n"
                            + " Expected:\n" + _infoProvince + "\n"
                            + " Found:\n" + _existingProvince);
                }
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(5);
                _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put("province_short_hand", new TableInfo.Column("province_short_hand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(_db, "City");
                if (! _infoCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, "City(com.mivano.p7i.sqlite.room.City).\n"
                            + " Expected:\n" + _infoCity + "\n"
                            + " Found:\n" + _existingCity);
                }
                final HashMap<String, TableInfo.Column> _columnsDistinct = new HashMap<String, TableInfo.Column>(4);
                _columnsDistinct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistinct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistinct.put("ad_code", new TableInfo.Column("ad_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistinct.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistinct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistinct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistinct = new TableInfo("Distinct", _columnsDistinct, _foreignKeysDistinct, _indicesDistinct);
                final TableInfo _existingDistinct = TableInfo.read(_db, "Distinct");
                if (! _infoDistinct.equals(_existingDistinct)) {
                    return new RoomOpenHelper.ValidationResult(false, "Distinct(com.mivano.p7i.sqlite.room.Distinct).\n"
                            + " Expected:\n" + _infoDistinct + "\n"
                            + " Found:\n" + _existingDistinct);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a4ceb9c8169a21105346ee953fed0c9e", "4bbae3ce8192a84a1c27b3f23cd43a03");
        // The file name comes from configuration, which is the NAME that AppGeoDatabase handed to
        // the builder; the callback is the RoomOpenHelper above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // When createFromAsset was set, the factory in configuration is Room's copying factory,
        // which puts the asset file in place before the first open; otherwise the callbacks build
        // empty tables.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to these four tables notify observers; a table left out of this list would never
        // invalidate its queries, and the empty maps mean no FTS shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Country","Province","City","Distinct");
    }

    // Empties all four tables in one transaction, then checkpoints the WAL and vacuums so that the
    // file can shrink.
    @Override
    public void clearAllTables() {
        // assertNotMainThread returns at once when main-thread queries are allowed, as the
        // AppGeoDatabase builder allows them, so this also runs on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // An exception before setTransactionSuccessful makes endTransaction roll back, so the
            // four tables are either all emptied or all left as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Country`");
            _db.execSQL("DELETE FROM `Province`");
            _db.execSQL("DELETE FROM `City`");
            _db.execSQL("DELETE FROM `Distinct`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint first moves WAL pages into the main file so that VACUUM can
            // reclaim the freed space; the cursor is closed at once because only the side effect
            // is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer
            // transaction the vacuum is skipped and only the deletes take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation needs; while building
    // the database, Room checks these against the converters given to the builder.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProvinceDao.class, ProvinceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DistinctDao.class, DistinctDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ProvinceDao provinceDao() {
        // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the
        // second null test inside synchronized(this) stops two racing threads from building two
        // instances.
        if (_provinceDao != null) {
            return _provinceDao;
        } else {
            synchronized(this) {
                if(_provinceDao == null) {
                    _provinceDao = new ProvinceDao_Impl(this);
                }
                return _provinceDao;
            }
        }
    }

    @Override
    public CityDao cityDao() {
        // Same lazy, locked creation as provinceDao.
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if(_cityDao == null) {
                    _cityDao = new CityDao_Impl(this);
                }
                return _cityDao;
            }
        }
    }

    @Override
    public DistinctDao distinctDao() {
        // Same lazy, locked creation as provinceDao.
        if (_distinctDao != null) {
            return _distinctDao;
        } else {
            synchronized(this) {
                if(_distinctDao == null) {
                    _distinctDao = new DistinctDao_Impl(this);
                }
                return _distinctDao;
            }
        }
    }

    @Override
    public CountryDao countryDao() {
        // Same lazy, locked creation as provinceDao.
        if (_countryDao != null) {
            return _countryDao;
        } else {
            synchronized(this) {
                if(_countryDao == null) {
                    _countryDao = new CountryDao_Impl(this);
                }
                return _countryDao;
            }
        }
    }
}
