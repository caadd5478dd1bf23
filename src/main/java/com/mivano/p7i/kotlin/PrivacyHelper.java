package com.mivano.p7i.kotlin;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * The privacy-consent steps of the analytics SDK: before the user has agreed only its pre-init
 * runs; once the user agrees, the grant is handed on. Called Kotlin-style, as
 * {@code PrivacyHelper.Companion.preInit(context)} and {@code PrivacyHelper.Companion.init()}.
 */
public final class PrivacyHelper {

    public static final Companion Companion = new Companion();

    private PrivacyHelper() {
    }

    public static final class Companion {

        private Context context;

        private Companion() {
        }

        /** Before consent: the SDK may only keep its settings, nothing is collected. */
        public void preInit(Context context) {
            this.context = context.getApplicationContext();
            UMConfigure.preInit(this.context, "YOUR_UMENG_APP_KEY", "Umeng");
        }

        /** The user agreed to the privacy policy. */
        public void init() {
            if (context != null) {
                UMConfigure.submitPolicyGrantResult(context, true);
            }
        }
    }
}
