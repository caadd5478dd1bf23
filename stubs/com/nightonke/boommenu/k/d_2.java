package com.nightonke.boommenu.k;

/**
 * Stand-in for BoomMenu's PiecePlaceEnum under its obfuscated name (com.nightonke.boommenu.Piece,
 * not served): how many dots the closed menu button shows. DOT_n_1 shows n dots.
 */
public enum d_2 {
    DOT_4_1,
    DOT_5_1,
    DOT_6_1,
    DOT_7_1,
    DOT_8_1
}
