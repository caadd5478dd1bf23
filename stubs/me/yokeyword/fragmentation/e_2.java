package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's ISupportFragment under its obfuscated name
 * (me.yokeyword.fragmentation, not served): a fragment that a {@link g_2} (the activity delegate)
 * can load, start, show, hide and pop. Implementations must be androidx Fragments.
 * {@link ISupportFragment}, the real-named form the code implements, is one of these.
 */
public interface e_2 {
}
