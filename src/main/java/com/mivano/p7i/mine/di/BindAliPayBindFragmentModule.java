/*
 * Registers injection for PersonalAnswerFragment, even though the module and subcomponent carry
 * AliPay names. The map key is that fragment class, and each create call on the factory builds a
 * fragment-scoped graph from MineModule for one fragment instance.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.PersonalAnswerFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.class)
public abstract class BindAliPayBindFragmentModule {

    private BindAliPayBindFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(PersonalAnswerFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(AliPayBindFragmentSubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface AliPayBindFragmentSubcomponent extends AndroidInjector<PersonalAnswerFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PersonalAnswerFragment> {}
    }
}
