package com.mivano.p7i.greendao;

import java.util.Map;

import p.d.a.c_2;
import p.d.a.n.d_2;
import p.d.a.o.a;

/**
 * {@inheritDoc}
 * 
 * @see p.d.a.c_2
 */
public class DaoSession extends c_2 {

    private final a cityDaoConfig;
    private final a distinctDaoConfig;
    private final a geoHistoryDaoConfig;
    private final a provinceDaoConfig;

    private final CityDao cityDao;
    private final DistinctDao distinctDao;
    private final GeoHistoryDao geoHistoryDao;
    private final ProvinceDao provinceDao;

    public DaoSession(p.d.a.m.a db, d_2 type, Map<Class<? extends p.d.a.a<?, ?>>,
            a>
            daoConfigMap) {
        super(db);

        // Each DAO class must be in daoConfigMap; for a missing one get returns null and the clone
        // call throws NullPointerException.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.a(type);

        distinctDaoConfig = daoConfigMap.get(DistinctDao.class).clone();
        distinctDaoConfig.a(type);

        geoHistoryDaoConfig = daoConfigMap.get(GeoHistoryDao.class).clone();
        geoHistoryDaoConfig.a(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.a(type);

        // Each DAO is built from its prepared config, then registered under its entity class.
        cityDao = new CityDao(cityDaoConfig, this);
        distinctDao = new DistinctDao(distinctDaoConfig, this);
        geoHistoryDao = new GeoHistoryDao(geoHistoryDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);

        registerDao(City.class, cityDao);
        registerDao(Distinct.class, distinctDao);
        registerDao(GeoHistory.class, geoHistoryDao);
        registerDao(Province.class, provinceDao);
    }
    
    public void clear() {
        // Acts on the four session configs only; the DAO instances returned by the getters stay
        // the same.
        cityDaoConfig.a();
        distinctDaoConfig.a();
        geoHistoryDaoConfig.a();
        provinceDaoConfig.a();
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public DistinctDao getDistinctDao() {
        return distinctDao;
    }

    public GeoHistoryDao getGeoHistoryDao() {
        return geoHistoryDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

}
