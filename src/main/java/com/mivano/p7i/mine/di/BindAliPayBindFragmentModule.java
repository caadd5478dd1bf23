package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.PersonalAnswerFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.class)
public abstract class BindAliPayBindFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private BindAliPayBindFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(PersonalAnswerFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(AliPayBindFragmentSubcomponent.Builder builder);

    /**
     * This includes MineModule, matching bindAliPayBindFragment in MineBindingModule.
     */
    @k_2 (modules = MineModule.class)
    @b_2
    public interface AliPayBindFragmentSubcomponent extends d_2<PersonalAnswerFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<PersonalAnswerFragment> {}
    }
}
