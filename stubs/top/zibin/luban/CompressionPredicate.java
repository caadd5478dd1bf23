package top.zibin.luban;

/**
 * Stand-in for Luban's compression filter (top.zibin.luban, not served): decides, per source
 * path, whether a file is compressed ({@code true}) or handed back unchanged ({@code false}).
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
