/*
 * Central greenDAO setup for one SQLite database holding six entity tables. createAllTables and
 * dropAllTables run each DAO's schema method. The constructor registers each DAO class so its
 * configuration lands in daoConfigMap, and newSession hands that map to a DaoSession through which
 * the DAOs are used. The open helpers tie the database file to SCHEMA_VERSION, and newDevSession
 * chains these steps to return a writable session.
 */
package com.rensavel.newsurvey.download_feeder.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rensavel.newsurvey.TestModelDao;

import velritia.db.MasterModelDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import altelix.db.UploadedRecordsModel2Dao;
import altelix.db.UploadedRecordsModelDao;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this version in the database file. Raising it makes the next open of
     * an older file call onUpgrade, which in DevOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passes the caller's ifNotExists to every table. This list, dropAllTables and the
        // constructor's registrations name the same six DAOs and should change together.
        DTRMasterDao.createTable(db, ifNotExists);
        FeederMasterDao.createTable(db, ifNotExists);
        TestModelDao.createTable(db,ifNotExists);
        MasterModelDao.createTable(db,ifNotExists);
        UploadedRecordsModelDao.createTable(db,ifNotExists);
        UploadedRecordsModel2Dao.createTable(db,ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DTRMasterDao.dropTable(db, ifExists);
        FeederMasterDao.dropTable(db, ifExists);
        TestModelDao.dropTable(db,ifExists);
        MasterModelDao.dropTable(db,ifExists);
        UploadedRecordsModelDao.dropTable(db,ifExists);
        UploadedRecordsModel2Dao.dropTable(db,ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database file has no tables yet, which is why IF NOT EXISTS is not
         * requested.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Drops with ifExists true so a table missing from the old schema does not stop the
         * upgrade, then rebuilds every table through onCreate. All stored rows are lost, whatever
         * oldVersion was.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class gets a DaoConfig keyed by its class, which sessions use to build their
     * DAO instances. A DAO left unregistered here has no configuration in any session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DTRMasterDao.class);
        registerDaoClass(FeederMasterDao.class);
        registerDaoClass(TestModelDao.class);
        registerDaoClass(MasterModelDao.class);
        registerDaoClass(UploadedRecordsModelDao.class);
        registerDaoClass(UploadedRecordsModel2Dao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one object per key for the life of the session, so
        // loading the same row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates a new helper on every call. getWritableDb opens or creates the file and runs
     * onCreate or onUpgrade as needed before the session is built.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DatabaseOpenHelper helper = new DaoMaster.DevOpenHelper(context , name);
        Database db = helper.getWritableDb();

        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;
    }

}
