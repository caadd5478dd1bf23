package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy under another obfuscated name (com.zhihu.matisse, not
 * served).
 */
public class a_2 extends CaptureStrategy {
    public a_2(boolean isPublic, String authority, String directory) {
        super(isPublic, authority, directory);
    }
}
