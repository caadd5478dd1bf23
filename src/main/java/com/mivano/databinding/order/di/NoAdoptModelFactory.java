/*
 * Supplies MyTaskContract.MyTaskModel through OrderModule.provideNoAdoptModel; since that method
 * uses new, every get() returns a separate MyTaskModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.MyTaskContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NoAdoptModelFactory implements Factory<MyTaskContract.MyTaskModel> {
    private final OrderModule module;

    public NoAdoptModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public MyTaskContract.MyTaskModel get() {
        return provideProxy(module);
    }

    public static NoAdoptModelFactory create(OrderModule module) {
        return new NoAdoptModelFactory(module);
    }

    public static MyTaskContract.MyTaskModel provideProxy(OrderModule instance) {
        // NullPointerException here if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideNoAdoptModel());
    }
}
