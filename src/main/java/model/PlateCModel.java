package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.MapNewsService;
import contract.NewsListContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Model of a plate's news tab: loads one page of the area's news, as the map's news sheet does.
 */
public class PlateCModel extends BaseMvpModel implements NewsListContract.Model {

    @Override
    public Observable<CommonListSubject<NewsEntity>> fetchNews(Map<String, String> params) {
        return wrapRequest(createService(MapNewsService.class).getNewsList(params))
                .map(new ResponseDataMapper<>());
    }
}
