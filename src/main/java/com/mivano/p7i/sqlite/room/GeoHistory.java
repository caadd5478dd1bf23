package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table GeoHistory (AppHistoryDatabase): a place picked in the place search, shown
 * again as search history. Columns as GeoHistoryDao_Impl binds and reads them.
 */
@Getter
@Setter
@Entity(tableName = "GeoHistory")
public class GeoHistory {
    /** Null before insert; the database then assigns it. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "lat")
    private double lat;
    @ColumnInfo(name = "lng")
    private double lng;
    @ColumnInfo(name = "snippet")
    private String snippet;
}
