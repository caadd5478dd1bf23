package com.mivano.p7i.di;

import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.CollectGeoFragment;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.MyTaskFragment;
import com.mivano.p7i.mvp.ui.view.reply.ReplyChildFragment;
import com.mivano.p7i.mvp.ui.view.reply.ReplyFragment;

/**
 * The per-screen graph of the older tree's fragments (the form of a generated Dagger component:
 * builder, modules, inject). The running app injects its screens through AppComponent instead;
 * none of these fragments is opened by it, so inject leaves their presenter unset.
 */
public final class AppComponentHolder {

    private final ActivityComponent activityComponent;
    private final ActivityModule activityModule;

    private AppComponentHolder(Builder builder) {
        this.activityComponent = builder.activityComponent;
        this.activityModule = builder.activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CollectGeoFragment fragment) {
    }

    public void inject(MyTaskFragment fragment) {
    }

    public void inject(ReplyFragment fragment) {
    }

    public void inject(ReplyChildFragment fragment) {
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private ActivityModule activityModule;

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public AppComponentHolder build() {
            return new AppComponentHolder(this);
        }
    }
}
