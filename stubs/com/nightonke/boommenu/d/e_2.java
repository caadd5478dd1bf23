package com.nightonke.boommenu.d;

/**
 * Stand-in for BoomMenu's ButtonPlaceEnum under its obfuscated name (com.nightonke.boommenu, not
 * served): how many buttons the opened menu lays out. SC_n_1 places n buttons.
 */
public enum e_2 {
    SC_4_1,
    SC_5_1,
    SC_6_1,
    SC_7_1,
    SC_8_1
}
