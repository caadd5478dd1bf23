package cn.leancloud.im.v2.callback;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;

/** Stand-in for LeanCloud realtime's AVIMConversationCreatedCallback (cn.leancloud.im.v2.callback): told the created conversation. */
public abstract class AVIMConversationCreatedCallback extends AVCallback<AVIMConversation> {

    public abstract void done(AVIMConversation conversation, AVIMException e);

    @Override
    protected final void internalDone0(AVIMConversation conversation, AVException e) {
        done(conversation, AVIMException.wrapperAVException(e));
    }
}
