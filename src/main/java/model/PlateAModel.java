package model;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;

import api.GeoService;
import contract.AreaInfoContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Model of the area plate screen: loads the area's info by its code.
 */
public class PlateAModel extends BaseMvpModel implements AreaInfoContract.Model {

    @Override
    public Observable<AreaInfoEntity> getAreaInfo(String areaCode) {
        return wrapRequest(createService(GeoService.class).getAreaInfo(areaCode))
                .map(new ResponseDataMapper<>());
    }
}
