package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import dagger.android.d_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        MoneyActivityModule.MoneyActivitySubcomponent.class)
public abstract class MoneyActivityModule {

    /**
     * With only a private constructor, nothing outside can instantiate or subclass this module.
     */
    private MoneyActivityModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(MoneyActivity.class)
    abstract d_2.b_2<?> bindInjectorFactory(MoneyActivitySubcomponent.Builder builder);

    @k_2 (modules = MineModule.class)
    public interface MoneyActivitySubcomponent extends d_2<MoneyActivity> {
        @k_2.b_2
        interface Builder extends d_2.b_2<MoneyActivity> {}
    }
}
