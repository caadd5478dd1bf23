package cn.leancloud.im.v2.callback;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;

import java.util.List;

/** Stand-in for LeanCloud realtime's AVIMMessagesQueryCallback (cn.leancloud.im.v2.callback): told the messages found. */
public abstract class AVIMMessagesQueryCallback extends AVCallback<List<AVIMMessage>> {

    public abstract void done(List<AVIMMessage> messages, AVIMException e);

    @Override
    protected final void internalDone0(List<AVIMMessage> messages, AVException e) {
        done(messages, AVIMException.wrapperAVException(e));
    }
}
