/*
 * Runs the two City lookups declared in CityDao as SQL against the RoomDatabase it is given,
 * turning cursor rows into City objects through their setters. Each method acquires a pooled
 * RoomSQLiteQuery, binds its single argument, opens a cursor with DBUtil.query and reads the
 * columns by name. In finally it closes the cursor and returns the statement to the pool.
 */
package com.mivano.p7i.sqlite.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only DAO for the City table (Room 2.3 form). No method writes, so none opens a
 * transaction.
 */
public final class CityDao_Impl implements CityDao {
    /**
     * The database every query runs through; set once by the constructor.
     */
    private final RoomDatabase db;

    public CityDao_Impl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public List<City> queryByProvinceShortHand(final String provinceShortHand) {
        final String _sql = "SELECT * FROM City WHERE province_short_hand = ?";
        // acquire takes a statement from Room's shared pool, sized for one argument; the release
        // in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null shorthand is bound as NULL, and province_short_hand = NULL is never true in SQL,
        // so null yields an empty list rather than the cities that lack a shorthand.
        if (provinceShortHand == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, provinceShortHand);
        }
        this.db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means there is no
        // cancellation signal; the cursor stays open until finally.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Columns are looked up by name, so a table missing any of them throws here instead of
            // returning partial rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfProvinceShortHand = CursorUtil.getColumnIndexOrThrow(_cursor, "province_short_hand");
            // getCount only presizes the list; an empty result gives an empty list, never null.
            final List<City> _result = new ArrayList<City>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final City _item;
                _item = new City();
                final int _tmpId;
                // getString returns null for NULL text columns, so any String field of a returned
                // City may be null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpCityCode;
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _item.setCityCode(_tmpCityCode);
                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _item.setAreaCode(_tmpAreaCode);
                final String _tmpProvinceShortHand;
                _tmpProvinceShortHand = _cursor.getString(_cursorIndexOfProvinceShortHand);
                _item.setProvinceShortHand(_tmpProvinceShortHand);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public City queryByAreaId(final String areaId) {
        // With LIMIT 1 and moveToFirst, if several cities share an area code, whichever row SQLite
        // returns first is the one returned.
        final String _sql = "SELECT * FROM City WHERE area_code = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null areaId binds NULL, which matches no row, so the method then returns null.
        if (areaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfProvinceShortHand = CursorUtil.getColumnIndexOrThrow(_cursor, "province_short_hand");
            final City _result;
            if (_cursor.moveToFirst()) {
                _result = new City();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpCityCode;
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _result.setCityCode(_tmpCityCode);
                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _result.setAreaCode(_tmpAreaCode);
                final String _tmpProvinceShortHand;
                _tmpProvinceShortHand = _cursor.getString(_cursorIndexOfProvinceShortHand);
                _result.setProvinceShortHand(_tmpProvinceShortHand);
            } else {
                // No matching row yields null, so callers must check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because City's columns are all int or String, which need no TypeConverter;
     * AppGeoDatabase_Impl reports this list for CityDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
