/*
 * EditorInfo subtype with no extra fields, fixed to view type 6.
 */
package com.mivano.databinding.common.dataobject.editor;

public class LineEditorInfo extends EditorInfo {
    public LineEditorInfo() {
        setType(6);
    }
}
