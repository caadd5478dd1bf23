/*
 * Pairs a reason id with its text; Lombok generates accessors, toString and value equality.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ReasonEntity {
    private Integer reasonId;
    private String reason;
}
