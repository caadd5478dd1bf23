/*
 * Declares no fields or methods, so instances carry no state of their own.
 */
package com.mivano.p7i.common.dataobject;

public class BaseVariable {
}
