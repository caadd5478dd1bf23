package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table Province in the bundled area database (AppGeoDatabase): one province with
 * its two-digit code, shorthand, card colour, slogan and centre. Columns as ProvinceDao_Impl reads
 * them.
 */
@Getter
@Setter
@Entity(tableName = "Province")
public class Province {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "intro")
    private String intro;
    /** Two-digit province code, the start of its cities' area codes. */
    @ColumnInfo(name = "code")
    private String code;
    /** One-character shorthand; cities name their province by it. */
    @ColumnInfo(name = "shorthand")
    private String shorthand;
    @ColumnInfo(name = "bg_color")
    private String bgColor;
    @ColumnInfo(name = "lng")
    private Double lng;
    @ColumnInfo(name = "lat")
    private Double lat;
    @ColumnInfo(name = "ncp_slogan")
    private String ncpSlogan;
}
