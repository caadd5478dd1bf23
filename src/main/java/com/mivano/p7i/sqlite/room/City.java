package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table City in the bundled area database (AppGeoDatabase): one city, its codes and
 * the shorthand of its province.
 */
@Getter
@Setter
@Entity(tableName = "City")
public class City {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    /** City code; its districts carry it as their city_code. */
    @ColumnInfo(name = "city_code")
    private String cityCode;
    /** Six-digit administrative code ending in "00", e.g. "110100". */
    @ColumnInfo(name = "area_code")
    private String areaCode;
    /** Shorthand of the province the city belongs to (Province.shorthand). */
    @ColumnInfo(name = "province_short_hand")
    private String provinceShortHand;
}
