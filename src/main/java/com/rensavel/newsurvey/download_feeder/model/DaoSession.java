/*
 * Builds a greenDAO session covering six entity types. For each type, the constructor takes that
 * DAO class's config from the given map and works on a clone. It sets up the clone's identity
 * scope with the requested type, then creates the DAO bound to this session and registers it under
 * its entity class. The configs stay as fields so clear() can empty every identity cache.
 */
package com.rensavel.newsurvey.download_feeder.model;

import com.rensavel.newsurvey.TestModel;
import com.rensavel.newsurvey.TestModelDao;

import java.util.Map;

import velritia.db.MasterModel;
import velritia.db.MasterModelDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModel2;
import altelix.db.UploadedRecordsModel2Dao;
import altelix.db.UploadedRecordsModelDao;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, kept so clear() can reach each identity scope after construction.
     */
    private final DaoConfig dTRMasterDaoConfig;
    private final DaoConfig feederMasterDaoConfig;
    private final DaoConfig testModelDaoConfig;
    private final DaoConfig masterModelDaoConfig;
    private final DaoConfig uploadedRecordsModelDaoConfig;
    private final DaoConfig uploadedRecordsModel2DaoConfig;

    /**
     * Each DAO is created once in the constructor and shared by every caller of its getter.
     */
    private final DTRMasterDao dTRMasterDao;
    private final FeederMasterDao feederMasterDao;
    private final TestModelDao testModelDao;
    private final MasterModelDao masterModelDao;
    private final UploadedRecordsModelDao uploadedRecordsModelDao;
    private final UploadedRecordsModel2Dao uploadedRecordsModel2Dao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone lets initIdentityScope change this session's copy rather than the shared map's
        // entry. If the map lacks this DAO class, get returns null and the clone call throws
        // NullPointerException.
        dTRMasterDaoConfig = daoConfigMap.get(DTRMasterDao.class).clone();
        dTRMasterDaoConfig.initIdentityScope(type);

        feederMasterDaoConfig = daoConfigMap.get(FeederMasterDao.class).clone();
        feederMasterDaoConfig.initIdentityScope(type);

        testModelDaoConfig = daoConfigMap.get(TestModelDao.class).clone();
        testModelDaoConfig.initIdentityScope(type);

        masterModelDaoConfig = daoConfigMap.get(MasterModelDao.class).clone();
        masterModelDaoConfig.initIdentityScope(type);


        uploadedRecordsModelDaoConfig = daoConfigMap.get(UploadedRecordsModelDao.class).clone();
        uploadedRecordsModelDaoConfig.initIdentityScope(type);

        uploadedRecordsModel2DaoConfig = daoConfigMap.get(UploadedRecordsModel2Dao.class).clone();
        uploadedRecordsModel2DaoConfig.initIdentityScope(type);

        // All configs are prepared before any DAO is built, so each DAO receives a config that
        // already carries its identity scope. Passing this links the DAO back to the session.
        dTRMasterDao = new DTRMasterDao(dTRMasterDaoConfig, this);
        feederMasterDao = new FeederMasterDao(feederMasterDaoConfig, this);
        testModelDao = new TestModelDao(testModelDaoConfig, this);
        masterModelDao = new MasterModelDao(masterModelDaoConfig,this);
        uploadedRecordsModelDao = new UploadedRecordsModelDao(uploadedRecordsModelDaoConfig,this);
        uploadedRecordsModel2Dao = new UploadedRecordsModel2Dao(uploadedRecordsModel2DaoConfig,this);



        // Registration lets the entity methods inherited from AbstractDaoSession choose the DAO by
        // the entity's class.
        registerDao(DTRMaster.class, dTRMasterDao);
        registerDao(FeederMaster.class, feederMasterDao);
        registerDao(TestModel.class, testModelDao);
        registerDao(MasterModel.class, masterModelDao);
        registerDao(UploadedRecordsModel.class,uploadedRecordsModelDao);
        registerDao(UploadedRecordsModel2.class,uploadedRecordsModel2Dao);
    }

    /**
     * Empties the identity caches of all six configs, so later loads read from the database
     * instead of returning cached objects. The DAOs stay usable.
     */
    public void clear() {
        dTRMasterDaoConfig.clearIdentityScope();
        feederMasterDaoConfig.clearIdentityScope();
        testModelDaoConfig.clearIdentityScope();
        masterModelDaoConfig.clearIdentityScope();
        uploadedRecordsModelDaoConfig.clearIdentityScope();
        uploadedRecordsModel2DaoConfig.clearIdentityScope();

    }

    /**
     * Returns the same instance on every call.
     */
    public DTRMasterDao getDTRMasterDao() {
        return dTRMasterDao;
    }

    public FeederMasterDao getFeederMasterDao() {
        return feederMasterDao;
    }

    public TestModelDao getTestModelDao() {
        return testModelDao;
    }

    public MasterModelDao getMasterModelDao(){
        return masterModelDao;
    }

    public UploadedRecordsModelDao getUploadedRecordsModelDao(){
        return uploadedRecordsModelDao;
    }

    public UploadedRecordsModel2Dao getUploadedRecordsModel2Dao(){
        return uploadedRecordsModel2Dao;
    }
}
