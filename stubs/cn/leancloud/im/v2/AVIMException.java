package cn.leancloud.im.v2;

import cn.leancloud.AVException;

/** Stand-in for LeanCloud realtime's AVIMException (cn.leancloud.im.v2): an IM error. */
public class AVIMException extends AVException {

    public AVIMException(int code, String message) {
        super(code, message);
    }

    /** null stays null; another exception is wrapped, keeping an AVException's code. */
    public static AVIMException wrapperAVException(Throwable e) {
        if (e == null || e instanceof AVIMException) {
            return (AVIMException) e;
        }
        int code = e instanceof AVException ? ((AVException) e).getCode() : AVException.OTHER_CAUSE;
        AVIMException wrapped = new AVIMException(code, e.getMessage());
        wrapped.initCause(e);
        return wrapped;
    }
}
