/*
 * Gives ReportActivity an injector subcomponent that installs OrderModule and files its factory
 * under the activity class for dagger.android.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.ReportActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReportActivityModule.ReportActivitySubcomponent.class)
public abstract class ReportActivityModule {
    private ReportActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface ReportActivitySubcomponent extends AndroidInjector<ReportActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<ReportActivity> {
        }
    }

    /**
     * The class key ReportActivity.class is how injection of that activity finds this factory.
     */
    @ClassKey(ReportActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindReportActivityInjector(ReportActivitySubcomponent.Builder builder);
}
