package com.mivano.p7i.presentation.contract;

import android.content.Context;

import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.core.mvp.BaseView;

import java.util.List;

/**
 * The collected places of the home bottom sheet (CollectGeoFragment), driven by the
 * GeoCollectPresenter that CollectGeoActivity uses: its view calls arrive here under this screen's
 * names.
 */
public interface CollectGeoContract {

    interface View extends BaseView, app.contract2.CollectGeoContract.CollectGeoView {
        /** A further page. */
        void showList(List<CollectGeoEntity> list);

        /** The first page. */
        void refreshList(List<CollectGeoEntity> list);

        void onDeleteSuccess(int position, android.view.View view);

        void onEmptyCallback();

        Context getContext();

        @Override
        default void showCollectGeoList(List<CollectGeoEntity> list) {
            refreshList(list);
        }

        @Override
        default void showCollectGeoMore(List<CollectGeoEntity> list) {
            showList(list);
        }

        @Override
        default void showCollectGeoMenu(int position, android.view.View view) {
            onDeleteSuccess(position, view);
        }

        @Override
        default void showCollectGeoCleared() {
            onEmptyCallback();
        }
    }
}
