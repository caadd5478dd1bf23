package com.choices.divider;

/**
 * Stand-in for the Choices divider library's Divider under an obfuscated name
 * (com.choices.divider, not served): one divider line's thickness (px), colour and the inset (px)
 * at its two ends. Built with {@link b_2}: {@code b(size)}, {@code a(start, end)} insets,
 * {@code a(color)}, then {@code a()}.
 */
public class b {
    final int size;
    final int color;
    final int marginStart;
    final int marginEnd;

    b(int size, int color, int marginStart, int marginEnd) {
        this.size = size;
        this.color = color;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    /** Builds a {@link b}; unset values give a 1px light grey line without insets. */
    public static class b_2 {
        private int size = 1;
        private int color = 0xFFE0E0E0;
        private int marginStart;
        private int marginEnd;

        /** Thickness in px. */
        public b_2 b(int size) {
            this.size = size;
            return this;
        }

        /** Insets in px at the line's start and end. */
        public b_2 a(int marginStart, int marginEnd) {
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            return this;
        }

        /** Colour of the line. */
        public b_2 a(int color) {
            this.color = color;
            return this;
        }

        public com.choices.divider.b a() {
            return new com.choices.divider.b(size, color, marginStart, marginEnd);
        }
    }
}
