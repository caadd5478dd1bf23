package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The news tab of an area's plate (NewsFragment, NewsListPresenter).
 */
public interface NewsListContract {

    interface Model extends BaseModel {
        /**
         * One page of the area's news; params: "page", "rows", "areaCode", "sortType".
         */
        Observable<CommonListSubject<NewsEntity>> fetchNews(Map<String, String> params);
    }

    interface View extends BaseView {
        /** Replaces the list with the first page. */
        void showRefreshedNews(List<NewsEntity> entities);

        /** Appends a later page. */
        void showMoreNews(List<NewsEntity> entities);

        void onLoadFailed();

        void showLoading();

        void hideLoading();
    }
}
