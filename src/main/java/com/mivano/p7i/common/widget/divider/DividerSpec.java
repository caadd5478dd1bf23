/*
 * Value holder for one divider: color, pixel thickness, and margins that trim its two ends. It is
 * built with DividerSpecBuilder, where any unset field stays 0. The fields are public and mutable,
 * and DividerItemDecoration reads them directly.
 */
package com.mivano.p7i.common.widget.divider;

import androidx.annotation.ColorInt;

public class DividerSpec {

    @ColorInt public int color;

    public int thickness;

    public int marginStart;

    public int marginEnd;

    public static class DividerSpecBuilder {

        private int thickness;

        private int color;

        private int marginStart;

        private int marginEnd;

        public DividerSpecBuilder() {
        }

        public DividerSpecBuilder setThickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public DividerSpecBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * For a horizontal line these trim its left and right ends; for a vertical line, its top
         * and bottom.
         */
        public DividerSpecBuilder setMargins(int start, int end) {
            this.marginStart = start;
            this.marginEnd = end;
            return this;
        }

        /**
         * Each call returns a new spec, so one builder can be reused.
         */
        public DividerSpec build() {
            DividerSpec spec = new DividerSpec();
            spec.thickness = this.thickness;
            spec.color = this.color;
            spec.marginStart = this.marginStart;
            spec.marginEnd = this.marginEnd;
            return spec;
        }

    }
}
