package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table Distinct (an SQL keyword: quote it in SQL) in the bundled area database
 * (AppGeoDatabase): one district with its own code and the code of its city.
 */
@Getter
@Setter
@Entity(tableName = "Distinct")
public class Distinct {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    /** Six-digit administrative code of the district. */
    @ColumnInfo(name = "ad_code")
    private String adCode;
    /** City.cityCode of the city the district lies in. */
    @ColumnInfo(name = "city_code")
    private String cityCode;
}
