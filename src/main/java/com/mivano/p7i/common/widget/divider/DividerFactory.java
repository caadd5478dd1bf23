/*
 * Static helpers that build preset RecyclerView decorations; each call returns a new instance. The
 * first four return a LinearDividerDecoration for vertical lists, with a thickness given in dp and
 * a gray color from resources. The last two return a DividerItemDecoration whose provider supplies
 * only dividers below items: one gray, one transparent.
 */
package com.mivano.p7i.common.widget.divider;

import android.content.Context;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.mivano.p7i.common.ResourceIds;

public class DividerFactory {

    /**
     * 0.5dp的灰色线
     */
    public static LinearDividerDecoration createHairlineDivider(Context context) {
        // Thickness is converted from dp to pixels with the current display density at call time,
        // and the color is read from resources as an ARGB int.
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                context,
                LinearLayout.VERTICAL,
                ConvertUtils.dp2px(0.5f),
                context.getResources().getColor(ResourceIds.color.gray_7)
        );
        return decoration;
    }

    /**
     * 1dp的灰色线
     */
    public static LinearDividerDecoration createThinDivider(Context context) {
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                context,
                LinearLayout.VERTICAL,
                ConvertUtils.dp2px(1f),
                context.getResources().getColor(ResourceIds.color.gray_10)
        );
        return decoration;
    }

    /**
     * 10dp的灰色线
     */
    public static LinearDividerDecoration createBoldDivider(Context context) {
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                context,
                LinearLayout.VERTICAL,
                ConvertUtils.dp2px(10f),
                context.getResources().getColor(ResourceIds.color.gray_10)
        );
        return decoration;
    }

    /**
     * 10f 的灰色线
     */
    public static LinearDividerDecoration createThickDivider(Context context) {
        // Uses the same thickness and color as createBoldDivider, so the two produce identical
        // dividers.
        LinearDividerDecoration decoration = new LinearDividerDecoration(
                context,
                LinearLayout.VERTICAL,
                ConvertUtils.dp2px(10f),
                context.getResources().getColor(ResourceIds.color.gray_10)
        );
        return decoration;
    }

    /**
     * 1f 的灰色线
     */
    public static DividerItemDecoration createThinColoredProvider(Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration();
        // Returning null for vertical dividers means no left offsets and no vertical lines. Every
        // position gets the same 1dp horizontal spec, built anew on each call.
        decoration.setProvider(new DividerItemDecoration.DividerProvider() {
            @Override
            public DividerSpec getVerticalDivider(int position) {
                return null;
            }

            @Override
            public DividerSpec getHorizontalDivider(int position) {
                return new DividerSpec.DividerSpecBuilder()
                        .setThickness(ConvertUtils.dp2px(1f))
                        .setMargins(0, 0)
                        .setColor(context.getResources().getColor(ResourceIds.color.gray_10))
                        .build();
            }
        });
        return decoration;
    }

    /**
     * 5f的透明间隔
     */
    public static DividerItemDecoration createSpacingProvider(Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setProvider(new DividerItemDecoration.DividerProvider() {
            @Override
            public DividerSpec getVerticalDivider(int position) {
                return null;
            }

            @Override
            public DividerSpec getHorizontalDivider(int position) {
                // No color is set, so the spec's color stays 0, which is fully transparent. The
                // 5dp gap is spacing only.
                return new DividerSpec.DividerSpecBuilder()
                        .setThickness(ConvertUtils.dp2px(5f))
                        .setMargins(0, 0)
                        .build();
            }
        });
        return decoration;

    }
}
