/*
 * Registers TestFragment with dagger.android through a class-keyed subcomponent factory that
 * installs AppGraph. The subcomponent carries PerFragment, so PerFragment-scoped bindings live
 * once per injected fragment, while AppGraph's unscoped models are still built per request.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.test.TestFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.PerFragment;

@Module(subcomponents = TestFragmentModule.TestFragmentSubcomponent.class)
public abstract class TestFragmentModule {

    private TestFragmentModule() {
    }

    /**
     * 给Dagger添加SubComponent
     */
    @PerFragment
    @Subcomponent(modules = {AppGraph.class})
    public interface TestFragmentSubcomponent extends AndroidInjector<TestFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<TestFragment> {
        }

    }

    @ClassKey(TestFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TestFragmentSubcomponent.Builder builder);

}
