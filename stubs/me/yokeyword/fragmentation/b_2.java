package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's ExtraTransaction under its obfuscated name
 * (me.yokeyword.fragmentation, not served): the handle an activity returns from {@link d_2#T()}.
 */
public class b_2 extends ExtraTransaction {

    b_2() {
    }
}
