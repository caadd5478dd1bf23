package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;
import dagger.android.d_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.class)
public abstract class MoneyRecordActivityModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private MoneyRecordActivityModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(MoneyRecordActivity.class)
    abstract d_2.b_2<?> bindInjectorFactory(MoneyRecordActivitySubcomponent.Builder builder);

    @k_2 (modules = MineModule.class)
    public interface MoneyRecordActivitySubcomponent extends d_2<MoneyRecordActivity> {
        @k_2.b_2
        interface Builder extends d_2.b_2<MoneyRecordActivity> {}
    }
}
