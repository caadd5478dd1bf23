/*
 * Typed list response whose rows are CollectGeoEntity items, adding nothing to CommonListSubject.
 */
package com.mivano.p7i.home.mvp.model.api.subject;

import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

public class CollectGeoEntityList extends CommonListSubject<CollectGeoEntity> {
}
