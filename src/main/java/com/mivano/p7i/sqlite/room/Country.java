package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table Country in the bundled area database (AppGeoDatabase): a country that has
 * a plate, with its Chinese name, its lower-case English name (as the reverse geocoder names it)
 * and its area code.
 */
@Getter
@Setter
@Entity(tableName = "Country")
public class Country {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    /** English name in lower case, e.g. "japan". */
    @ColumnInfo(name = "en_name")
    private String enName;
    @ColumnInfo(name = "code")
    private String code;
}
