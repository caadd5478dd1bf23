package com.mivano.p7i.common.dataobject.form.set;

/**
 * 用户反馈表单对象. No present caller sets a field yet (the feedback screen that fills it is not in
 * the sources), so it declares none.
 */
public class SetFeedBackForm {
}
