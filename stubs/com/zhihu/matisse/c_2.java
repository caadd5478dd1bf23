package com.zhihu.matisse;

/**
 * Stand-in for Matisse's image engine (com.zhihu.matisse, obfuscated, not served). The engine
 * loads thumbnails into Matisse's own gallery grid; the system picker the stand-in starts draws
 * its own thumbnails, so an engine is carried with the request only. Project engines passed to the
 * picker extend this class.
 */
public class c_2 {
    public c_2() {
    }
}
