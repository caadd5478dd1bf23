package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.AliPayNoBindFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.class)
public abstract class AliPayNoBindFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private AliPayNoBindFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(AliPayNoBindFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(AliPayNoBindFragmentSubcomponent.Builder builder);

    /**
     * This pulls in the whole of MineModule, matching this page's entry in MineBindingModule.
     */
    @k_2 (modules = MineModule.class)
    @b_2
    public interface AliPayNoBindFragmentSubcomponent extends d_2<AliPayNoBindFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<AliPayNoBindFragment> {}
    }
}
