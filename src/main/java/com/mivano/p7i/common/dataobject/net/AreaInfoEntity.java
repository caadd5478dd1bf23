/*
 * Holds an area's name, image URL and level, with Lombok-generated accessors.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class AreaInfoEntity {

    private String name;
    private String imageUrl;
    private Integer level;

}
