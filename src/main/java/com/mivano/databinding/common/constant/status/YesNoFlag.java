package com.mivano.databinding.common.constant.status;

/**
 * 是/否标记 (yes/no flag): the server sends 1 for yes and 0 for no in its on/off fields
 * (likeStatus, follow, useful, adoptStatus, isShowLoc, enable, anonymous, ...), and the
 * request forms take the same codes.
 */
public enum YesNoFlag {

    /**
     * 是 (1)
     */
    YES(1),
    /**
     * 否 (0)
     */
    NO(0);

    private final Integer code;

    YesNoFlag(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
