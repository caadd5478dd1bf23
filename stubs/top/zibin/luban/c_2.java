package top.zibin.luban;

/**
 * Stand-in for Luban (top.zibin.luban, not served): the obfuscated name under which part of the
 * code writes the compression filter. It is the same predicate as {@link CompressionPredicate}, so
 * it can be passed wherever a filter is taken.
 */
public interface c_2 extends CompressionPredicate {
}
