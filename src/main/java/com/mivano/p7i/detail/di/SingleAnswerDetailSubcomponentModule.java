/*
 * Declares the injector wiring for SingleAnswerDetailActivity. A subcomponent installs
 * DetailModule and injects the activity. Its factory is entered into the multibound map of
 * AndroidInjector factories under the activity's class key, so injecting that activity finds this
 * factory through a lookup by class.
 */
package com.mivano.p7i.detail.di;

import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;

import dagger.android.AndroidInjector;

import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.class)
public abstract class SingleAnswerDetailSubcomponentModule {
    private SingleAnswerDetailSubcomponentModule() {}

    @Subcomponent(modules = DetailModule.class)
    public interface SingleAnswerDetailSubcomponent extends AndroidInjector<SingleAnswerDetailActivity> {
        /**
         * Dagger generates the implementation. The create method inherited from
         * AndroidInjector.Factory receives the activity and returns a subcomponent whose bindings
         * come from DetailModule.
         */
        @Subcomponent.Factory
        public interface Builder
                extends AndroidInjector.Factory<SingleAnswerDetailActivity> {}
    }

    /**
     * The builder can be returned as the wildcard AndroidInjector.Factory type because its interface
     * extends AndroidInjector.Factory<SingleAnswerDetailActivity>.
     */
    @Binds
    @ClassKey(SingleAnswerDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSingleAnswerDetailActivityInjectorFactory(
            SingleAnswerDetailSubcomponent.Builder builder);
}
