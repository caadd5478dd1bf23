package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MineFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        MineFragmentModule.MineFragmentSubcomponent.class)
public abstract class MineFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private MineFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(MineFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(MineFragmentSubcomponent.Builder builder);

    @k_2 (modules = MineModule.class)
    @b_2
    public interface MineFragmentSubcomponent extends d_2<MineFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<MineFragment> {}
    }
}
