/*
 * Declares a minimal model with one paged fetch returning a raw BaseResponse, and a view that adds
 * nothing to BaseView.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

public interface SimpleContract {
    interface SimpleModel extends BaseModel {
        Observable<BaseResponse> fetchPageData(int pageIndex, boolean showLoading);
    }

    interface SimpleView extends BaseView {
    }
}
