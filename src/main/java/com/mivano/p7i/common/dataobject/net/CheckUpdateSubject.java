/*
 * Carries an update-check result with Lombok-generated accessors; update defaults to 0 until it is
 * set.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class CheckUpdateSubject {

    private Integer update = 0;
    private String new_version;
    private String apk_file_url;
    private String update_log;
    private String target_size;
    private String new_md5;
    private Integer constraint;
}
