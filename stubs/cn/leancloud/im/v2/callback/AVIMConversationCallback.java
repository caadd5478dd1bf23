package cn.leancloud.im.v2.callback;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.im.v2.AVIMException;

/** Stand-in for LeanCloud realtime's AVIMConversationCallback (cn.leancloud.im.v2.callback): told a conversation operation is done. */
public abstract class AVIMConversationCallback extends AVCallback<Void> {

    public abstract void done(AVIMException e);

    @Override
    protected final void internalDone0(Void nothing, AVException e) {
        done(AVIMException.wrapperAVException(e));
    }
}
