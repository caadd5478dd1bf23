/*
 * Reads Province rows through Room. getAll maps every row of the table, and queryByCode returns
 * the first row whose code equals its argument, or null. Both methods acquire a pooled
 * RoomSQLiteQuery and run it through DBUtil.query. They then resolve nine column positions by
 * name, copy each column into a new Province through its setters, and free the cursor and query in
 * finally. Neither method writes, so no transaction is opened.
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

public final class ProvinceDao_Impl implements ProvinceDao {
    /**
     * The only state is the database. Every query object is acquired per call and released at the
     * end.
     */
    private final RoomDatabase db;

    public ProvinceDao_Impl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public List<Province> getAll() {
        final String _sql = "SELECT * FROM Province";
        // The second argument is the number of bind parameters, which is zero for this unfiltered
        // select.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // The cursor is used directly with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // A missing column throws here, before any Province is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfShorthand = CursorUtil.getColumnIndexOrThrow(_cursor, "shorthand");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfNcpSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "ncp_slogan");
            // Sized to the row count, so an empty table returns an empty list, not null.
            final List<Province> _result = new ArrayList<Province>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Province _item;
                _item = new Province();
                final int _tmpId;
                // id is a primitive int, so a NULL id would come back as 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item.setIntro(_tmpIntro);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpShorthand;
                _tmpShorthand = _cursor.getString(_cursorIndexOfShorthand);
                _item.setShorthand(_tmpShorthand);
                final String _tmpBgColor;
                // bg_color is passed through as stored text, with no parsing.
                _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                _item.setBgColor(_tmpBgColor);
                final Double _tmpLng;
                // lng and lat are nullable Double, so a row with no coordinates keeps null instead
                // of 0.0.
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _item.setLng(_tmpLng);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _item.setLat(_tmpLat);
                final String _tmpNcpSlogan;
                _tmpNcpSlogan = _cursor.getString(_cursorIndexOfNcpSlogan);
                _item.setNcpSlogan(_tmpNcpSlogan);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing in finally returns the query to the pool even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Province queryByCode(final String areaCode) {
        final String _sql = "SELECT * FROM `Province` WHERE code = ?";
        // One bind parameter, for the placeholder in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, code = NULL is never true. A null areaCode therefore binds NULL, matches no row,
        // and the method returns null.
        if (areaCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, areaCode);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfShorthand = CursorUtil.getColumnIndexOrThrow(_cursor, "shorthand");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfNcpSlogan = CursorUtil.getColumnIndexOrThrow(_cursor, "ncp_slogan");
            final Province _result;
            // Only the first row is read. If two rows share a code, the others are ignored, and if
            // none match, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new Province();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _result.setIntro(_tmpIntro);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpShorthand;
                _tmpShorthand = _cursor.getString(_cursorIndexOfShorthand);
                _result.setShorthand(_tmpShorthand);
                final String _tmpBgColor;
                _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                _result.setBgColor(_tmpBgColor);
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result.setLng(_tmpLng);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                _result.setLat(_tmpLat);
                final String _tmpNcpSlogan;
                _tmpNcpSlogan = _cursor.getString(_cursorIndexOfNcpSlogan);
                _result.setNcpSlogan(_tmpNcpSlogan);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column maps to an int, a String or a Double, so no type converters are listed.
        return Collections.emptyList();
    }
}
