package cn.jzvd;

/**
 * Stand-in: the obfuscated name of JZVideo's {@link Jzvd} (its static members), as the code calls
 * it.
 */
public final class s_2 {
    private s_2() {
    }

    public static void M() {
        Jzvd.releaseAllVideos();
    }

    public static boolean d() {
        return Jzvd.backPress();
    }

    public static void d0(int type) {
        Jzvd.setVideoImageDisplayType(type);
    }
}
