package com.mivano.p7i.helper;

import com.mivano.p7i.common.utils.ErrorMessageUtils;

/**
 * The error texts of a failed request, as ErrorMessageUtils gives them.
 */
public final class ErrorMessageHelper {

    private ErrorMessageHelper() {
    }

    /** Title and subtitle. */
    public static String[] getMessage(Throwable error) {
        return ErrorMessageUtils.getErrorMessages(error);
    }
}
