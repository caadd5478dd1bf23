package com.mivano.p7i.common.dataobject.variable;

import lombok.Data;

/**
 * 基础变量模型
 */
@Data
public class BaseVariable {
}
