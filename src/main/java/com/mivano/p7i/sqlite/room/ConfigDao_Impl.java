/*
 * Implements ConfigDao on top of the RoomDatabase passed to the constructor. insert fills a
 * prepared INSERT with the five Config fields and returns the new row id. deleteAll reuses one
 * shared DELETE statement. getByType maps the first row with a given type code back into a Config.
 * Both writes run between beginTransaction, setTransactionSuccessful and endTransaction, so a
 * throw before the success mark rolls the change back; the read opens no transaction. Calls share
 * no state beyond the database handle and the two statement holders that the constructor builds
 * once.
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

import java.util.Collections;
import java.util.List;

/**
 * DAO for the Config table (Room 2.3 form). Writes run in their own transaction; a null id is
 * bound as NULL so the database assigns it.
 */
public final class ConfigDao_Impl implements ConfigDao {
    /**
     * Database handle used for every statement and transaction; each method first asserts through
     * it that no suspending transaction is open.
     */
    private final RoomDatabase db;

    /**
     * Builds its INSERT from createQuery and fills it through bind for each Config passed to
     * insert.
     */
    private final EntityInsertionAdapter<Config> configInsertionAdapter;

    /**
     * Keeps one compiled DELETE so repeated deleteAll calls reuse it; each acquire must be matched
     * by a release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ConfigDao_Impl(RoomDatabase database) {
        this.db = database;
        // @Insert without onConflict is ABORT: an id that already exists fails the insert.
        this.configInsertionAdapter = new EntityInsertionAdapter<Config>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Config` (`id`,`type`,`intro`,`enable`,`extra`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Config value) {
                // Placeholders 1 to 5 follow the column order in the INSERT text. A null boxed
                // field is bound as NULL instead of being unboxed, which would throw. For id, NULL
                // lets the AUTOINCREMENT key pick the next value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getType());
                }
                // intro and extra are Strings and go through bindString, while the three Integer
                // fields go through bindLong, widening for example type 3 to 3L.
                if (value.getIntro() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIntro());
                }
                if (value.getEnable() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getEnable());
                }
                if (value.getExtra() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExtra());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Config";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Config config) {
        // insertAndReturnId returns the rowid SQLite assigns, for example 7 when the largest id
        // used so far is 6. setTransactionSuccessful runs only after the insert succeeds, so an
        // ABORT conflict on an existing id throws past it and endTransaction rolls back.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            long _result = this.configInsertionAdapter.insertAndReturnId(config);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Config getByType(final Integer type) {
        final String _sql = "SELECT * FROM Config WHERE type = ? LIMIT 1";
        // The type code is the query's one argument. A null type binds NULL, and type = NULL is
        // never true in SQL, so getByType(null) returns null even if rows with a null type exist.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, type);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the mapping does not depend on the column order of
            // SELECT *; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final Config _result;
            // With LIMIT 1 at most one row comes back; moveToFirst is false on an empty result,
            // which gives the null return.
            if (_cursor.moveToFirst()) {
                _result = new Config();
                final Integer _tmpId;
                // isNull is checked before getInt because getInt alone would give 0 for a NULL
                // cell, making an absent value look like code 0. The String columns are read
                // without this check.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _result.setIntro(_tmpIntro);
                final Integer _tmpEnable;
                if (_cursor.isNull(_cursorIndexOfEnable)) {
                    _tmpEnable = null;
                } else {
                    _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
                }
                _result.setEnable(_tmpEnable);
                final String _tmpExtra;
                _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                _result.setExtra(_tmpExtra);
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

    /**
     * Empty because every column maps to Integer or String and needs no TypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
