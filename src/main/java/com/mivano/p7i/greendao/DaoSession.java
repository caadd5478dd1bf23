/*
 * Holds one DAO per entity type for a single session. Each DAO is built from its own copy of the
 * config DaoMaster registered. The copy gives every session a separate identity scope, the cache
 * of loaded entities, which clear() empties. registerDao links each entity class to its DAO so the
 * session's generic methods can find it.
 */
package com.mivano.p7i.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;

/**
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final DaoConfig distinctDaoConfig;
    private final DaoConfig geoHistoryDaoConfig;
    private final DaoConfig provinceDaoConfig;

    private final CityDao cityDao;
    private final DistinctDao distinctDao;
    private final GeoHistoryDao geoHistoryDao;
    private final ProvinceDao provinceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each of the four DAO classes, as DaoMaster's constructor
        // registers. Cloning keeps the scope set up next out of the master's config and out of
        // other sessions.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        // type chooses the cache kind; DaoMaster.newSession() passes Session.
        cityDaoConfig.initIdentityScope(type);

        distinctDaoConfig = daoConfigMap.get(DistinctDao.class).clone();
        distinctDaoConfig.initIdentityScope(type);

        geoHistoryDaoConfig = daoConfigMap.get(GeoHistoryDao.class).clone();
        geoHistoryDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        // The configs are prepared first because each DAO takes its config, scope included, when
        // it is constructed.
        cityDao = new CityDao(cityDaoConfig, this);
        distinctDao = new DistinctDao(distinctDaoConfig, this);
        geoHistoryDao = new GeoHistoryDao(geoHistoryDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);

        registerDao(City.class, cityDao);
        registerDao(Distinct.class, distinctDao);
        registerDao(GeoHistory.class, geoHistoryDao);
        registerDao(Province.class, provinceDao);
    }
    
    /**
     * Empties all four caches, so later loads build fresh objects from the database instead of
     * returning earlier instances; no rows are changed.
     */
    public void clear() {
        cityDaoConfig.clearIdentityScope();
        distinctDaoConfig.clearIdentityScope();
        geoHistoryDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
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
