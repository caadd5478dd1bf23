package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.CashActivity;
import dagger.android.d_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        CashActivityModule.CashActivitySubcomponent.class)
public abstract class CashActivityModule {

    /**
     * With only a private constructor, nothing outside can instantiate or subclass this module.
     */
    private CashActivityModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(CashActivity.class)
    abstract d_2.b_2<?> bindInjectorFactory(CashActivitySubcomponent.Builder builder);

    @k_2 (modules = MineModule.class)
    public interface CashActivitySubcomponent extends d_2<CashActivity> {
        @k_2.b_2
        interface Builder extends d_2.b_2<CashActivity> {}
    }
}
