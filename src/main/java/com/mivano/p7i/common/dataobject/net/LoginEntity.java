/*
 * Data holder for a login result: it inherits CommonSubject and adds the user's identity, token,
 * contact and Alipay account fields.
 */
package com.mivano.p7i.common.dataobject.net;

import com.mivano.p7i.common.dataobject.net.common.CommonSubject;

import lombok.Data;

/**
 * By default, Lombok's equals and hashCode here compare only this class's fields.
 */
@Data
public class LoginEntity extends CommonSubject {
  private String userId;
  private String token;
  private String nickName;
  private String avatar;
  private String phoneNum;
  private String aliPayAccount;
  private String aliPayName;
}
