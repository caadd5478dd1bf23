package com.mivano.p7i.common.dataobject.form.set;

/**
 * 签到表单对象. The only present caller passes it through to the model without setting a field, so
 * it declares none.
 */
public class SignForm {
}
