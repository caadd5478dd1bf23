/*
 * Row holder that owns one badge created from the item view's context.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class BadgeViewHolder extends BaseViewHolder {

    Badge badgeView;

    public BadgeViewHolder(View view) {
        super(view);
        // Created once per holder, so a recycled row reuses the same badge.
        badgeView = new QBadgeView(view.getContext());
    }

    public Badge getBadgeView() {
        return badgeView;
    }
}
