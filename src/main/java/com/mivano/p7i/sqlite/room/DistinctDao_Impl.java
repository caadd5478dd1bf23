/*
 * Implements DistinctDao.queryByCityCode over the RoomDatabase given to the constructor. It binds
 * the city code, reads every matching row of the `Distinct` table, and maps each row into a
 * Distinct. It never returns null: no match yields an empty list.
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
 * Read-only DAO for the Distinct table (Room 2.3 form). The table name is an SQL keyword, so the
 * query keeps it quoted.
 */
public final class DistinctDao_Impl implements DistinctDao {
    private final RoomDatabase db;

    public DistinctDao_Impl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public List<Distinct> queryByCityCode(final String cityCode) {
        final String _sql = "SELECT * FROM `Distinct` WHERE city_code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cityCode binds NULL, which matches no row in SQL, so the result is an empty list.
        if (cityCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityCode);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_code");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            // getCount sizes the list up front, for example capacity 12 for a city with 12
            // districts. moveToNext starts before the first row, so an empty cursor skips the loop
            // entirely.
            final List<Distinct> _result = new ArrayList<Distinct>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Distinct _item;
                _item = new Distinct();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpAdCode;
                _tmpAdCode = _cursor.getString(_cursorIndexOfAdCode);
                _item.setAdCode(_tmpAdCode);
                final String _tmpCityCode;
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _item.setCityCode(_tmpCityCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are freed
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
