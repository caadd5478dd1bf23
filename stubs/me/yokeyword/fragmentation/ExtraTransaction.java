package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's ExtraTransaction (me.yokeyword.fragmentation, not served): the
 * handle for extra transaction options that a fragment returns from
 * {@link ISupportFragment#T()}. The code sets no options on it.
 */
public class ExtraTransaction {

    ExtraTransaction() {
    }
}
