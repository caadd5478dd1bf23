package com.mivano.p7i.greendao;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * greenDAO entity of table "GEO_HISTORY": a place the user searched for, kept for the search
 * history. The id is the autoincrement key (null before insert).
 */
@Getter
@Setter
@AllArgsConstructor
public class GeoHistory {
    private Long id;
    private String title;
    private double lat;
    private double lng;
    private String snippet;
}
