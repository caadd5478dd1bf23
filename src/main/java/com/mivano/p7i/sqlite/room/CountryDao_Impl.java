/*
 * Implements CountryDao's two lookups against the RoomDatabase given to the constructor. Each
 * lookup binds one String argument, queries with LIMIT 1, maps the first row's four columns into a
 * Country, and returns null when nothing matches. The two methods differ only in the filtered
 * column, code or en_name, and keep no state beyond the database handle.
 */
package com.mivano.p7i.sqlite.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Read-only DAO for the Country table (Room 2.3 form). Each lookup maps the first matching row,
 * or returns null.
 */
public final class CountryDao_Impl implements CountryDao {
    private final RoomDatabase db;

    public CountryDao_Impl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public Country queryByCode(final String code) {
        final String _sql = "SELECT * FROM Country WHERE code = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds NULL, and code = NULL never matches in SQL, so queryByCode(null)
        // returns null.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indexes are resolved by name, so the mapping holds whatever column order SELECT *
            // yields; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final Country _result;
            // moveToFirst is false on an empty cursor, which gives the null result. With LIMIT 1
            // and no ORDER BY, two rows sharing a code would return whichever one SQLite yields
            // first.
            if (_cursor.moveToFirst()) {
                _result = new Country();
                final int _tmpId;
                // id is a primitive int read without a NULL check; a NULL id would come back as 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpEnName;
                _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                _result.setEnName(_tmpEnName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are freed
            // even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Country queryByEnName(final String enName) {
        final String _sql = "SELECT * FROM Country WHERE en_name = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Comparison is exact under SQLite's default collation, so "Japan" does not find "japan".
        // A null enName binds NULL and always yields null.
        if (enName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, enName);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final Country _result;
            if (_cursor.moveToFirst()) {
                _result = new Country();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpEnName;
                _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                _result.setEnName(_tmpEnName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because all four columns map to int or String without converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
