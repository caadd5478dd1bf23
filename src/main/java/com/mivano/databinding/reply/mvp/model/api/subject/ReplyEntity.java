/*
 * Adds nothing to BaseReplyEntity; CommentSubject lists its comments as this type.
 */
package com.mivano.databinding.reply.mvp.model.api.subject;

public class ReplyEntity extends BaseReplyEntity {
}
