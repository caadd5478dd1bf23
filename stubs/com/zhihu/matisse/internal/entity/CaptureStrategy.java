package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity, not served): where a
 * photo taken from the picker would be stored (public or app-private storage, the FileProvider
 * authority and the sub-directory). The system picker the stand-in starts offers no camera, so
 * the picker only carries these values with the request.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
