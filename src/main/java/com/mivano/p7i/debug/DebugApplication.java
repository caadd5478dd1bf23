/*
 * Custom Application that, on start, logs a message and installs the DoraemonKit debug panel with
 * four custom kits.
 */
package com.mivano.p7i.debug;

import android.app.Application;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DebugApplication extends Application {

    private Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("debug 初始化...");
        List<AbstractKit> customList = new ArrayList<>();
        customList.add(new NetworkSwitchKit());
        customList.add(new UserSwitchKit());
        customList.add(new PushTestKit());
        customList.add(new OtherTestKit());
        // The install call receives the field set by setApplication, not this object, so
        // setApplication must be called before onCreate for it to get a non-null value.
        DoraemonKit.install(application, customList, "DOKIT_PRODUCT_ID");
    }
}
