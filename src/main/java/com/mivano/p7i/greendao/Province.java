package com.mivano.p7i.greendao;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * greenDAO entity of table "PROVINCE" in the bundled area database: one province with its code,
 * shorthand, card colour and centre. Column order is ProvinceDao's.
 */
@Getter
@Setter
@AllArgsConstructor
public class Province {
    private Integer id;
    private String name;
    private String intro;
    /** Two-digit province code, the start of its cities' area codes. */
    private String code;
    private String shorthand;
    private String bgColor;
    private Double lng;
    private Double lat;
}
