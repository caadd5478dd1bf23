/*
 * Holds a single int constant, DEFAULT, whose value is zero.
 */
package com.mivano.p7i.player;

public class IntConstants {
    public final static int DEFAULT = 0;
}
