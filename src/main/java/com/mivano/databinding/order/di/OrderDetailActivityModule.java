/*
 * Registers OrderDetailActivity with dagger.android through a subcomponent that installs
 * OrderModule and a map binding keyed by the activity class.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.OrderDetailActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderDetailActivityModule.OrderDetailActivitySubcomponent.class)
public abstract class OrderDetailActivityModule {
    /**
     * Not instantiable; only its annotations matter to Dagger.
     */
    private OrderDetailActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<OrderDetailActivity> {
        }
    }

    /**
     * Adds the factory under OrderDetailActivity.class in the injector map.
     */
    @ClassKey(OrderDetailActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindOrderDetailActivityInjector(OrderDetailActivitySubcomponent.Builder builder);
}
