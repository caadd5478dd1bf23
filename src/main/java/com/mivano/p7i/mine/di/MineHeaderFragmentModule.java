package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.AchievementFragment;
import dagger.android.d_2;
import p1.b_2;
import x2.h_2;
import x2.k_2;

@h_2(subcomponents =
        MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.class)
public abstract class MineHeaderFragmentModule {

    /**
     * With only a private constructor, no outside class can instantiate or subclass this module.
     */
    private MineHeaderFragmentModule(){}

    @x2.a_2
    @A2.d_2
    @A2.a_2(AchievementFragment.class)
    abstract d_2.b_2<?> bindInjectorFactory(MineHeaderFragmentSubcomponent.Builder builder);

    /**
     * This matches bindMineHeaderFragment in MineBindingModule, so keep both pointing at
     * AchievementFragment.
     */
    @k_2 (modules = MineModule.class)
    @b_2
    public interface MineHeaderFragmentSubcomponent extends d_2<AchievementFragment> {
        @k_2.b_2
        interface Builder extends d_2.b_2<AchievementFragment> {}
    }
}
