/*
 * Gives OrderDoubtActivity an OrderModule-backed injector subcomponent and registers its factory
 * in the dagger.android map under the activity class.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.OrderDoubtActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderDoubtActivityModule.OrderDoubtActivitySubcomponent.class)
public abstract class OrderDoubtActivityModule {
    private OrderDoubtActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface OrderDoubtActivitySubcomponent extends AndroidInjector<OrderDoubtActivity> {
        // create(activity) is implemented by Dagger and returns a new subcomponent for that
        // activity.
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<OrderDoubtActivity> {
        }
    }

    @ClassKey(OrderDoubtActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindOrderDoubtActivityInjector(OrderDoubtActivitySubcomponent.Builder builder);
}
