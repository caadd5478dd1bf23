/*
 * Maps rows of the CITY table to City objects and back for greenDAO. Reads go through the two
 * readEntity methods, which take columns in the order set by Properties, counted from a cursor
 * offset. Writes go through the two bindValues methods, which put the same fields into 1-based
 * statement slots. No column is marked as a primary key, so every key method returns null or
 * false. The table is never created here; DaoMaster.createAllTables builds only GEO_HISTORY, so
 * CITY must already exist in the opened file.
 */
package com.mivano.p7i.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY".
 */
public class CityDao extends AbstractDao<City, Void> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position counted from the read offset and is one less than
         * its bind slot, and the false flag means no column, id included, is a primary key.
         * Example: Lat has ordinal 6, so readEntity reads it at offset + 6 and bindValues binds it
         * at slot 7.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property AreaCode = new Property(3, String.class, "areaCode", false, "AREA_CODE");
        public final static Property ProvinceShortHand = new Property(4, String.class, "provinceShortHand", false, "PROVINCE_SHORT_HAND");
        public final static Property LicensePlateNum = new Property(5, String.class, "licensePlateNum", false, "LICENSE_PLATE_NUM");
        public final static Property Lat = new Property(6, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(7, Double.class, "lng", false, "LNG");
    }


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form and passes its own cloned config.
     */
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, because with no primary key column there is no key to read from the row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public City readEntity(Cursor cursor, int offset) {
        // Reads eight consecutive columns starting at offset and turns each SQL NULL into a Java
        // null rather than 0 or 0.0, which is why every field is boxed. Example: with offset 3,
        // name comes from column 4 and lng from column 10.
        City entity = new City( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provinceShortHand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // licensePlateNum
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // lat
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7) // lng
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Overwrites every field of an existing City using the same offsets and null checks as the
        // constructor form, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceShortHand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLicensePlateNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLat(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLng(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(City entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(City entity) {
        // With no key column there is nothing to return for any entity, and hasKey below reports
        // false for all of them.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(City entity) {
        return false;
    }

    /**
     * Fills an Android SQLiteStatement; the DatabaseStatement overload below does the same for
     * greenDAO's wrapper, and both must keep the same slot numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // A statement is reused across entities, so old values are cleared first; a null field is
        // then left unbound and goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
 
        String provinceShortHand = entity.getProvinceShortHand();
        if (provinceShortHand != null) {
            stmt.bindString(5, provinceShortHand);
        }
 
        String licensePlateNum = entity.getLicensePlateNum();
        if (licensePlateNum != null) {
            stmt.bindString(6, licensePlateNum);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            // The coordinates are boxed here, so a missing one is stored as NULL, unlike the NOT
            // NULL coordinates of GEO_HISTORY.
            stmt.bindDouble(7, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(8, lng);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
 
        String provinceShortHand = entity.getProvinceShortHand();
        if (provinceShortHand != null) {
            stmt.bindString(5, provinceShortHand);
        }
 
        String licensePlateNum = entity.getLicensePlateNum();
        if (licensePlateNum != null) {
            stmt.bindString(6, licensePlateNum);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(7, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(8, lng);
        }
    }

}
