package com.mivano.p7i.sqlite.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Room entity of table Config (ConfigDatabase): one server-side switch (an ad slot or the red
 * packet button), stored from the config list the main screen loads.
 */
@Getter
@Setter
@Entity(tableName = "Config")
public class Config {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Integer id;
    /** AdType code. */
    @ColumnInfo(name = "type")
    private Integer type;
    @ColumnInfo(name = "intro")
    private String intro;
    /** YesNoFlag code. */
    @ColumnInfo(name = "enable")
    private Integer enable;
    /** Free text of the switch, e.g. "imageUrl,detailUrl" for an ad card. */
    @ColumnInfo(name = "extra")
    private String extra;
}
