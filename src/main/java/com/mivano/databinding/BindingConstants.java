/*
 * Holds a single shared integer constant, zero, and nothing else.
 */
package com.mivano.databinding;

public class BindingConstants {
  public static final int ZERO = 0 ;
}
