/*
 * DoraemonKit panel entry that opens DebugSwitchNetWorkActivity when tapped.
 */
package com.mivano.p7i.debug;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.blankj.utilcode.util.ActivityUtils;

public class NetworkSwitchKit extends AbstractKit {
    /**
     * Icon and name are resource ids that the panel uses to draw this entry.
     */
    @Override
    public int getIcon() {
        return R.mipmap.ic_debug_network;
    }

    @Override
    public int getName() {
        return R.string.qiehuanwangluohuanjing;
    }

    /**
     * Returns category 0, the same value used by the other three kits here.
     */
    @Override
    public int getCategory() {
        return 0;
    }

    /**
     * No setup is done when the app starts.
     */
    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {
        ActivityUtils.startActivity(new Intent(context, DebugSwitchNetWorkActivity.class));
    }
}
