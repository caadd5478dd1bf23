/*
 * Reply type that adds no fields of its own to the inherited reply data.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class ReplyEntity extends BaseReplyEntity {
}
