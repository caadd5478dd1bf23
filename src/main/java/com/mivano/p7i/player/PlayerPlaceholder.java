/*
 * A final class with no fields, constructors or methods declared.
 */
package com.mivano.p7i.player;

public final class PlayerPlaceholder {
}
