/*
 * Registers SimpleScannerActivity for Dagger Android injection. A subcomponent with
 * PublishBuilderModule's presenter bindings is declared here, and its Builder is placed in the
 * injector map under SimpleScannerActivity.class.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.SimpleScannerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SimpleScannerActivityModule.SimpleScannerActivitySubcomponent.class)
public abstract class SimpleScannerActivityModule {
    /**
     * Only the abstract binding and nested interface are used, so the private constructor leaves
     * nothing to construct.
     */
    private SimpleScannerActivityModule() {}

    /** Inject your activity! */
    @Subcomponent(modules = PublishBuilderModule.class)
    public interface SimpleScannerActivitySubcomponent extends AndroidInjector<SimpleScannerActivity> {

        @Subcomponent.Factory
        interface Builder
                extends AndroidInjector.Factory<SimpleScannerActivity> {}
    }

    @ClassKey(SimpleScannerActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindSimpleScannerActivityInjector(
            SimpleScannerActivitySubcomponent.Builder factory);
}
