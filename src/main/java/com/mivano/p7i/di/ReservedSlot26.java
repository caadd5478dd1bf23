/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivano.p7i.di;

public final class ReservedSlot26 {
}
