/*
 * An empty final class that has only Java's implicit default constructor.
 */
package com.mivano.p7i.di;

public final class CobaltStub {
}
