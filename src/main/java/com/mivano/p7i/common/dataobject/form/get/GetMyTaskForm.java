/*
 * Adds nothing to PageParam; it only gives the paging fields a type of their own.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetMyTaskForm extends PageParam {
}
