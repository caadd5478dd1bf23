/*
 * Maps rows of the DISTINCT table to Distinct objects and back for greenDAO. The two readEntity
 * methods read six columns in Properties order from a cursor offset. The two bindValues methods
 * write the same fields into slots one higher than each ordinal. No column is marked as a primary
 * key, so the key methods return null or false for every entity. The table is not created by
 * DaoMaster and must already be in the database file.
 */
package com.mivano.p7i.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISTINCT".
 */
public class DistinctDao extends AbstractDao<Distinct, Void> {

    public static final String TABLENAME = "DISTINCT";

    /**
     * Properties of entity Distinct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column order differs from CityDao: the coordinates come right after name. Example:
         * AdCode has ordinal 4, so it is read at offset + 4 and bound at slot 5.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Lat = new Property(2, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(3, Double.class, "lng", false, "LNG");
        public final static Property AdCode = new Property(4, String.class, "adCode", false, "AD_CODE");
        public final static Property CityCode = new Property(5, String.class, "cityCode", false, "CITY_CODE");
    }


    /**
     * This form takes no session; DaoSession uses the two-argument constructor below.
     */
    public DistinctDao(DaoConfig config) {
        super(config);
    }
    
    public DistinctDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, because the table has no primary key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Distinct readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a Java null, so every field is boxed. Example: with offset 0,
        // lng comes from column 3 and cityCode from column 5.
        Distinct entity = new Distinct( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // lat
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lng
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cityCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Distinct entity, int offset) {
        // Uses the same offsets as the constructor form above, so both must change together when
        // columns move.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLat(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setLng(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setAdCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Distinct entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Distinct entity) {
        // No key exists, so getKey and hasKey return null and false for every Distinct.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Distinct entity) {
        return false;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Distinct entity) {
        // Clearing first matters because statements are reused: a null field is left unbound and
        // is written as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // The Integer id is widened to long and bound as an ordinary column value, not as a
            // row key.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // A null coordinate stays unbound and is stored as NULL.
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(3, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(4, lng);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(5, adCode);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(6, cityCode);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload above; slot n always carries the property with ordinal
     * n - 1, and the two methods must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Distinct entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(3, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(4, lng);
        }
 
        String adCode = entity.getAdCode();
        if (adCode != null) {
            stmt.bindString(5, adCode);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(6, cityCode);
        }
    }

}
