package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.GeoAchievementFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.class)
public abstract class GeoAchievementFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private GeoAchievementFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(GeoAchievementFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(GeoAchievementFragmentSubcomponent.Builder builder);

    @k_2 (modules = MineModule.class)
    @b_2
    public interface GeoAchievementFragmentSubcomponent extends d_2<GeoAchievementFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<GeoAchievementFragment> {}
    }
}
