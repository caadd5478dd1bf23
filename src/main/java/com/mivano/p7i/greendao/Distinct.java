package com.mivano.p7i.greendao;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * greenDAO entity of table "DISTINCT" in the bundled area database: one district, its centre, its
 * own code and the code of its city. Column order is DistinctDao's.
 */
@Getter
@Setter
@AllArgsConstructor
public class Distinct {
    private Integer id;
    private String name;
    private Double lat;
    private Double lng;
    private String adCode;
    private String cityCode;
}
