package com.mivano.p7i.common.dataobject.editor;

/**
 * One entry of the editor's insert menu: an icon-font glyph (an HTML entity such as "&#xe6ec;")
 * and its label. Both are kept as given.
 */
public class EditMenuEntity {
    private String icon;
    private String name;

    public EditMenuEntity(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
