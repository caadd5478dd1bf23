package com.zhihu.matisse;

/**
 * Stand-in for a Matisse selection filter (com.zhihu.matisse, obfuscated, not served). Filters
 * narrow the items of Matisse's own gallery grid; the system picker the stand-in starts has no
 * such hook (it offers only the MIME types asked for), so a filter is carried with the request
 * only. Project filters passed to the picker extend this class.
 */
public class b_2 {
    public b_2() {
    }
}
