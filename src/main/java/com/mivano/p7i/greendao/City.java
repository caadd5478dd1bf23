package com.mivano.p7i.greendao;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * greenDAO entity of table "CITY" in the bundled area database: one city with its codes, the
 * shorthand of its province and its centre. Column order is CityDao's.
 */
@Getter
@Setter
@AllArgsConstructor
public class City {
    private Integer id;
    private String name;
    private String cityCode;
    /** Six-digit administrative code. */
    private String areaCode;
    private String provinceShortHand;
    private String licensePlateNum;
    private Double lat;
    private Double lng;
}
