package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy under an obfuscated name (com.zhihu.matisse, not served).
 */
public class a extends CaptureStrategy {
    public a(boolean isPublic, String authority, String directory) {
        super(isPublic, authority, directory);
    }
}
