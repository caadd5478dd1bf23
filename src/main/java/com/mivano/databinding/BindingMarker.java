/*
 * An empty class carrying an annotation; it declares no fields or methods.
 */
package com.mivano.databinding;

import androidx.databinding.e_2;

@e_2
public class BindingMarker {
}
