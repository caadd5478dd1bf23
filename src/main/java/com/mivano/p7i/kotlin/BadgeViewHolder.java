package com.mivano.p7i.kotlin;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class BadgeViewHolder extends BaseViewHolder {

    Badge badgeView;

    public BadgeViewHolder(View view) {
        super(view);
        // Each holder gets its own badge; this class binds it to no target.
        badgeView=new QBadgeView(view.getContext());
    }
    public Badge getBadgeView(){
        return badgeView;
    }

    /** The same badge, under the name the notification detail adapters use. */
    public Badge getBadge() {
        return badgeView;
    }
}
