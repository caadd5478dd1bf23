/*
 * Saves and reads location records (id, title, lat, lng, snippet) in the GeoHistory SQLite table
 * through Room. The constructor compiles two reusable statements: an insertion adapter that binds
 * one GeoHistory to an INSERT OR REPLACE, and a shared DELETE by id. insert and deleteById each
 * run their statement inside a transaction that commits only if the statement returns normally.
 * getAll runs a new SELECT and turns each cursor row into a new GeoHistory. Each method first
 * asserts it is not inside a suspending transaction.
 */
package com.mivano.p7i.sqlite.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeoHistoryDao_Impl implements GeoHistoryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<GeoHistory> geoHistoryInsertionAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    public GeoHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        // Binds by position, so slots 1 to 5 must stay in the same order as the column list in
        // createQuery.
        this.geoHistoryInsertionAdapter = new EntityInsertionAdapter<GeoHistory>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, GeoHistory value) {
                // A null id binds SQL NULL instead of skipping the slot, so all five placeholders
                // are always filled.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                {
                    // lat and lng are read as primitive doubles, so they are always bound and
                    // never NULL.
                    statement.bindDouble(3, value.getLat());

                }
                {
                    statement.bindDouble(4, value.getLng());

                }
                if (value.getSnippet() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSnippet());
                }
            }

            public String createQuery() {
                // OR REPLACE makes a row with a clashing unique key be deleted and replaced
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `GeoHistory` (`id`,`title`,`lat`,`lng`,`snippet`) VALUES (?,?,?,?,?)";
            }
        };
        // The DELETE is compiled once and handed out through acquire and release.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                final String query = "DELETE FROM GeoHistory WHERE id = ?";
                return query;
            }
        };
    }

    @Override
    public long insert(final GeoHistory geoHistory) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new rowid, or -1 if SQLite reports the insert failed.
            long _result = this.geoHistoryInsertionAdapter.insertAndReturnId(geoHistory);
            // If the insert throws, this is skipped and endTransaction rolls the insert back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        // The single placeholder is index 1. It is bound before the transaction opens.
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so an id with no row is silently a no-op.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction so the compiled statement can be reused by the
            // next call.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public List<GeoHistory> getAll() {
        final String _sql = "SELECT * FROM GeoHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false means the cursor is read directly and not copied into memory first; null means
        // there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up once by name; a missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            // Sized to the row count. An empty table gives an empty list, never null.
            final List<GeoHistory> _result = new ArrayList<GeoHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GeoHistory _item;
                _item = new GeoHistory();
                final Long _tmpId;
                // id is a nullable Long, so a NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                _item.setLng(_tmpLng);
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                _item.setSnippet(_tmpSnippet);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and returns the pooled query even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
