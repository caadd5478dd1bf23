package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.DynamicFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        DynamicFragmentModule.DynamicFragmentSubcomponent.class)
public abstract class DynamicFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private DynamicFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(DynamicFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(DynamicFragmentSubcomponent.Builder builder);

    /**
     * This includes MineModule, so every model is reachable from this page.
     */
    @k_2 (modules = MineModule.class)
    @b_2
    public interface DynamicFragmentSubcomponent extends d_2<DynamicFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<DynamicFragment> {}
    }
}
