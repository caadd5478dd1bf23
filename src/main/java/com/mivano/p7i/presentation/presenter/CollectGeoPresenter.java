/*
 * Both methods hand their arguments unchanged to the inherited GeoCollectPresenter calls, so
 * loading, deleting and the view callbacks all work as the parent does them; this class keeps no
 * state of its own.
 */
package com.mivano.p7i.presentation.presenter;

import android.view.View;

import app.contract2.CollectGeoContract.CollectGeoModel;

import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.mvp.presenter.GeoCollectPresenter;

import javax.inject.Inject;

/**
 * GeoCollectPresenter under the names CollectGeoFragment calls.
 */
public class CollectGeoPresenter extends GeoCollectPresenter {

    /**
     * The injector supplies the model, which goes straight to the parent constructor.
     */
    @Inject
    public CollectGeoPresenter(CollectGeoModel model) {
        super(model);
    }

    public void loadCollectGeos(GetCollectGeoForm form) {
        loadGeoCollects(form);
    }

    public void deleteCollectGeo(DelCommonForm form, int position, View view) {
        deleteGeoCollect(form, position, view);
    }
}
