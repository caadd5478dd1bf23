/*
 * Supplies ReportContract.ReportModel from OrderModule.provideReportModel on every get(), each
 * time a new ReportModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.ReportContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportModelFactory implements Factory<ReportContract.ReportModel> {
    private final OrderModule module;

    public ReportModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public ReportContract.ReportModel get() {
        return provideProxy(module);
    }

    public static ReportModelFactory create(OrderModule module) {
        return new ReportModelFactory(module);
    }

    public static ReportContract.ReportModel provideProxy(OrderModule instance) {
        // Rejects a null provider result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideReportModel());
    }
}
