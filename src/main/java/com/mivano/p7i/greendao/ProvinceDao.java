/*
 * Maps Province objects to and from rows of the PROVINCE table through greenDAO's AbstractDao,
 * which drives these hooks. Writes go through the two bindValues overloads, which copy the eight
 * fields into statement parameters. Reads go through the two readEntity methods, which copy cursor
 * columns back, either into a new object or into an existing one. Both sides use one column order,
 * given by the ordinals in Properties. The key type is Void, so the key hooks return null or false
 * and no key is read from rows or written back after an insert.
 */
package com.mivano.p7i.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PROVINCE". */
public class ProvinceDao extends AbstractDao<Province, Void> {

    /**
     * Table name that greenDAO uses when it builds SQL for this DAO.
     */
    public static final String TABLENAME = "PROVINCE";

    /** Properties of entity Province.*/
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is both the cursor offset used in readEntity and the bind index
         * minus one. All eight pass false for the flag, which matches the Void key type.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Intro = new Property(2, String.class, "intro", false, "INTRO");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Shorthand = new Property(4, String.class, "shorthand", false, "SHORTHAND");
        public final static Property BgColor = new Property(5, String.class, "bgColor", false, "BG_COLOR");
        public final static Property Lng = new Property(6, Double.class, "lng", false, "LNG");
        public final static Property Lat = new Property(7, Double.class, "lat", false, "LAT");
    }


    public ProvinceDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below as null is
        // stored as SQL NULL rather than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // SQLite parameters start at 1, so each bind index is the ordinal plus one; for
            // example lat has ordinal 7 and binds at 8.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(3, intro);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String shorthand = entity.getShorthand();
        if (shorthand != null) {
            stmt.bindString(5, shorthand);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(6, bgColor);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(7, lng);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(8, lat);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        // Same mapping for Android's own SQLiteStatement; any column change must be made in both
        // overloads and in both readEntity methods.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(3, intro);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String shorthand = entity.getShorthand();
        if (shorthand != null) {
            stmt.bindString(5, shorthand);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(6, bgColor);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(7, lng);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(8, lat);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // Column index is offset plus ordinal, so with offset 2 the name comes from column 3. The
        // isNull checks keep SQL NULL as Java null instead of 0 or 0.0.
        Province entity = new Province( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // intro
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shorthand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bgColor
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // lng
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7) // lat
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column order as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShorthand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLng(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLat(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Province entity, long rowId) {
        // The SQLite row id is not stored anywhere, because the entity has no key field to receive
        // it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Province entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Province entity) {
        // Always false, because no entity of this type carries a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update operations for this entity type.
        return true;
    }
    
}
