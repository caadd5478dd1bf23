package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.HomePageFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        HomePageFragmentModule.HomePageFragmentSubcomponent.class)
public abstract class HomePageFragmentModule {

    /**
     * With only a private constructor, nothing outside can instantiate or subclass this module.
     */
    private HomePageFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(HomePageFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(HomePageFragmentSubcomponent.Builder builder);

    /**
     * This includes MineModule, matching bindHomePageFragment in MineBindingModule.
     */
    @k_2 (modules = MineModule.class)
    @b_2
    public interface HomePageFragmentSubcomponent extends d_2<HomePageFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<HomePageFragment> {}
    }
}
