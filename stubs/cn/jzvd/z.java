package cn.jzvd;

/**
 * Stand-in: the obfuscated name of JZVideo's {@link Jzvd} (its static members), as the code calls
 * it.
 */
public final class z {
    private z() {
    }

    public static void J() {
        Jzvd.releaseAllVideos();
    }

    public static void f(int type) {
        Jzvd.setVideoImageDisplayType(type);
    }
}
